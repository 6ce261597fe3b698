/*
 * Binds eleven views from a source view hierarchy into fields of RecruitEffectiveFragment, then
 * clears them again. The constructor looks up each view by id and casts it to the field's type.
 * The unbind method nulls those same fields so the fragment no longer points at the views. Each
 * binding can be unbound once, since a second call throws.
 */
package cn.zennovik.activity.ui.recruitManage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public class RecruitEffectiveFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is held only until unbind, and a null value afterwards marks the
     * binding as cleared.
     */
    private RecruitEffectiveFragment target;

    /**
     * Runs on the UI thread. Each Butterknife lookup fails if the id is missing from source or the
     * view has a different type, and the quoted field name appears in that error.
     */
    @UiThread
    public RecruitEffectiveFragment_ViewBinding(RecruitEffectiveFragment target, View source) {
        this.target = target;

        target.mLLRefreshWithPostRecruit = Utils.findRequiredViewAsType(source, R.id.ll_refresh_with_post_recruit, "field 'mLLRefreshWithPostRecruit'", ConstraintLayout.class);
        target.mLLDeleteRecruit = Utils.findRequiredViewAsType(source, R.id.ll_delete_recruit, "field 'mLLDeleteRecruit'", ConstraintLayout.class);
        target.mLLPostRecruit = Utils.findRequiredViewAsType(source, R.id.ll_post_recruit, "field 'mLLPostRecruit'", RoundLinearLayout.class);
        target.mLLRefreshRecruit = Utils.findRequiredViewAsType(source, R.id.ll_refresh_recruit, "field 'mLLRefreshRecruit'", RoundLinearLayout.class);
        target.mLLShareJob = Utils.findRequiredViewAsType(source, R.id.ll_share_job, "field 'mLLShareJob'", RoundLinearLayout.class);
        target.mTvAllCheck = Utils.findRequiredViewAsType(source, R.id.tv_all_check, "field 'mTvAllCheck'", TextView.class);
        target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", RoundTextView.class);
        target.mTvShield = Utils.findRequiredViewAsType(source, R.id.tv_shield, "field 'mTvShield'", RoundTextView.class);
        target.mLLTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'mLLTip'", ConstraintLayout.class);
        target.mIvTipClose = Utils.findRequiredViewAsType(source, R.id.iv_tip_close, "field 'mIvTipClose'", ImageView.class);
        target.mLLJumpJobRefresh = Utils.findRequiredViewAsType(source, R.id.ll_jump_job_refresh, "field 'mLLJumpJobRefresh'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecruitEffectiveFragment target = this.target;
        // A second unbind reaches this throw because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so the binding stops holding the fragment even
        // though the local copy is still used below.
        this.target = null;

        // Nulls exactly the eleven fields the constructor set, letting the views be released while
        // the fragment object lives on.
        target.mLLRefreshWithPostRecruit = null;
        target.mLLDeleteRecruit = null;
        target.mLLPostRecruit = null;
        target.mLLRefreshRecruit = null;
        target.mLLShareJob = null;
        target.mTvAllCheck = null;
        target.mTvDelete = null;
        target.mTvShield = null;
        target.mLLTip = null;
        target.mIvTipClose = null;
        target.mLLJumpJobRefresh = null;
    }
}
