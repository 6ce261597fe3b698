/*
 * Carries one resume record as Gson fills it, with all fields public and bound to server keys by
 * @SerializedName. It declares no methods of its own, so callers read and write the fields
 * directly. Keys missing from a payload leave ints at 0, booleans false and strings null.
 */
package cn.zennovik.activity.ui.resume.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecResumeBean extends BaseResumeBean implements Serializable {

    /**
     * id and ID are separate keys because Gson matches names case-sensitively. A payload may fill
     * either one, both or neither.
     */
    @SerializedName("id")
    public int mId;

    @SerializedName("ID")
    public int mID;

    /**
     * Job_SN is an int here, while ReceiverResume reads the same key into a String.
     */
    @SerializedName("Job_SN")
    public int mJobSN;

    @SerializedName("Dept_Name_str")
    public String mDeptNameStr;

    @SerializedName("Res_Hukou")
    public int mResHukou;

    @SerializedName("Res_birthday_str")
    public String mResBirthdayStr;

    @SerializedName("Res_JobType1")
    public int mResJobType1;

    @SerializedName("Res_JobType2")
    public int mResJobType2;

    @SerializedName("Res_JobType3")
    public int mResJobType3;

    @SerializedName("Res_Sex")
    public int mResSex;

    @SerializedName("isNew")
    public boolean mIsNew;

    @SerializedName("Job_Name")
    public String mJobName;

    @SerializedName("Jw_Name")
    public String mJwName;

    @SerializedName("Apply_Date")
    public String mApplyDate;

    @SerializedName("Job_Expire")
    public String mJobExpire;

    @SerializedName("IsSend_str")
    public String mIsSendStr;

    @SerializedName("Job_Kind")
    public String mJobKind;

    @SerializedName("EntContent")
    public String mEntContent;

    @SerializedName("IsChecked")
    public int mIsChecked;

    @SerializedName("Sign")
    public int mSign;

    @SerializedName("JobState")
    public String mJobState;

    @SerializedName("LastLogin")
    public String mLastLogin;

    @SerializedName("IsVIP2")
    public boolean mIsVIP2;

    @SerializedName("IsJobFair")
    public boolean mIsJobFair;

}
