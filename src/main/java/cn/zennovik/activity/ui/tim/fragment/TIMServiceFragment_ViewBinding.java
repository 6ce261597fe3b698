/*
 * Binds six views of the service chat layout into TIMServiceFragment's fields in the constructor:
 * the send button, the emoji text box, the chat view, the frozen and customer links, and the panel
 * container. unbind clears the same six fields and may run only once.
 */
package cn.zennovik.activity.ui.tim.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.airpanel.AirPanel;
import cn.stzp.framework.widget.emoji.EmoticonsEditText;

import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

public class TIMServiceFragment_ViewBinding implements Unbinder {
    private TIMServiceFragment target;

    public TIMServiceFragment_ViewBinding(TIMServiceFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type makes ButterKnife throw
        // while the fragment is being bound.
        target.mLLActionSendText = Utils.findRequiredViewAsType(source, R.id.ll_action_send_text, "field 'mLLActionSendText'", TextView.class);
        target.mEmoticonsEditText = Utils.findRequiredViewAsType(source, R.id.edit_message_content, "field 'mEmoticonsEditText'", EmoticonsEditText.class);
        target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", ChatView.class);
        target.mTvFrozen = Utils.findRequiredViewAsType(source,R.id.tv_frozen,"field 'mTvFrozen'",TextView.class);
        target.mTvCustomer = Utils.findRequiredViewAsType(source,R.id.tv_customer,"field 'mTvCustomer'",TextView.class);
        target.mPanelBoss = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'mPanelBoss'", AirPanel.Boss.class);
    }

    @Override
    public void unbind() {
        TIMServiceFragment target = this.target;
        // A second unbind call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLActionSendText = null;
        target.mEmoticonsEditText = null;
        // After this the fragment's null checks on mChatLayout, such as the one in onDestroy, skip
        // their work.
        target.mChatLayout = null;
        target.mTvFrozen = null;
        target.mTvCustomer = null;
        target.mPanelBoss = null;
    }
}
