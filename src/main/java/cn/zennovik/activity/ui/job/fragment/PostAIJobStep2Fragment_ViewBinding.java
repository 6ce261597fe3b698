/*
 * Butter Knife binding for the step-two fragment: the constructor finds the next button in the
 * inflated view and stores it in the fragment's field, and unbind nulls that field and the
 * binding's own target.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class PostAIJobStep2Fragment_ViewBinding implements Unbinder {
    private PostAIJobStep2Fragment target;

    @UiThread
    public PostAIJobStep2Fragment_ViewBinding(PostAIJobStep2Fragment target, View source) {
        this.target = target;

        target.mLLActionNext = Utils.findRequiredViewAsType(source,
                R.id.ll_action_next, "field 'mLLActionNext'", RoundTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostAIJobStep2Fragment target = this.target;
        // A second unbind throws, since the target was already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mLLActionNext = null;
    }
}
