/*
 * Butter Knife binding for the step-three fragment: the constructor looks up the next button, the
 * two flow layouts and the two salary boxes in the inflated view and assigns them to the
 * fragment's fields, and unbind reverses this.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.SeamlessFLowItemLayout;

import com.flyco.roundview.RoundTextView;

public class PostAIJobStep3Fragment_ViewBinding implements Unbinder {
    private PostAIJobStep3Fragment target;

    @UiThread
    public PostAIJobStep3Fragment_ViewBinding(PostAIJobStep3Fragment target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the layout lacks the id or the view has a different
        // type.
        target.mLLActionNext = Utils.findRequiredViewAsType(source,
                R.id.ll_action_next, "field 'mLLActionNext'", RoundTextView.class);
        target.mLLWorkExpr = Utils.findRequiredViewAsType(source,
                R.id.ll_work_expr, "field 'mLLWorkExpr'", SeamlessFLowItemLayout.class);
        target.mLLEduExpr = Utils.findRequiredViewAsType(source,
                R.id.ll_edu_expr, "field 'mLLEduExpr'", SeamlessFLowItemLayout.class);
        target.mEtJobPostSalaryMin = Utils.findRequiredViewAsType(source,
                R.id.et_job_post_salary_min, "field 'mEtJobPostSalaryMin'", EditText.class);
        target.mEtJobPostSalaryMax = Utils.findRequiredViewAsType(source,
                R.id.et_job_post_salary_max, "field 'mEtJobPostSalaryMax'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostAIJobStep3Fragment target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields drops the fragment's references to the views once the binding is
        // released.
        target.mLLActionNext = null;
        target.mLLWorkExpr = null;
        target.mLLEduExpr = null;
        target.mEtJobPostSalaryMin = null;
        target.mEtJobPostSalaryMax = null;
    }
}
