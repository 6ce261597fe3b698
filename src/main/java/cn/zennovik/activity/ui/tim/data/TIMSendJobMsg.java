/*
 * Holds a job card sent in chat: the job, pay, place, requirements and employer contact. Gson
 * fills each field from the JSON key in its @SerializedName, which often differs from the field's
 * name. onProcessMessage decodes the IM message's custom element in two parse stages and hands the
 * result, together with this instance, to copyProperties. Equality and hashing use mJobSN alone,
 * and the summary text is a fixed label.
 */
package cn.zennovik.activity.ui.tim.data;

import cn.stzp.framework.utils.BeanPropertiesUtil;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.Objects;

public class TIMSendJobMsg extends TUIMessageBean {

    /**
     * Employer account id as an int; it is 0 when the key is absent or parsing failed.
     */
    @SerializedName("EntAccountId")
    private int mEntAccountId;

    @SerializedName("Job_Name")
    private String mJobName;

    public String getJobSN() {
        return mJobSN;
    }

    public void setJobSN(String mJobSN) {
        this.mJobSN = mJobSN;
    }

    /**
     * Job serial number, kept as a string; it is the only field that decides equality.
     */
    @SerializedName("Job_SN")
    private String mJobSN;

    public int getJobCategory() {
        return mJobCategory;
    }

    public void setJobCategory(int mJobCategory) {
        this.mJobCategory = mJobCategory;
    }

    @SerializedName("JobCategory")
    private int mJobCategory;

    public String getJobName() {
        return mJobName;
    }

    /**
     * 沟通职位
     */
    @SerializedName("isCommunicateJob")
    private boolean mIsCommunicateJob =  false;
    /**
     * Stays false unless the payload or the setter says otherwise, because the field starts out
     * false and a missing key leaves it unset.
     */
    public boolean isCommunicateJob() {
        return mIsCommunicateJob;
    }

    public void setCommunicateJob(boolean mIsCommunicateJob) {
        this.mIsCommunicateJob = mIsCommunicateJob;
    }


    public void setJobName(String mJobName) {
        this.mJobName = mJobName;
    }

    public String getDeptNameStr() {
        return mDeptNameStr;
    }

    public void setDeptNameStr(String mDeptNameStr) {
        this.mDeptNameStr = mDeptNameStr;
    }

    public boolean isJobHot() {
        return mJobHot;
    }

    public void setJobHot(boolean mJobHot) {
        this.mJobHot = mJobHot;
    }

    public String getJobPublishDate() {
        return mJobPublishDate;
    }

    public void setJobPublishDate(String mJobPublishDate) {
        this.mJobPublishDate = mJobPublishDate;
    }

    public String getMoney() {
        return mMoney;
    }

    public void setMoney(String mMoney) {
        this.mMoney = mMoney;
    }

    public String getWorkplace() {
        return mWorkplace;
    }

    public void setWorkplace(String mWorkplace) {
        this.mWorkplace = mWorkplace;
    }

    public String getExpr() {
        return mExpr;
    }

    public void setExpr(String mExpr) {
        this.mExpr = mExpr;
    }

    public String getLearn() {
        return mLearn;
    }

    public void setLearn(String mLearn) {
        this.mLearn = mLearn;
    }

    public int getSex() {
        return mSex;
    }

    public void setSex(int mSex) {
        this.mSex = mSex;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(String mShareUrl) {
        this.mShareUrl = mShareUrl;
    }

    public boolean isIsOldPt() {
        return mIsOldPt;
    }

    public void setIsOldPt(boolean mIsOldPt) {
        this.mIsOldPt = mIsOldPt;
    }

    public String getJobKind() {
        return mJobKind;
    }

    public void setJobKind(String mJobKind) {
        this.mJobKind = mJobKind;
    }

    public String getCause() {
        return mCause;
    }

    public void setCause(String mCause) {
        this.mCause = mCause;
    }

    public int getEntAccountId() {
        return mEntAccountId;
    }

    public void setEntAccountId(int mEntAccountId) {
        this.mEntAccountId = mEntAccountId;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String mCompanyName) {
        this.mCompanyName = mCompanyName;
    }

    public String getEntContactPeople() {
        return mEntContactPeople;
    }

    public void setEntContactPeople(String mEntContactPeople) {
        this.mEntContactPeople = mEntContactPeople;
    }

    public String getEntContactAvatar() {
        return mEntContactAvatar;
    }

    public void setEntContactAvatar(String mEntContactAvatar) {
        this.mEntContactAvatar = mEntContactAvatar;
    }

    public String getEntContactIdentity() {
        return mEntContactIdentity;
    }

    public void setEntContactIdentity(String mEntContactIdentity) {
        this.mEntContactIdentity = mEntContactIdentity;
    }

    /**
     * Department names arrive as a single string under the Dept_Name_str key.
     */
    @SerializedName("Dept_Name_str")
    private String mDeptNameStr;

    @SerializedName("Job_hot")
    private boolean mJobHot;

    @SerializedName("JobPublishDate")
    private String mJobPublishDate;

    @SerializedName("IsOldPt")
    private boolean mIsOldPt;

    @SerializedName("Job_Kind")
    private String mJobKind;

    @SerializedName("Cause")
    private String mCause;

    @SerializedName("Workplace")
    private String mWorkplace;

    @SerializedName("Expr")
    private String mExpr;

    @SerializedName("Learn")
    private String mLearn;

    @SerializedName("ShareUrl")
    private String mShareUrl;

    @SerializedName("Money")
    private String mMoney;

    /**
     * The key is lower-case sendTime, unlike most keys here, and its value is kept as text without
     * being parsed.
     */
    @SerializedName("sendTime")
    private String mSendTime;

    public String getSendTime() {
        return mSendTime;
    }

    public void setSendTime(String sendTime) {
        mSendTime = sendTime;
    }

    /**
     * Two job messages are equal when their Job_SN strings match or both are null. For example,
     * two sends of job "J1" with different pay compare equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        TIMSendJobMsg that = (TIMSendJobMsg) object;
        return Objects.equals(mJobSN, that.mJobSN);
    }

    /**
     * Hashes mJobSN only, matching equals, so equal messages hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mJobSN);
    }

    @SerializedName("Sex")
    private int mSex;

    /**
     * Several keys differ from their field names: EntName fills mCompanyName, Avatar fills
     * mEntContactAvatar and Position fills mEntContactIdentity.
     */
    @SerializedName("EntName")
    private String mCompanyName;

    @SerializedName("Ent_Contact_People")
    private String mEntContactPeople;

    @SerializedName("Avatar")
    private String mEntContactAvatar;

    @SerializedName("Position")
    private String mEntContactIdentity;


    /**
     * The raw bytes become a TIMMsgType, and its data string is parsed again into a fresh
     * TIMSendJobMsg before copyProperties. An exception before the copy step, such as from a null
     * custom element, is caught and printed and leaves the fields as they were.
     */
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        TIMMsgType msgType = null;
        try {
            msgType = GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem().getData()), TIMMsgType.class);
            TIMSendJobMsg recommendMsg = GsonConvert.fromJson(msgType.getData(), TIMSendJobMsg.class);
            BeanPropertiesUtil.copyProperties(recommendMsg, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String onGetDisplayString() {
        return "[沟通职位]";
    }
}
