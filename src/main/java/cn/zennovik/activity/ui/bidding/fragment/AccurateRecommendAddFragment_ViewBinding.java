/*
 * Binds six views of the fragment's layout when constructed. Five of them are cast into fields on
 * the fragment. All six get a debounced click listener that forwards to the one onViewClicked
 * handler, so that handler has to tell clicks apart by the view it is given. unbind undoes this by
 * nulling the fields and detaching the listeners, and it may run only once per binding.
 */
package cn.zennovik.activity.ui.bidding.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.AppBlankSpacesView;

public class AccurateRecommendAddFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind runs; a null value here marks the binding as already cleared.
     */
    private AccurateRecommendAddFragment target;

    /**
     * These references exist so unbind can remove each listener later. The view kept in view1524
     * has no field on the fragment, so this binding holds the only reference to it.
     */
    private View view1692;
    private View view1625;
    private View view1607;
    private View view1608;
    private View view1581;
    private View view1524;

    public AccurateRecommendAddFragment_ViewBinding(final AccurateRecommendAddFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error that findRequiredView throws when the
        // id is absent from source, so a layout missing this id fails at bind time.
        view = Utils.findRequiredView(source, R.id.ll_accurate_recommend_job, "field 'mViewAccurateRecommendJob' and method 'onViewClicked'");
        target.mViewAccurateRecommendJob = Utils.castView(view, R.id.ll_accurate_recommend_job, "field 'mViewAccurateRecommendJob'", AppBlankSpacesView.class);
        view1692 = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
        // thread has run. A fast double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_accurate_recommend_city, "field 'mViewAccurateRecommendCity' and method 'onViewClicked'");
        target.mViewAccurateRecommendCity = Utils.castView(view, R.id.ll_accurate_recommend_city, "field 'mViewAccurateRecommendCity'", AppBlankSpacesView.class);
        view1625 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_accurate_recommend_price, "field 'mViewAccurateRecommendPrice' and method 'onViewClicked'");
        target.mViewAccurateRecommendPrice = Utils.castView(view, R.id.ll_accurate_recommend_price, "field 'mViewAccurateRecommendPrice'", AppBlankSpacesView.class);
        view1607 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_accurate_recommend_price_day, "field 'mViewAccurateRecommendPriceDay' and method 'onViewClicked'");
        target.mViewAccurateRecommendPriceDay = Utils.castView(view, R.id.ll_accurate_recommend_price_day, "field 'mViewAccurateRecommendPriceDay'", AppBlankSpacesView.class);
        view1608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the four AppBlankSpacesView fields above, this field is cast to LinearLayout.
        // castView throws if the layout declares a different view type for this id.
        view = Utils.findRequiredView(source, R.id.ll_accurate_recommend_add_money, "field 'mLlAccurateRecommendAddMoney' and method 'onViewClicked'");
        target.mLlAccurateRecommendAddMoney = Utils.castView(view, R.id.ll_accurate_recommend_add_money, "field 'mLlAccurateRecommendAddMoney'", LinearLayout.class);
        view1581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a click listener is attached here; the view is never stored on the fragment.
        view = Utils.findRequiredView(source, R.id.tv_accurate_recommend_action, "method 'onViewClicked'");
        view1524 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccurateRecommendAddFragment target = this.target;
        // A second unbind call throws instead of touching fields that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewAccurateRecommendJob = null;
        target.mViewAccurateRecommendCity = null;
        target.mViewAccurateRecommendPrice = null;
        target.mViewAccurateRecommendPriceDay = null;
        target.mLlAccurateRecommendAddMoney = null;

        // Clearing the listeners stops the views from keeping the fragment alive through the
        // anonymous listener classes after unbind.
        view1692.setOnClickListener(null);
        view1692 = null;
        view1625.setOnClickListener(null);
        view1625 = null;
        view1607.setOnClickListener(null);
        view1607 = null;
        view1608.setOnClickListener(null);
        view1608 = null;
        view1581.setOnClickListener(null);
        view1581 = null;
        view1524.setOnClickListener(null);
        view1524 = null;
    }
}
