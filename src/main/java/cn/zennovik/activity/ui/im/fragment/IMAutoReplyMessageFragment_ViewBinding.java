/*
 * Binds the four annotated view fields of IMAutoReplyMessageFragment to views found under a root
 * view, and clears them again on unbind.
 */
package cn.zennovik.activity.ui.im.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.ToggleButton;

import com.flyco.roundview.RoundTextView;

public class IMAutoReplyMessageFragment_ViewBinding implements Unbinder {
    private IMAutoReplyMessageFragment target;

    /**
     * Each lookup uses ButterKnife's required-view helper, which throws if the id is missing or
     * the view has another type; the quoted field name appears in that error.
     */
    public IMAutoReplyMessageFragment_ViewBinding(IMAutoReplyMessageFragment target, View source) {
        this.target = target;

        target.mLLActionToggleAutoReplyMessage = Utils.findRequiredViewAsType(source, R.id.ll_action_toggle_auto_reply_message, "field 'mLLActionToggleAutoReplyMessage'", ToggleButton.class);
        target.mLLCustom = Utils.findRequiredViewAsType(source, R.id.ll_custom, "field 'mLLCustom'", TextView.class);
        target.mLLActionAddCustomReply = Utils.findRequiredViewAsType(source, R.id.ll_action_add_custom_reply, "field 'mLLActionAddCustomReply'", RoundTextView.class);
        target.mPlaceHolder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'mPlaceHolder'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws because the first one set target to null; nulling the fields
        // drops the fragment's hold on the views.
        IMAutoReplyMessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLActionToggleAutoReplyMessage = null;
        target.mLLCustom = null;
        target.mLLActionAddCustomReply = null;
        target.mPlaceHolder = null;
    }
}
