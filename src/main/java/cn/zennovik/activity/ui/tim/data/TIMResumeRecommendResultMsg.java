/*
 * Carries the server's answer to a talent recommendation: which recommendation it concerns,
 * whether it was agreed to, and a send time kept as plain text.
 */
package cn.zennovik.activity.ui.tim.data;

import cn.stzp.framework.utils.BeanPropertiesUtil;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * Outcome of a recommendation. RecommendId is matched against the Id of TIMResumeRecommendMsg to
 * find the local mark. onProcessMessage fills the fields from the message's data.
 */
public class TIMResumeRecommendResultMsg extends TUIMessageBean {

    @SerializedName("RecommendId")
    private int RecommendId;

    @SerializedName("IsAgree")
    private boolean IsAgree;

    @SerializedName("SendTime")
    private String SendTime;

    public int getRecommendId() {
        return RecommendId;
    }

    public void setRecommendId(int recommendId) {
        RecommendId = recommendId;
    }

    public boolean isIsAgree() {
        return IsAgree;
    }

    public void setIsAgree(boolean isAgree) {
        IsAgree = isAgree;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    /**
     * Parses the custom element bytes into a TIMMsgType, then parses its data string into a fresh
     * instance before the copy. Any failure is caught and printed, leaving RecommendId at 0 and
     * IsAgree at false if nothing was set before.
     */
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        try {
            TIMMsgType timMsgType = GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem().getData()), TIMMsgType.class);
            BeanPropertiesUtil.copyProperties(GsonConvert.fromJson(timMsgType.getData(), TIMResumeRecommendResultMsg.class), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String onGetDisplayString() {
        // Empty summary text, unlike the fixed label that the recommendation message returns.
        return "";
    }
}
