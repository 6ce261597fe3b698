/*
 * Connects ResumeSearcherAddFragment's view fields to the views of its inflated layout and later
 * clears them. The constructor looks each id up in the source view, casts the view to the field's
 * type and stores it. unbind reverses this for the same 13 fields.
 */
package cn.zennovik.activity.ui.searcher.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.SeamlessFLowItemLayout;
import cn.stzp.framework.view.SeamlessRangeSeekBarLayout;
import cn.stzp.framework.view.SeamlessSelectItemLayout;

public class ResumeSearcherAddFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are bound; it is set to null on unbind, which marks the binding as
     * cleared.
     */
    private ResumeSearcherAddFragment target;

    public ResumeSearcherAddFragment_ViewBinding(ResumeSearcherAddFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or its view has a
        // different type, naming the field in the message. A layout change therefore fails here
        // instead of as a later null.
        target.mEditSearchKeyword = Utils.findRequiredViewAsType(source, R.id.edit_search_keyword, "field 'mEditSearchKeyword'", EditText.class);
        target.mLLJobKind = Utils.findRequiredViewAsType(source, R.id.ll_job_kind, "field 'mLLJobKind'", SeamlessFLowItemLayout.class);
        target.mLLJobIntent = Utils.findRequiredViewAsType(source, R.id.ll_job_intent, "field 'mLLJobIntent'", SeamlessSelectItemLayout.class);
        target.mLLJobLocation = Utils.findRequiredViewAsType(source, R.id.ll_job_location, "field 'mLLJobLocation'", SeamlessSelectItemLayout.class);
        target.mLLSalary = Utils.findRequiredViewAsType(source, R.id.ll_salary, "field 'mLLSalary'", SeamlessRangeSeekBarLayout.class);
        target.mLLWorkAge = Utils.findRequiredViewAsType(source, R.id.ll_work_age, "field 'mLLWorkAge'", SeamlessRangeSeekBarLayout.class);

        target.mLLSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'mLLSex'", SeamlessFLowItemLayout.class);
        target.mLLAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'mLLAge'", SeamlessRangeSeekBarLayout.class);
        target.mLLQualification = Utils.findRequiredViewAsType(source, R.id.ll_qualification, "field 'mLLQualification'", SeamlessRangeSeekBarLayout.class);
        target.mLLMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'mLLMore'", LinearLayout.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        target.mLLMoreContent = Utils.findRequiredViewAsType(source, R.id.ll_more_content, "field 'mLLMoreContent'", LinearLayout.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);

    }

    @Override
    public void unbind() {
        ResumeSearcherAddFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is dropped before the fields, so the binding no longer references the fragment.
        this.target = null;

        // Each field bound in the constructor is nulled, so the fragment stops holding its views.
        target.mEditSearchKeyword = null;
        target.mLLJobKind = null;
        target.mLLJobIntent = null;
        target.mLLJobLocation = null;
        target.mLLSalary = null;
        target.mLLWorkAge = null;
        target.mLLSex = null;
        target.mLLAge = null;
        target.mLLQualification = null;
        target.mLLMore = null;
        target.mTvMore = null;
        target.mLLMoreContent = null;
        target.mIvMore = null;
    }
}
