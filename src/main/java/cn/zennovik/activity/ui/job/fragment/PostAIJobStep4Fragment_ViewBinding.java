/*
 * Assigns the fragment's three bound view fields from the given root view by id, and sets them
 * back to null on unbind.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class PostAIJobStep4Fragment_ViewBinding implements Unbinder {
    private PostAIJobStep4Fragment target;

    public PostAIJobStep4Fragment_ViewBinding(PostAIJobStep4Fragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // quoted field name is used in that error.
        target.mLLActionNext = Utils.findRequiredViewAsType(source, R.id.ll_action_next, "field 'mLLActionNext'", RoundTextView.class);
        target.mEditAI = Utils.findRequiredViewAsType(source, R.id.edit_ai, "field 'mEditAI'", EditText.class);
        target.mTvAICount = Utils.findRequiredViewAsType(source, R.id.tv_ai_count, "field 'mTvAICount'", TextView.class);
    }

    @Override
    public void unbind() {
        PostAIJobStep4Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call hits the check above
        // and throws.
        this.target = null;

        target.mLLActionNext = null;
        target.mEditAI = null;
        target.mTvAICount = null;
    }
}
