/*
 * Models one entry in the who-viewed-me list: view time, contact flag, fair id, last login,
 * candidate name, profile codes and job-type names. Fields are public and filled through
 * @SerializedName; the class defines no methods beyond those of BaseResumeBean.
 */
package cn.zennovik.activity.ui.resume.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 谁看过我的实体类
 */

public class MeSeeWhoBean extends BaseResumeBean implements Serializable {

    /**
     * ID : 139654185
     * VDate : 2019-03-29T09:02:42.0982115+08:00
     * VContact : false
     * FairId : 0
     * LastLogin :
     * JwName : 姓名
     * Res_birthday_str :
     * Res_Sex : 0
     * Res_Hukou : 0
     * Res_JobType1 : 0
     * Res_JobType2 : 0
     * Res_JobType3 : 0
     * Res_JobType_Cn1 : jjjj
     * Res_JobType_Cn2 : mmmnn
     * Res_JobType_Cn3 : mnnn
     */

    @SerializedName("ID")
    public int mID;
    /**
     * VDate is kept as the raw timestamp string, offset included, so any parsing or display
     * formatting happens outside this class.
     */
    @SerializedName("VDate")
    public String mVDate;
    @SerializedName("VContact")
    public boolean mVContact;
    @SerializedName("FairId")
    public int mFairId;
    @SerializedName("LastLogin")
    public String mLastLogin;
    /**
     * The key read is Jw_Name with an underscore, and the response must use that spelling for this
     * field to be filled.
     */
    @SerializedName("Jw_Name")
    public String mJwName;
    @SerializedName("Res_birthday_str")
    public String mResBirthdayStr;
    @SerializedName("Res_Sex")
    public int mResSex;
    @SerializedName("Res_Hukou")
    public int mResHukou;
    @SerializedName("Res_JobType1")
    public int mResJobType1;
    @SerializedName("Res_JobType2")
    public int mResJobType2;
    @SerializedName("Res_JobType3")
    public int mResJobType3;
    @SerializedName("Res_JobType_Cn1")
    public String mResJobTypeCn1;
    @SerializedName("Res_JobType_Cn2")
    public String mResJobTypeCn2;
    @SerializedName("Res_JobType_Cn3")
    public String mResJobTypeCn3;
}
