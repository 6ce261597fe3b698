/*
 * Models one sent invitation: invite id, candidate name, job id and name, candidate profile codes,
 * picture, send time and a read marker. Candidate ids come through getJwSN and getResSN from
 * BaseResumeBean, and the overrides here only call the base versions.
 */
package cn.zennovik.activity.ui.resume.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 邀请记录的实体类
 */

public class InvitedRecordBean extends BaseResumeBean implements Serializable {

    /**
     * Jw_SN : 1
     * ID : 152583880
     * Jw_Name : 姓名
     * Job_SN : 400006547
     * Job_Name : 岗位名称
     * Res_SN : 348917538
     * EntContent :
     * Res_Sex : 0
     * Res_birthday_str :
     * Res_Hukou : 0
     * Res_JobType1 : 660001046
     * Res_JobType2 : 660001047
     * Res_JobType3 : 660001044
     * Res_Pic :
     * Send_Date : Date
     * isRead : 0
     */

    @SerializedName("ID")
    public int mID;    // 邀请ID

    @Override
    public String getJwSN() {
        return super.getJwSN();
    }

    @SerializedName("Jw_Name")
    public String mJwName;
    /**
     * Job_SN is a String here, while InterviewRecordBean stores the same key as int, so code
     * comparing the two must convert one side.
     */
    @SerializedName("Job_SN")
    public String mJobSN;
    @SerializedName("Job_Name")
    public String mJobName;

    @Override
    public int getResSN() {
        return super.getResSN();
    }
    @SerializedName("EntContent")
    public String mEntContent;
    @SerializedName("Res_Sex")
    public int mResSex;
    @SerializedName("Res_birthday_str")
    public String mResBirthdayStr;
    @SerializedName("Res_Hukou")
    public int mResHukou;
    @SerializedName("Res_JobType1")
    public int mResJobType1;
    @SerializedName("Res_JobType2")
    public int mResJobType2;
    @SerializedName("Res_JobType3")
    public int mResJobType3;
    @SerializedName("Res_Pic")
    public String mResPic;
    @SerializedName("Send_Date")
    public String mSendDate;
    /**
     * isRead is an int, not a boolean, and has no accessor, so callers read the public field
     * directly.
     */
    @SerializedName("isRead")
    public int mIsRead;

    public String getJwName() {
        return mJwName;
    }

    public String getJobSN() {
        return mJobSN;
    }

    public String getJobName() {
        return mJobName;
    }

    public String getResPic() {
        return mResPic;
    }

    public int getResSex() {
        return mResSex;
    }

}
