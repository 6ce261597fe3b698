/*
 * Models one interview record in a list: ids of the record, the application and the job, the
 * candidate's name and basic profile codes, and the apply and interview times as strings. Fields
 * are public and filled through their @SerializedName keys. The class extends BaseResumeBean and
 * implements Serializable, so whole records can be passed as serialized objects.
 */
package cn.zennovik.activity.ui.resume.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 面试记录的实体类
 */

public class InterviewRecordBean extends BaseResumeBean implements Serializable {
    /**
     * ID : 178228854
     * ApplyId : 186687001
     * Res_SN : 348917538
     * Job_SN : 400036776
     * EntContent :
     * Jw_Name : 姓名
     * Job_Name : 岗位名称
     * DeptName : 部门
     * Job_Kind :
     * Res_Sex : 0
     * Res_birthday_str :
     * Res_Hukou : 0
     * Res_JobType1 : 660001046
     * Res_JobType2 : 660001047
     * Res_JobType3 : 660001044
     * Apply_Date : Date
     * IV_Date : Date
     * IV_Date_More :
     * id : 0
     * IV_Date_str :
     */

    @SerializedName("ID")
    public int mID;
    @SerializedName("ApplyId")
    public int mApplyId;
    @SerializedName("Job_SN")
    public int mJobSN;
    @SerializedName("EntContent")
    public String mEntContent;
    @SerializedName("Jw_Name")
    public String mJwName;
    @SerializedName("Job_Name")
    public String mJobName;
    @SerializedName("DeptName")
    public String mDeptName;
    @SerializedName("Job_Kind")
    public String mJobKind;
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
    @SerializedName("Apply_Date")
    public String mApplyDate;
    @SerializedName("IV_Date")
    public String mIVDate;
    @SerializedName("IV_Date_More")
    public String mIVDateMore;
    /**
     * ID and id are separate keys, and Gson matches names case-sensitively, so mID and mId receive
     * different values and must not be swapped.
     */
    @SerializedName("id")
    public int mId;
    @SerializedName("IV_Date_str")
    public String mIVDateStr;

    public boolean isCheck = false;

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean getCheck() {
        return isCheck;
    }
}
