// Stand-in for TUIKit's chat part (app-modified source, not available here): which message type (the "type" of the
// TIMMsgType envelope) is rendered by which of the app's message classes and list holders. Types of the app's
// builders keep their numbers; the app's other types (sent by the other side or the server) have the numbers in
// the table below.
package com.tencent.qcloud.tuikit.tuichat;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.LinkedHashMap;
import java.util.Map;

public class TUIChatService {
    private static final String DATA = "cn.zennovik.activity.ui.tim.data.";
    private static final TUIChatService INSTANCE = new TUIChatService();

    /** type -> {message class, holder class}. */
    private final Map<String, String[]> mTypes = new LinkedHashMap<>();

    private TUIChatService() {
        add(1001, "TIMSendResumeMsg", "TIMSendResumeMsgViewHolder");
        add(1002, "TIMSendJobMsg", "TIMSendJobMsgViewHolder");
        add(1003, "TIMCommunicateJobMsg", "TIMCommunicateJobMsgViewHolder");
        add(1004, "TIMCommunicateResumeMsg", "TIMCommunicateResumeMsgViewHolder");
        add(1005, "TIMWeiChatMsg", "TIMWeiChatMsgViewHolder");
        add(1006, "TIMChatSendAttachResume", "TIMChatSendAttachViewHolder");
        add(1008, "TIMTRTCMsg", "TIMTRTCMsgViewHoler");
        add(1009, "TIMAutoReplyMsg", "TIMAutoReplyMsgViewHolder");
        add(1010, "TIMDefraudMsg", "TIMDefraudMsgViewHolder");
        add(1011, "TIMForBiddenMsg", "TIMForBiddenMsgViewHolder");
        add(1012, "TIMSystemTipMsg", "TIMSystemTipMsgViewHolder");
        add(1014, "TIMLocation", null);
        add(1020, "TIMBlackTipMsg", "TIMBlackTipMsgViewHolder");
        add(1030, "TIMBigNewsMsg", "TIMBigNewsMsgViewHolder");
        add(1031, "TIMSmallNewsMsg", "TIMSmallNewsMsgViewHolder");
        add(1040, "TIMServiceQuestionTypeMsg", "TIMServiceQuestionTypeMsgViewHolder");
        add(1041, "TIMServiceQuestionListMsg", "TIMServiceQuestionListMsgViewHolder");
        add(1042, "TIMServiceAnswerMsg", "TIMServiceAnswerMsgViewHolder");
        add(1043, "TIMServiceAnswerTipMsg", "TIMServiceAnswerTipMsgViewHolder");
        add(1050, "TIMHeroCardMsg", "TIMHeroCardMsgViewHolder");
        add(1061, "TIMContactIdentityMsg", "TIMContactIdentityMsgViewHolder");
        add(1062, "TIMEntVideoPictureMsg", "TIMEntVideoPictureMsgViewHolder");
        add(1063, "TIMCallPhoneTipMsg", "TIMCallPhoneTipMsgViewHolder");
        add(1064, "TIMTopCardMsg", "TIMTopCardMsgViewHolder");
        add(1065, "TIMTopCardResultMsg", "TIMTopCardResultMsgViewHolder");
        add(10017, "TIMResumeRecommendMsg", "TIMResumeRecommendMsgViewHolder");
        add(10018, "TIMResumeRecommendResultMsg", "TIMResumeRecommendResultMsgViewHolder");
    }

    private void add(int type, String bean, String holder) {
        mTypes.put(String.valueOf(type), new String[]{DATA + bean, holder == null ? null : DATA + holder});
    }

    public static TUIChatService getInstance() {
        return INSTANCE;
    }

    /** The app's message class of a type, or null (unknown type, or its class is not in the build). */
    @SuppressWarnings("unchecked")
    public Class<? extends TUIMessageBean> getMessageBeanClass(String type) {
        String[] names = mTypes.get(type);
        Class<?> c = names == null ? null : load(names[0]);
        return c != null && TUIMessageBean.class.isAssignableFrom(c) ? (Class<? extends TUIMessageBean>) c : null;
    }

    /** The list holder class for a message class, or null (the kit's default holder shows its text). */
    public Class<?> getMessageHolderClass(Class<? extends TUIMessageBean> beanClass) {
        for (String[] names : mTypes.values()) {
            if (names[0].equals(beanClass.getName())) return names[1] == null ? null : load(names[1]);
        }
        return null;
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, true, TUIChatService.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}
