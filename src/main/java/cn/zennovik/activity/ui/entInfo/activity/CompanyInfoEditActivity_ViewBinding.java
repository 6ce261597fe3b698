/*
 * Binds the company-info edit screen's views to fields on CompanyInfoEditActivity and routes
 * clicks on nine of them to its single onViewClicked handler. The constructor finds each view by
 * resource id under a root view and casts it to the field's declared type. It keeps the clickable
 * views in private fields so that unbind can detach their listeners later. Construction needs the
 * layout already in place, and unbind may run only once. After it, the activity's bound fields and
 * this object's view references are all null.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.AppBlankSpacesView;

/**
 * 企业信息
 */
public class CompanyInfoEditActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bound views; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private CompanyInfoEditActivity target;

    /**
     * Clickable views held only so unbind can remove their listeners; each is non-null from
     * construction until unbind.
     */
    private View view7f0a06b1;
    private View view7f0a069a;
    private View view7f0a0694;
    private View view7f0a06a1;
    private View view7f0a068d;
    private View view7f0a0696;
    private View view7f0a0698;
    private View view7f0a068e;
    private View view7f0a0692;

    public CompanyInfoEditActivity_ViewBinding(CompanyInfoEditActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window; the activity's content view must already be set or the first required
        // lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public CompanyInfoEditActivity_ViewBinding(final CompanyInfoEditActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an IllegalStateException naming the quoted field when the id is
        // missing under source or the view is not of the requested class, so the activity never
        // receives a null or wrongly typed field.
        target.mBlankEntName = Utils.findRequiredViewAsType(source, R.id.blank_ent_name, "field 'mBlankEntName'", AppBlankSpacesView.class);
        target.mBlankEntSimpleName = Utils.findRequiredViewAsType(source, R.id.blank_ent_simple_name, "field 'mBlankEntSimpleName'", AppBlankSpacesView.class);
        target.mBlankEntField = Utils.findRequiredViewAsType(source, R.id.blank_ent_field, "field 'mBlankEntField'", AppBlankSpacesView.class);
        target.mBlankEntEmployeeCount = Utils.findRequiredViewAsType(source, R.id.blank_ent_employee_count, "field 'mBlankEntEmployeeCount'", AppBlankSpacesView.class);
        target.mBlankEntFund = Utils.findRequiredViewAsType(source, R.id.blank_ent_fund, "field 'mBlankEntFund'", AppBlankSpacesView.class);
        target.mBlankEntFoundDate = Utils.findRequiredViewAsType(source, R.id.blank_ent_found_date, "field 'mBlankEntFoundDate'", AppBlankSpacesView.class);
        target.mBlankEntUrl = Utils.findRequiredViewAsType(source, R.id.blank_ent_url, "field 'mBlankEntUrl'", AppBlankSpacesView.class);
        target.mBlankEntZipCode = Utils.findRequiredViewAsType(source, R.id.blank_ent_zip_code, "field 'mBlankEntZipCode'", AppBlankSpacesView.class);
        // Looked up untyped first because this one view is both a field and a click source; the
        // description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.ll_explore_shop, "field 'mLLExploreShop' and method 'onViewClicked'");
        // castView checks the found view against AppBlankSpacesView and fails with the field
        // description if it is another class.
        target.mLLExploreShop = Utils.castView(view, R.id.ll_explore_shop, "field 'mLLExploreShop'", AppBlankSpacesView.class);
        view7f0a06b1 = view;
        // Every listener forwards to the same onViewClicked, which must tell the views apart by
        // the View argument, for example by its id; the debouncing listener drops a click that
        // arrives before the re-enable posted after the previous click has run, so rapid double
        // taps yield one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Typed lookups with no click wiring; the activity only reads or changes these views.
        target.mLLEntBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_ent_base_info, "field 'mLLEntBaseInfo'", TextView.class);
        target.mLLEntBaseInfoWrapper = Utils.findRequiredViewAsType(source, R.id.ll_ent_base_info_wrapper, "field 'mLLEntBaseInfoWrapper'", LinearLayout.class);
        target.mTvEntIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_ent_introduce, "field 'mTvEntIntroduce'", TextView.class);
        target.mLLEntIntroduceWrapper = Utils.findRequiredViewAsType(source, R.id.ll_ent_introduce_wrapper, "field 'mLLEntIntroduceWrapper'", LinearLayout.class);
        // Views bound only to the method are not stored on the activity, so this private field is
        // their sole reference, kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_ent_pic, "method 'onViewClicked'");
        view7f0a069a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ent_industry, "method 'onViewClicked'");
        view7f0a0694 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ent_welfare, "method 'onViewClicked'");
        view7f0a06a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ent_contact, "method 'onViewClicked'");
        view7f0a068d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ent_introduce, "method 'onViewClicked'");
        view7f0a0696 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ent_license, "method 'onViewClicked'");
        view7f0a0698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ent_department, "method 'onViewClicked'");
        view7f0a068e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ent_gold_tag, "method 'onViewClicked'");
        view7f0a0692 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CompanyInfoEditActivity target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each view field so the activity no longer keeps views of its window reachable.
        target.mBlankEntName = null;
        target.mBlankEntSimpleName = null;
        target.mBlankEntField = null;
        target.mBlankEntEmployeeCount = null;
        target.mBlankEntFund = null;
        target.mBlankEntFoundDate = null;
        target.mBlankEntUrl = null;
        target.mBlankEntZipCode = null;
        target.mLLExploreShop = null;
        target.mLLEntBaseInfo = null;
        target.mLLEntBaseInfoWrapper = null;
        target.mTvEntIntroduce = null;
        target.mLLEntIntroduceWrapper = null;

        // Removing the listener breaks the link from each view to the anonymous listener that
        // captures target; nulling the field then leaves this binder holding no views.
        view7f0a06b1.setOnClickListener(null);
        view7f0a06b1 = null;
        view7f0a069a.setOnClickListener(null);
        view7f0a069a = null;
        view7f0a0694.setOnClickListener(null);
        view7f0a0694 = null;
        view7f0a06a1.setOnClickListener(null);
        view7f0a06a1 = null;
        view7f0a068d.setOnClickListener(null);
        view7f0a068d = null;
        view7f0a0696.setOnClickListener(null);
        view7f0a0696 = null;
        view7f0a0698.setOnClickListener(null);
        view7f0a0698 = null;
        view7f0a068e.setOnClickListener(null);
        view7f0a068e = null;
        view7f0a0692.setOnClickListener(null);
        view7f0a0692 = null;
    }
}
