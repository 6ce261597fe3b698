/*
 * Resume record for a favorites list. It inherits Res_SN, Jw_SN and the check flag from
 * BaseResumeBean and adds Gson-mapped display strings and a sex code. Its fields are public with
 * no accessors and are read directly.
 */
package cn.zennovik.activity.ui.resume.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 收藏实体类
 */
public class FavoriteBean extends BaseResumeBean implements Serializable{

    /**
     * SN is a separate key from the inherited Res_SN.
     */
    @SerializedName("SN")
    public int mSN;
    @SerializedName("Jw_Name")
    public String mJwName;
    @SerializedName("Sex")
    public int mSex;
    @SerializedName("Res_JobType_Cn1")
    public String mResJobTypeCn1;
    @SerializedName("Res_JobType_Cn2")
    public String mResJobTypeCn2;
    @SerializedName("Res_JobType_Cn3")
    public String mResJobTypeCn3;
    @SerializedName("showLearn")
    public String mShowLearn;
    @SerializedName("showRes_Expr_Years")
    public String mShowResExprYears;
    @SerializedName("LastLoginTime")
    public String mLastLoginTime;
    @SerializedName("showsex")
    public String mShowsex;
    @SerializedName("showAddTime")
    public String mShowAddTime;
}
