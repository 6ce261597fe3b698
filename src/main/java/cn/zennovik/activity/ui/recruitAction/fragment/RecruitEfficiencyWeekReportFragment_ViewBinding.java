/*
 * Binds eleven views of the week report layout into the fragment's fields when it is constructed,
 * and sets those same fields back to null in unbind. The constructor finds each view by id under
 * the given root view. The target reference is what lets unbind reach the fragment, and clearing
 * it marks the bindings as released.
 */
package cn.zennovik.activity.ui.recruitAction.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.AppScrollView;
import cn.stzp.framework.view.EfficiencyView;
import cn.stzp.framework.view.RecruitEfficiencyEnterView;

import com.flyco.roundview.RoundTextView;

/**
 * Wires the layout views into RecruitEfficiencyWeekReportFragment's @BindView fields and clears
 * them again in unbind.
 */
public class RecruitEfficiencyWeekReportFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It is set to null by unbind, and a second unbind
     * checks for that null to detect a repeat call.
     */
    private RecruitEfficiencyWeekReportFragment target;

    @UiThread
    public RecruitEfficiencyWeekReportFragment_ViewBinding(RecruitEfficiencyWeekReportFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id under source and casts it to the given class.
        // When the view is absent or of another type, the lookup fails with a message built from
        // the quoted field description.
        target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
        target.mRvActivityTitle = Utils.findRequiredViewAsType(source, R.id.rv_activity_title, "field 'mRvActivityTitle'", RelativeLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", AppScrollView.class);
        target.mRecruitEfficiencyLoadingView = Utils.findRequiredViewAsType(source, R.id.recruit_efficiency_loading_view, "field 'mRecruitEfficiencyLoadingView'", RecruitEfficiencyEnterView.class);
        target.mLLLevelDescript = Utils.findRequiredViewAsType(source, R.id.fl_level_descript, "field 'mLLLevelDescript'", FrameLayout.class);
        target.mTvLevelDescript = Utils.findRequiredViewAsType(source, R.id.tv_level_descript, "field 'mTvLevelDescript'", TextView.class);
        target.mEfficiencyView = Utils.findRequiredViewAsType(source, R.id.composite_view, "field 'mEfficiencyView'", EfficiencyView.class);
        target.mLLRecruitEfficiency = Utils.findRequiredViewAsType(source, R.id.ll_recruit_efficiency, "field 'mLLRecruitEfficiency'", LinearLayout.class);
        // The view with this id must be a RoundTextView in the layout, whatever its id prefix
        // suggests, or the typed lookup fails.
        target.mLLJumpRecruitBehavior = Utils.findRequiredViewAsType(source, R.id.ll_jump_recruit_behavior, "field 'mLLJumpRecruitBehavior'", RoundTextView.class);
        target.mLLJumpRecruitEfficiencyShare = Utils.findRequiredViewAsType(source, R.id.ll_jump_recruit_efficiency_share, "field 'mLLJumpRecruitEfficiencyShare'", RoundTextView.class);
        target.mRecruitEfficiencyLoadingPage = Utils.findRequiredViewAsType(source, R.id.recruit_efficiency_loading_page, "field 'mRecruitEfficiencyLoadingPage'", FrameLayout.class);
    }

    /**
     * Meant to be called once, when the fragment's view goes away. A second call throws, because
     * target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        RecruitEfficiencyWeekReportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind reaches the throw above instead
        // of nulling fields twice.
        this.target = null;

        // Dropping every view reference keeps the fragment from holding onto a destroyed view
        // hierarchy.
        target.mIvLeftBack = null;
        target.mRvActivityTitle = null;
        target.mScrollView = null;
        target.mRecruitEfficiencyLoadingView = null;
        target.mLLLevelDescript = null;
        target.mTvLevelDescript = null;
        target.mEfficiencyView = null;
        target.mLLRecruitEfficiency = null;
        target.mLLJumpRecruitBehavior = null;
        target.mLLJumpRecruitEfficiencyShare = null;
        target.mRecruitEfficiencyLoadingPage = null;
    }
}
