package cn.zennovik.activity.ui.tim;

import cn.zennovik.activity.ui.tim.data.TIMCommunicateResumeMsg;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

/**
 * Who a chat is with, and what the chat screen does on opening: the resume and job the chat is about, a
 * text to send at once, a draft for the input box, a message to scroll to.
 */
public class TIMChatInfo extends ChatInfo {

    /** Resume and job the chat is about (IMJumpHelper's chat-count check). */
    public String mResSn;
    public String mJobSn;

    private TIMCommunicateResumeMsg mIMChatResume;
    private String mIMText;
    private String mEditText;
    private TextMessageBean mTextMessageBean;

    /** System accounts ("sys_service", "sys_ent_other", ...). */
    public boolean isSystem() {
        return getId() != null && getId().startsWith("sys_");
    }

    /** Human customer-service accounts (reached from the service bot). */
    public boolean isCustomService() {
        return getId() != null && getId().startsWith("kf");
    }

    public TIMCommunicateResumeMsg getIMChatResume() {
        return mIMChatResume;
    }

    public void setIMChatResume(TIMCommunicateResumeMsg imChatResume) {
        mIMChatResume = imChatResume;
    }

    public String getIMText() {
        return mIMText;
    }

    public void setIMText(String imText) {
        mIMText = imText;
    }

    public String getEditText() {
        return mEditText;
    }

    public void setEditText(String editText) {
        mEditText = editText;
    }

    public TextMessageBean getTextMessageBean() {
        return mTextMessageBean;
    }

    public void setTextMessageBean(TextMessageBean textMessageBean) {
        mTextMessageBean = textMessageBean;
    }
}
