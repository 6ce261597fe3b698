/*
 * Holds one recommended resume as Gson maps it from JSON. It has public fields only and no methods
 * of its own, on top of what BaseResumeBean provides.
 */
package cn.zennovik.activity.ui.resume.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecommendBean extends BaseResumeBean implements Serializable {
    /**
     * ID and id are separate keys and fields. Either one stays 0 when the payload omits it.
     */
    @SerializedName("ID")
    public int mID;

    @SerializedName("id")
    public int mId;

    /**
     * The keys job_sn and isnew are lower case here, and Gson name matching is case-sensitive. A
     * payload that sends Job_SN or isNew, as the other beans expect, leaves these fields at 0 and
     * false.
     */
    @SerializedName("job_sn")
    public int mJobSn;

    @SerializedName("Job_Name")
    public String mJobName;

    @SerializedName("isnew")
    public boolean mIsnew;

    @SerializedName("Jw_Name")
    public String mJwName;

    @SerializedName("Res_JobType1")
    public int mResJobType1;

    @SerializedName("Res_JobType2")
    public int mResJobType2;

    @SerializedName("Res_JobType3")
    public int mResJobType3;

    @SerializedName("Res_Hukou")
    public int mResHukou;

    @SerializedName("Res_birthday_str")
    public String mResBirthdayStr;

    @SerializedName("showLearn")
    public String mShowLearn;

    @SerializedName("Res_JobType_Cn1")
    public String mResJobTypeCn1;

    @SerializedName("Res_JobType_Cn2")
    public String mResJobTypeCn2;

    @SerializedName("Res_JobType_Cn3")
    public String mResJobTypeCn3;

    @SerializedName("ShowRecommend_Date")
    public String mShowRecommendDate;

    @SerializedName("Res_Sex")
    public int mResSex;
}
