/*
 * Binds the three views that ResumeReceiverFragment3 marks with @BindView by looking up their ids
 * in the inflated layout, and clears them again on unbind. Butterknife's findRequiredViewAsType
 * throws if an id is missing or the view has the wrong type, and its message names the field.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class ResumeReceiverFragment3_ViewBinding implements Unbinder {
    private ResumeReceiverFragment3 target;

    @UiThread
    public ResumeReceiverFragment3_ViewBinding(ResumeReceiverFragment3 target, View source) {
        this.target = target;

        target.mTvAllCheck = Utils.findRequiredViewAsType(source, R.id.tv_all_check, "field 'mTvAllCheck'", TextView.class);
        target.mLLTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'mLLTip'", ConstraintLayout.class);
        target.mTvRecoveryResume = Utils.findRequiredViewAsType(source, R.id.tv_recovery_resume, "field 'mTvRecoveryResume'", RoundTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResumeReceiverFragment3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes the null check above fire if unbind is called a second
        // time.
        this.target = null;

        target.mTvAllCheck = null;
        target.mLLTip = null;
        target.mTvRecoveryResume = null;
    }
}
