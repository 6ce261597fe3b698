/*
 * Builds the app's custom IM messages. Each method wraps its payload in a TIMMsgType that carries
 * a numeric message type, serialises that wrapper to JSON with GsonConvert and passes it to
 * ChatMessageBuilder.buildCustomMessage with the summary text. Typed payload objects are
 * serialised to JSON first and stored as the wrapper's data string, so the sent JSON holds a
 * second, escaped JSON document that the receiver must parse again. The type numbers must match
 * the classes registered on the receiving side, because TIMNewMsgEventListener looks up a bean
 * class by the type number as a string.
 */
package cn.zennovik.activity.ui.tim.helper;

import cn.zennovik.activity.data.bean.CompanyInfoBean;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.zennovik.activity.ui.tim.data.TIMCallPhoneTipMsg;
import cn.zennovik.activity.ui.tim.data.TIMCommunicateResumeMsg;
import cn.zennovik.activity.ui.tim.data.TIMLocation;
import cn.zennovik.activity.ui.tim.data.TIMResumeRecommendMsg;
import cn.zennovik.activity.ui.tim.data.TIMSendJobMsg;
import cn.zennovik.activity.ui.tim.data.TIMTRTCMsg;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

/**
 * 构建IM自定义消息
 */
public class TIMMessageBuildHelper {

    /**
     * 黑名单提示
     */
    public  static TUIMessageBean buildBLackTipMessage(TIMChatInfo messageInfo) {
        // Data and summary are both the fixed text "[黑名单]", so the message carries no per-chat
        // content.
        TIMMsgType messageInfoMsg = new TIMMsgType();
        messageInfoMsg.setMessageType(1020);
        messageInfoMsg.setData("[黑名单]");
        return ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(messageInfoMsg),"[黑名单]",null);
    }

    /**
     * 构建申请沟通简历消息
     */
    public static TUIMessageBean buildCommunicateResumeMessage(TIMCommunicateResumeMsg communicateResumeMsg) {
        TIMMsgType messageInfoMsg = new TIMMsgType();
        messageInfoMsg.setMessageType(1004);
        // The payload becomes a JSON string here, and the return line then encodes the wrapper
        // around it a second time.
        messageInfoMsg.setData(GsonConvert.toJson(communicateResumeMsg));
        // The summary comes from the payload's own onGetDisplayString rather than a fixed label.
        // For example, the summary of a 1004 message changes whenever TIMCommunicateResumeMsg
        // changes its display text.
        return ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(messageInfoMsg),communicateResumeMsg.onGetDisplayString(),null);
    }


    /**
     * 构建投递简历消息
     */
    public static TUIMessageBean buildSendJobMessage(TIMSendJobMsg sendJobMsg) {
        TIMMsgType messageInfoMsg = new TIMMsgType();
        messageInfoMsg.setMessageType(1002);
        messageInfoMsg.setData(GsonConvert.toJson(sendJobMsg));
        return ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(messageInfoMsg),sendJobMsg.onGetDisplayString(),null);
    }

    /**
     * 构建定位信息
     */
    public static TUIMessageBean buildSendLocationMessage(TIMLocation timLocation) {
        TIMMsgType messageInfoMsg = new TIMMsgType();
        messageInfoMsg.setMessageType(1014);
        messageInfoMsg.setData(GsonConvert.toJson(timLocation));
        return ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(messageInfoMsg),timLocation.onGetDisplayString(),null);
    }


    /**
     * 构建音视频信息
     */
    public static TUIMessageBean buildRecruitVideoMessage(TIMTRTCMsg timTRTCMsg) {
        TIMMsgType messageInfoMsg = new TIMMsgType();
        messageInfoMsg.setMessageType(1008);
        messageInfoMsg.setData(GsonConvert.toJson(timTRTCMsg));
        return ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(messageInfoMsg),timTRTCMsg.onGetDisplayString(),null);
    }

    /**
     * 构建自动回复信息
     */
    public static TUIMessageBean buildAutoReplyMessage(String data) {

        TIMMsgType messageInfoMsg = new TIMMsgType();
        messageInfoMsg.setMessageType(1009);

        // The string goes in as is, with no JSON encoding, so callers decide its format; the
        // summary stays the fixed greeting label.
        messageInfoMsg.setData(data);
        return ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(messageInfoMsg),"[打招呼语]",null);
    }

    /**
     * 构建防骗系统提示
     */
    public static TUIMessageBean buildDefraudMessage(String data) {

        TIMMsgType messageInfoMsg = new TIMMsgType();
        messageInfoMsg.setMessageType(1010);

        messageInfoMsg.setData(data);
        return ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(messageInfoMsg),"[系统提示]",null);
    }

    /**
     * 构建在线客服问题类型
     */
    public static TUIMessageBean buildServiceQuestionType(String data) {

        TIMMsgType messageInfoMsg = new TIMMsgType();
        messageInfoMsg.setMessageType(1040);

        messageInfoMsg.setData(data);
        // Types 1040 to 1042 share the same summary text, so the number is the only thing that
        // tells the three customer-service messages apart.
        return ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(messageInfoMsg),"在线智能小助手",null);
    }

    /**
     * 构建在线客服问题列表
     */
    public static TUIMessageBean buildServiceQuestionList(String data) {

        TIMMsgType messageInfoMsg = new TIMMsgType();
        messageInfoMsg.setMessageType(1041);

        messageInfoMsg.setData(data);
        return ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(messageInfoMsg),"在线智能小助手",null);
    }


    /**
     * 构建在线客服答案
     */
    public static TUIMessageBean buildServiceAnswer(String data) {

        TIMMsgType messageInfoMsg = new TIMMsgType();
        messageInfoMsg.setMessageType(1042);

        messageInfoMsg.setData(data);
        return ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(messageInfoMsg),"在线智能小助手",null);
    }


    /**
     * 构建在线客服答案栏
     */
    public static TUIMessageBean buildServiceAnswerTip() {

        TIMMsgType messageInfoMsg = new TIMMsgType();
        messageInfoMsg.setMessageType(1043);

        // No data is set for 1043, so the wrapper carries only the type and whatever data
        // TIMMsgType holds by default.
        return ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(messageInfoMsg),"在线智能小助手",null);
    }

    /**
     * 构建简历推荐消息
     */
    public static TUIMessageBean buildRecommendMessage(TIMResumeRecommendMsg timResumeRecommendMsg) {
        TIMMsgType messageInfoMsg = new TIMMsgType();
        // This code has five digits, so a receiver that looks it up by string must register
        // "10017" exactly.
        messageInfoMsg.setMessageType(10017);
        messageInfoMsg.setData(GsonConvert.toJson(timResumeRecommendMsg));
        return ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(messageInfoMsg),timResumeRecommendMsg.onGetDisplayString(),null);
    }

    /**
     * 完善职务信息
     */
    public static TUIMessageBean buildContactIdentity(CompanyInfoBean companyInfoBean) {

        TIMMsgType timMsgType = new TIMMsgType();
        timMsgType.setMessageType(1061);
        // The whole company info bean is sent as JSON, so any field added to CompanyInfoBean is
        // also sent to the chat partner.
        timMsgType.setData(GsonConvert.toJson(companyInfoBean));
        return ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(timMsgType),"[完善职务]",null);
    }

    /**
     * 完善企业图片和视频
     */
    public static TUIMessageBean buildEntVideoPicMessage() {
        TIMMsgType timMsgType = new TIMMsgType();
        timMsgType.setMessageType(1062);
        // Like 1043, this type carries no data, only the type number and the fixed summary.
        return ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(timMsgType),"[完善图片和视频]",null);
    }

    /**
     * 联系方式tip
     */
    public static TUIMessageBean buildCallPhoneTipMessage(TIMCallPhoneTipMsg timCallPhoneMsg) {
        TIMMsgType timMsgType = new TIMMsgType();
        timMsgType.setMessageType(1063);
        timMsgType.setData(GsonConvert.toJson(timCallPhoneMsg));
        return ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(timMsgType),"[查看联系方式]",null);
    }

    /**
     * 构建消息置顶卡片
     */
    public static TUIMessageBean buildTopCardTip() {
        TIMMsgType timMsgType = new TIMMsgType();
        timMsgType.setMessageType(1064);
        // Data is set explicitly here instead of being left at the wrapper's default, unlike the
        // other builders that send no data.
        timMsgType.setData("");
        return ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(timMsgType),"[消息置顶卡]",null);
    }
}
