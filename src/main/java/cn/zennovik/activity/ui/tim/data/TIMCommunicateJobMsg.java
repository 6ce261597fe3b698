/*
 * Job-communication message holding a job's identifiers, name, salary, experience and education
 * requirements, work place, company name, contact person details, communication time and a nested
 * resume message. A custom message's bytes hold an envelope whose data string is this class's JSON
 * with camelCase keys. Parsing builds a fresh instance and copies its properties onto the message
 * object the chat framework created. Every value is kept as a string, including the serial numbers
 * and the time.
 */
package cn.zennovik.activity.ui.tim.data;

import cn.stzp.framework.utils.BeanPropertiesUtil;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMCommunicateJobMsg extends TUIMessageBean {

    /**
     * The nested "resume" object is parsed by Gson straight into a TIMSendResumeMsg instance, not
     * through that class's own onProcessMessage.
     */
    @SerializedName("resume")
    public TIMSendResumeMsg mTIMSendResumeMsg;
    @SerializedName("jobSn")
    public String mJobSn;
    @SerializedName("entSn")
    public String mEntSn;
    @SerializedName("jobName")
    public String mJobName;
    @SerializedName("jobSalary")
    public String mJobSalary;
    @SerializedName("jobWorkExpr")
    public String mJobWorkExpr;
    @SerializedName("jobEduExpr")
    public String mJobEduExpr;
    @SerializedName("entContactPeople")
    public String mEntContactPeople;
    @SerializedName("entContactIdentity")
    public String mEntContactIdentity;
    @SerializedName("entContactAvatar")
    public String mEntContactAvatar;
    /**
     * Kept as the raw string from the payload; it is not converted to a time value here.
     */
    @SerializedName("communicateTime")
    public String mCommunicateTime;
    @SerializedName("companyName")
    public String mCompanyName;
    @SerializedName("jobWorkPlace")
    public String mJobWorkPlace;

    /**
     * This field has no serialized-name annotation, so Gson matches it by its Java field name, and
     * it has no getter or setter.
     */
    public boolean mIsOnlyOnlineResume;

    public void setTIMSendResumeMsg(TIMSendResumeMsg TIMSendResumeMsg) {
        mTIMSendResumeMsg = TIMSendResumeMsg;
    }

    public TIMSendResumeMsg getTIMSendResumeMsg() {
        return mTIMSendResumeMsg;
    }

    public String getJobSn() {
        return mJobSn;
    }

    public void setJobSn(String jobSn) {
        mJobSn = jobSn;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String jobName) {
        mJobName = jobName;
    }

    public String getEntSn() {
        return mEntSn;
    }

    public void setEntSn(String entSn) {
        mEntSn = entSn;
    }

    public String getJobSalary() {
        return mJobSalary;
    }

    public void setJobSalary(String jobSalary) {
        mJobSalary = jobSalary;
    }

    public String getJobWorkExpr() {
        return mJobWorkExpr;
    }

    public void setJobWorkExpr(String jobWorkExpr) {
        mJobWorkExpr = jobWorkExpr;
    }

    public String getJobEduExpr() {
        return mJobEduExpr;
    }

    public void setJobEduExpr(String jobEduExpr) {
        mJobEduExpr = jobEduExpr;
    }

    public String getEntContactPeople() {
        return mEntContactPeople;
    }

    public void setEntContactPeople(String entContactPeople) {
        mEntContactPeople = entContactPeople;
    }

    public String getEntContactIdentity() {
        return mEntContactIdentity;
    }

    public void setEntContactIdentity(String entContactIdentity) {
        mEntContactIdentity = entContactIdentity;
    }

    public String getEntContactAvatar() {
        return mEntContactAvatar;
    }

    public void setEntContactAvatar(String entContactAvatar) {
        mEntContactAvatar = entContactAvatar;
    }

    public String getCommunicateTime() {
        return mCommunicateTime;
    }

    public void setCommunicateTime(String communicateTime) {
        mCommunicateTime = communicateTime;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String companyName) {
        mCompanyName = companyName;
    }

    public String getJobWorkPlace() {
        return mJobWorkPlace;
    }

    public void setJobWorkPlace(String jobWorkPlace) {
        mJobWorkPlace = jobWorkPlace;
    }

    @Override
    public String onGetDisplayString() {
        return "[沟通职位]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Any exception, such as a missing custom element or malformed JSON, is printed and leaves
        // this message's fields unchanged.
        try {

            String data = new String(v2TIMMessage.getCustomElem().getData());
            TIMMsgType msgType = GsonConvert.fromJson(data, TIMMsgType.class);
            // Gson fills a separate instance so that the framework-created object, which also
            // holds base message state, is only changed through the property copy below.
            TIMCommunicateJobMsg resumeViewTipMsg = GsonConvert.fromJson(msgType.getData(), TIMCommunicateJobMsg.class);

            BeanPropertiesUtil.copyProperties(resumeViewTipMsg, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
