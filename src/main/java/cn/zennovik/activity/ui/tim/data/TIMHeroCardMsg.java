/*
 * Chat message bean for the hero card invitation. onProcessMessage parses the custom element's
 * bytes as a TIMMsgType envelope, then parses that envelope's data again as a TIMHeroCardMsg. It
 * hands the result and this object to BeanPropertiesUtil.copyProperties. The view holder then
 * reads getJobName. Gson maps the JSON keys JobSn, JobName, SendTime, IsAgree and Id onto the
 * fields.
 */
package cn.zennovik.activity.ui.tim.data;

import cn.stzp.framework.utils.BeanPropertiesUtil;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMHeroCardMsg extends TUIMessageBean {
    @SerializedName("JobSn")
    private int jobSn;
    @SerializedName("JobName")
    private String jobName;
    @SerializedName("SendTime")
    private String sendTime;
    @SerializedName("IsAgree")
    private boolean isAgree;
    /**
     * The JSON key Id fills the field ID, which is read through getID and setID.
     */
    @SerializedName("Id")
    private int ID;

    public int getJobSn() {
        return jobSn;
    }

    public void setJobSn(int jobSn) {
        this.jobSn = jobSn;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        try {
            // new String(byte[]) decodes using the platform's default charset.
            TIMMsgType bean = GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem().getData()), TIMMsgType.class);
            // Two-stage parse: the envelope's getData() result is itself JSON for this class.
            TIMHeroCardMsg heroCardMsg = GsonConvert.fromJson(bean.getData(), TIMHeroCardMsg.class);
            BeanPropertiesUtil.copyProperties(heroCardMsg, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public boolean isIsAgree() {
        return isAgree;
    }

    public void setIsAgree(boolean agree) {
        isAgree = agree;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    /**
     * Fixed text, the card title in brackets, whatever the parsed fields contain.
     */
    @Override
    public String onGetDisplayString() {
        return "[广邀英雄卡]";
    }
}
