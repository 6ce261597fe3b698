/*
 * Defines a custom chat message that carries a candidate summary and an optional job. The summary
 * fields are avatar, name, education, age, work experience, gold tags, intended jobs, intended
 * salary and resume id. onProcessMessage decodes the message's custom element in two steps: first
 * the raw bytes become a TIMMsgType envelope, then the envelope's data string becomes a temporary
 * instance of this class. The temporary's properties are then copied onto this object. Each field
 * is public and carries a SerializedName key, so JSON keys map onto fields regardless of the Java
 * names.
 */
package cn.zennovik.activity.ui.tim.data;

import cn.stzp.framework.utils.BeanPropertiesUtil;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.ArrayList;

public class TIMCommunicateResumeMsg extends TUIMessageBean {

    /**
     * No SerializedName is given, so Gson matches this field on the JSON key "job".
     */
    public TIMSendJobMsg job;
    @SerializedName("employeeAvatar")
    public String mEmployeeAvatar;

    public void setJob(TIMSendJobMsg job) {
        this.job = job;
    }

    public TIMSendJobMsg getJob() {
        return job;
    }

    public String getEmployeeAvatar() {
        return mEmployeeAvatar;
    }

    public void setEmployeeAvatar(String mEmployeeAvatar) {
        this.mEmployeeAvatar = mEmployeeAvatar;
    }

    @SerializedName("employeeName")
    public String mEmployeeName;

    public String getEmployeeName() {
        return mEmployeeName;
    }

    public void setEmployeeName(String mEmployeeName) {
        this.mEmployeeName = mEmployeeName;
    }

    @SerializedName("employeeEduExpr")
    public String mEmployeeEduExpr;

    public String getEmployeeEduExpr() {
        return mEmployeeEduExpr;
    }

    public void setEmployeeEduExpr(String mEmployeeEduExpr) {
        this.mEmployeeEduExpr = mEmployeeEduExpr;
    }

    @SerializedName("employeeAge")
    public String mEmployeeAge;

    public String getEmployeeAge() {
        return mEmployeeAge;
    }

    public void setEmployeeAge(String mEmployeeAge) {
        this.mEmployeeAge = mEmployeeAge;
    }

    @SerializedName("employeeWorkExpr")
    public String mEmployeeWorkExpr;

    public String getEmployeeWorkExpr() {
        return mEmployeeWorkExpr;
    }

    public void setEmployeeWorkExpr(String mEmployeeWorkExpr) {
        this.mEmployeeWorkExpr = mEmployeeWorkExpr;
    }

    @SerializedName("employeeGoldTags")
    public ArrayList<String> mEmployeeGoldTags;

    public ArrayList<String> getEmployeeGoldTags() {
        return mEmployeeGoldTags;
    }

    public void setEmployeeGoldTags(ArrayList<String> mEmployeeGoldTags) {
        this.mEmployeeGoldTags = mEmployeeGoldTags;
    }

    @SerializedName("employeeIntentJobs")
    public ArrayList<String> mEmployeeIntentJobs;

    public ArrayList<String> getEmployeeIntentJobs() {
        return mEmployeeIntentJobs;
    }

    public void setEmployeeIntentJobs(ArrayList<String> mEmployeeIntentJobs) {
        this.mEmployeeIntentJobs = mEmployeeIntentJobs;
    }

    /**
     * The JSON key is spelled exactly "employeeIntetnSalary"; the Java field can be renamed
     * safely, but the key must match what senders emit.
     */
    @SerializedName("employeeIntetnSalary")
    public String mEmployeeIntetnSalary;

    public String getEmployeeIntetnSalary() {
        return mEmployeeIntetnSalary;
    }

    public void setEmployeeIntetnSalary(String mEmployeeIntetnSalary) {
        this.mEmployeeIntetnSalary = mEmployeeIntetnSalary;
    }

    @SerializedName("resumeId")
    public String mResumeId;

    public void setResumeId(String mResumeId) {
        this.mResumeId = mResumeId;
    }

    public String getResumeId() {
        return mResumeId;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        try {
            // The custom data bytes are turned into a String with the platform default charset
            // before parsing.
            TIMMsgType timMsgType = GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem().getData()), TIMMsgType.class);
            // The envelope's data is itself a JSON string, so it is parsed a second time into this
            // class.
            TIMCommunicateResumeMsg communicateResumeMsg = GsonConvert.fromJson(timMsgType.getData(), TIMCommunicateResumeMsg.class);
            // The values must land on this instance, the object the caller holds, rather than on
            // the temporary parsed copy.
            BeanPropertiesUtil.copyProperties(communicateResumeMsg, TIMCommunicateResumeMsg.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String onGetDisplayString() {
        return "[沟通简历]";
    }

}
