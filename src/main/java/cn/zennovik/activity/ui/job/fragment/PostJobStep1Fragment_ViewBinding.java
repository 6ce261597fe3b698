/*
 * Finds the six views step one uses in the fragment's root view and writes them into its fields:
 * the description, category and name labels, the next and QR actions, and the category wrapper.
 * unbind nulls them again.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class PostJobStep1Fragment_ViewBinding implements Unbinder {
    private PostJobStep1Fragment target;

    /**
     * 设置当前处理类
     *
     * @param target 当前处理类
     */
    public PostJobStep1Fragment_ViewBinding(PostJobStep1Fragment target, View source) {
        this.target = target;

        target.mTvJobDescription = Utils.findRequiredViewAsType(source, R.id.tv_job_description, "field 'mTvJobDescription'", TextView.class);
        target.mTvJobCategory = Utils.findRequiredViewAsType(source, R.id.tv_job_category, "field 'mTvJobCategory'", TextView.class);
        // ll_action_next and ll_jump_qrcode are looked up as TextView, so the layout must declare
        // them as TextView or a subclass, otherwise binding throws.
        target.mLLActionNext = Utils.findRequiredViewAsType(source, R.id.ll_action_next, "field 'mLLActionNext'", TextView.class);
        target.mLLJumpQrcode = Utils.findRequiredViewAsType(source, R.id.ll_jump_qrcode, "field 'mLLJumpQrcode'", TextView.class);
        target.mLLJobCategoryWrapper = Utils.findRequiredViewAsType(source, R.id.ll_jobcategory_wrapper, "field 'mLLJobCategoryWrapper'", ConstraintLayout.class);
        target.mTvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'mTvJobName'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so a repeated unbind
        // throws instead of clearing the fragment's fields again.
        PostJobStep1Fragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvJobDescription = null;
        target.mTvJobCategory = null;
        target.mLLActionNext = null;
        target.mLLJumpQrcode = null;
        target.mLLJobCategoryWrapper = null;
        target.mTvJobName = null;
    }
}
