/*
 * Fills the view fields of a TIMChatFragment from an inflated view tree, and clears them again
 * when the bindings are released. The constructor looks up each view by its resource id and casts
 * it to the type of the matching field. unbind() sets every one of those fields back to null. The
 * calls must come in this order: construct once, then unbind once. A second unbind throws because
 * the target reference is cleared on the first call.
 */
package cn.zennovik.activity.ui.tim.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.RoundConstraintLayout;
import cn.stzp.framework.widget.airpanel.AirPanel;
import cn.stzp.framework.widget.emoji.EmojiView;
import cn.stzp.framework.widget.emoji.EmoticonsEditText;
import cn.stzp.framework.widget.record.LineWaveVoiceView;
import cn.stzp.framework.widget.record.VoiceInputPanelView;

import com.flyco.roundview.RoundTextView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

public class TIMChatFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only while the bindings are live; unbind() sets it to null, and that null
     * is what detects a repeated unbind.
     */
    private TIMChatFragment target;

    /**
     * Runs all lookups against one source view, so every id below must exist somewhere inside that
     * tree. One missing id stops binding at that line with an exception, leaving the fields before
     * it assigned and the fields after it untouched.
     */
    public TIMChatFragment_ViewBinding(TIMChatFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given class. The quoted "field '…'"
        // text only names the field in the error raised when the view is absent or of another
        // type, so it must stay in step with the field name.
        target.mLLActionSendVoice = Utils.findRequiredViewAsType(source, R.id.ll_action_send_voice, "field 'mLLActionSendVoice'", LinearLayout.class);
        // The class passed here, and on every later line, must be assignable to the fragment's
        // field type and match the widget declared in the layout, whatever the field name
        // suggests. For example, this one is an ImageView, not a LinearLayout.
        target.mLLActionSendEmoji = Utils.findRequiredViewAsType(source, R.id.ll_action_send_emoji, "field 'mLLActionSendEmoji'", ImageView.class);
        target.mLLActionMore = Utils.findRequiredViewAsType(source, R.id.ll_action_more, "field 'mLLActionMore'", ImageView.class);
        target.mLLActionCamera = Utils.findRequiredViewAsType(source, R.id.ll_action_send_camera, "field 'mLLActionCamera'", LinearLayout.class);
        target.mLLActionSendPic = Utils.findRequiredViewAsType(source, R.id.ll_action_send_pic, "field 'mLLActionSendPic'", LinearLayout.class);
        target.mLLActionSendText = Utils.findRequiredViewAsType(source, R.id.ll_action_send_text, "field 'mLLActionSendText'", TextView.class);
        target.mLLActionSendJob = Utils.findRequiredViewAsType(source, R.id.ll_action_send_job, "field 'mLLActionSendJob'", FrameLayout.class);
        target.mLLActionRequestResume = Utils.findRequiredViewAsType(source, R.id.ll_action_request_resume, "field 'mLLActionRequestResume'", FrameLayout.class);
        target.mTvActionRequestResume = Utils.findRequiredViewAsType(source, R.id.tv_request_resume, "field 'mTvActionRequestResume'", TextView.class);
        target.mLLActionRequestWeichatNumber = Utils.findRequiredViewAsType(source, R.id.ll_action_request_weichat_number, "field 'mLLActionRequestWeichatNumber'", FrameLayout.class);
        target.mTvActionRequestWeichatNumber = Utils.findRequiredViewAsType(source, R.id.tv_action_request_weichat_number, "field 'mTvActionRequestWeichatNumber'", TextView.class);
        target.mLLActionSendTelephone = Utils.findRequiredViewAsType(source, R.id.ll_action_send_telephone, "field 'mLLActionSendTelephone'", LinearLayout.class);
        target.mLLActionSendLocation = Utils.findRequiredViewAsType(source, R.id.ll_action_send_location, "field 'mLLActionSendLocation'", LinearLayout.class);
        target.mLLActionAutoResponse = Utils.findRequiredViewAsType(source, R.id.ll_action_auto_response, "field 'mLLActionAutoResponse'", LinearLayout.class);
        target.mLLTopActionWrapper = Utils.findRequiredViewAsType(source, R.id.ll_top_action_wrapper, "field 'mLLTopActionWrapper'", LinearLayout.class);
        // Binds the nested AirPanel.Boss type under the lay_container id, so that container in the
        // layout must be that class or a subclass of it.
        target.mPanelBoss = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'mPanelBoss'", AirPanel.Boss.class);
        target.mIMChatEmojiPanel = Utils.findRequiredViewAsType(source, R.id.ll_im_chat_emoji_panel, "field 'mIMChatEmojiPanel'", EmojiView.class);
        target.mIMChatMorePanel = Utils.findRequiredViewAsType(source, R.id.ll_im_chat_more_panel, "field 'mIMChatMorePanel'", ConstraintLayout.class);
        target.mIMChatVoicePanel = Utils.findRequiredViewAsType(source, R.id.ll_im_chat_voice_panel, "field 'mIMChatVoicePanel'", ConstraintLayout.class);
        target.mVoiceInputPanelView = Utils.findRequiredViewAsType(source, R.id.voice_input_panel, "field 'mVoiceInputPanelView'", VoiceInputPanelView.class);
        target.mLineWaveVoiceView = Utils.findRequiredViewAsType(source, R.id.line_wave_voice_view, "field 'mLineWaveVoiceView'", LineWaveVoiceView.class);
        // The message input box is an EmoticonsEditText, so any code that reads it through this
        // field gets that subclass rather than a plain EditText.
        target.mEmoticonsEditText = Utils.findRequiredViewAsType(source, R.id.edit_message_content, "field 'mEmoticonsEditText'", EmoticonsEditText.class);
        // The TUIKit ChatView is bound here like any other view, so the chat layout XML must
        // include it under chat_layout.
        target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", ChatView.class);
        target.mLLIMErrorMsgTipWrapper = Utils.findRequiredViewAsType(source, R.id.ll_im_error_msg_tip_wrapper, "field 'mLLIMErrorMsgTipWrapper'", LinearLayout.class);
        target.mTvImErrorMsgTip = Utils.findRequiredViewAsType(source, R.id.tv_im_error_msg_tip, "field 'mTvImErrorMsgTip'", TextView.class);
        target.mLLTIMContent = Utils.findRequiredViewAsType(source, R.id.ll_tim_content, "field 'mLLTIMContent'", LinearLayout.class);
        target.mLLTIMInput = Utils.findRequiredViewAsType(source, R.id.ll_tim_input, "field 'mLLTIMInput'", LinearLayout.class);
        target.mIMChatQuickMsgPanel = Utils.findRequiredViewAsType(source, R.id.ll_im_chat_quick_msg_panel, "field 'mIMChatQuickMsgPanel'", LinearLayout.class);
        target.mRvQuickMsg = Utils.findRequiredViewAsType(source, R.id.rv_quick_msg, "field 'mRvQuickMsg'", RecyclerView.class);
        target.mLLActionQuickMessage = Utils.findRequiredViewAsType(source, R.id.ll_action_quick_message, "field 'mLLActionQuickMessage'", FrameLayout.class);
        target.mIvSwitchPanel = Utils.findRequiredViewAsType(source, R.id.iv_switch_panel, "field 'mIvSwitchPanel'", ImageView.class);
        target.mLLActionAddQuickMsg = Utils.findRequiredViewAsType(source, R.id.ll_action_add_quick_msg, "field 'mLLActionAddQuickMsg'", FrameLayout.class);
        target.mLLActionModifyQucikMsg = Utils.findRequiredViewAsType(source, R.id.ll_action_modify_quick_msg, "field 'mLLActionModifyQucikMsg'", FrameLayout.class);
        // Several "mLL" fields are bound as RoundTextView or ImageView rather than LinearLayout;
        // the field's declared type in the fragment has to agree with this class argument.
        target.mLLActionSend = Utils.findRequiredViewAsType(source, R.id.ll_action_send, "field 'mLLActionSend'", RoundTextView.class);
        target.mLLSencondSendAutoReply = Utils.findRequiredViewAsType(source, R.id.ll_sencond_send_autoreply, "field 'mLLSencondSendAutoReply'", RoundConstraintLayout.class);
        target.mTvAutoReplyMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_auto_reply_message_content, "field 'mTvAutoReplyMessageContent'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.mLLQuickCommunicate = Utils.findRequiredViewAsType(source, R.id.ll_quick_communicate, "field 'mLLQuickCommunicate'", LinearLayout.class);
        target.mLLActionOkComnunicate = Utils.findRequiredViewAsType(source, R.id.ll_action_ok, "field 'mLLActionOkComnunicate'", RoundTextView.class);
        target.mLLActionRefuseComnunicate = Utils.findRequiredViewAsType(source, R.id.ll_action_refuse, "field 'mLLActionRefuseComnunicate'", RoundTextView.class);
        // Uses its own id (ll_action_request_resume2), separate from the FrameLayout at
        // ll_action_request_resume, so these are two distinct views that must both exist in the
        // layout.
        target.mLLActionRequestResume2 = Utils.findRequiredViewAsType(source, R.id.ll_action_request_resume2, "field 'mLLActionRequestResume2'", RoundTextView.class);
        target.mLLActionSendLocation2 = Utils.findRequiredViewAsType(source, R.id.ll_action_send_location2, "field 'mLLActionSendLocation2'", RoundTextView.class);
        target.mLLContentTip = Utils.findRequiredViewAsType(source, R.id.ll_message_tip, "field 'mLLContentTip'", LinearLayout.class);
        target.mLLActionCloseMessageTip = Utils.findRequiredViewAsType(source, R.id.ll_action_close_message_tip, "field 'mLLActionCloseMessageTip'", ImageView.class);
        target.mLLActionIMAutoReplyMessage = Utils.findRequiredViewAsType(source, R.id.ll_action_im_auto_reply_message, "field 'mLLActionIMAutoReplyMessage'", LinearLayout.class);
        target.mLlWeixinTip = Utils.findRequiredViewAsType(source, R.id.llWeixinTip, "field 'mLlWeixinTip'", ConstraintLayout.class);
        target.mIvWeixinCLose = Utils.findRequiredViewAsType(source, R.id.iv_weixin_close, "field 'mIvWeixinCLose'", ImageView.class);
        target.mLLAppNotificationTip = Utils.findRequiredViewAsType(source, R.id.ll_app_notification_tip, "field 'mLLAppNotificationTip'", ConstraintLayout.class);
        // This is the last binding. Any new field added to the fragment with a view id needs a
        // line here and a matching null assignment in unbind().
        target.mLLActionCloseTip = Utils.findRequiredViewAsType(source, R.id.ll_action_close_tip, "field 'mLLActionCloseTip'", ImageView.class);
    }

    /**
     * Releases the fragment's references to its views, so that the fragment does not keep the
     * destroyed view tree alive.
     */
    @Override
    public void unbind() {
        // Copies the reference into a local first, so the guard and the clearing below act on one
        // consistent value.
        TIMChatFragment target = this.target;
        // Guards against a second call. After the first unbind the field is null, and calling
        // again throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the stored target before nulling the fields, so the binding object itself no
        // longer points at the fragment.
        this.target = null;

        // From here on every field assigned in the constructor is reset. After this the fragment
        // must not touch these views until a new binding is created.
        target.mLLActionSendVoice = null;
        target.mLLActionSendEmoji = null;
        target.mLLActionMore = null;
        target.mLLActionCamera = null;
        target.mLLActionSendPic = null;
        target.mLLActionSendText = null;
        target.mLLActionSendJob = null;
        target.mLLActionRequestResume = null;
        target.mTvActionRequestResume = null;
        target.mLLActionRequestWeichatNumber = null;
        target.mTvActionRequestWeichatNumber = null;
        target.mLLActionSendTelephone = null;
        target.mLLActionSendLocation = null;
        target.mLLActionAutoResponse = null;
        target.mLLTopActionWrapper = null;
        target.mPanelBoss = null;
        target.mIMChatEmojiPanel = null;
        target.mIMChatMorePanel = null;
        target.mIMChatVoicePanel = null;
        target.mVoiceInputPanelView = null;
        target.mLineWaveVoiceView = null;
        target.mEmoticonsEditText = null;
        target.mChatLayout = null;
        target.mLLIMErrorMsgTipWrapper = null;
        target.mTvImErrorMsgTip = null;
        target.mLLTIMContent = null;
        target.mLLTIMInput = null;
        target.mIMChatQuickMsgPanel = null;
        target.mRvQuickMsg = null;
        target.mLLActionQuickMessage = null;
        target.mIvSwitchPanel = null;
        target.mLLActionAddQuickMsg = null;
        target.mLLActionModifyQucikMsg = null;
        target.mLLActionSend = null;
        target.mLLSencondSendAutoReply = null;
        target.mTvAutoReplyMessageContent = null;
        target.ivClose = null;
        target.mLLQuickCommunicate = null;
        target.mLLActionOkComnunicate = null;
        target.mLLActionRefuseComnunicate = null;
        target.mLLActionRequestResume2 = null;
        target.mLLActionSendLocation2 = null;
        target.mLLContentTip = null;
        target.mLLActionCloseMessageTip = null;
        target.mLLActionIMAutoReplyMessage = null;
        target.mLlWeixinTip = null;
        target.mIvWeixinCLose = null;
        target.mLLAppNotificationTip = null;
        // The last null assignment must mirror the last binding in the constructor, so that no
        // view reference is left behind.
        target.mLLActionCloseTip = null;
    }
}
