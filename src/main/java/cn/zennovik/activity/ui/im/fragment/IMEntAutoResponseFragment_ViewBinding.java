/*
 * Binds the toggle, text field and counter of IMEntAutoResponseFragment to views found under a
 * root view and clears them on unbind.
 */
package cn.zennovik.activity.ui.im.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.ToggleButton;

public class IMEntAutoResponseFragment_ViewBinding implements Unbinder {
    private IMEntAutoResponseFragment target;

    /**
     * Each required-view lookup throws when the id is absent or the view is of another type,
     * naming the field in the message.
     */
    public IMEntAutoResponseFragment_ViewBinding(IMEntAutoResponseFragment target, View source) {
        this.target = target;

        target.mLlActionToggleSetUp = Utils.findRequiredViewAsType(source, R.id.ll_action_toggle_set_up, "field 'mLlActionToggleSetUp'", ToggleButton.class);
        target.mEtAutoResponseContent = Utils.findRequiredViewAsType(source, R.id.et_auto_response_content, "field 'mEtAutoResponseContent'", EditText.class);
        target.mTvAutoResponseWordCount = Utils.findRequiredViewAsType(source, R.id.tv_auto_response_word_count, "field 'mTvAutoResponseWordCount'", TextView.class);
    }

    @Override
    public void unbind() {
        // Unbinding twice throws since the first call nulls target; the three fields are nulled so
        // the fragment keeps no views.
        IMEntAutoResponseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlActionToggleSetUp = null;
        target.mEtAutoResponseContent = null;
        target.mTvAutoResponseWordCount = null;
    }
}
