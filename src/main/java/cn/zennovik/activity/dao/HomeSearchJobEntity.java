package cn.zennovik.activity.dao;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 首页职位标签: one of the company's jobs, read from SELECTJOBJSON and kept per account so the home
 * tabs show before the server answers.
 */
@Entity
public class HomeSearchJobEntity implements Serializable {

    @Id
    public long mId;

    @SerializedName("Job_SN")
    public long mJobSN;

    @SerializedName("Job_Name")
    public String mJobName;

    @SerializedName("JobType")
    public String mJobType;

    @SerializedName("JobCategory")
    public String mJobCategory;

    /*所属账号(IM ID), "-1" 未登录*/
    public String accountId;

    /*全职/兼职*/
    @SerializedName("JobKind")
    public String mJobKind;

    @SerializedName("Workplace")
    public String mWorkplace;

    @SerializedName("Expr")
    public String mExpr;

    @SerializedName("Learn")
    public String mLearn;

    @SerializedName("Money")
    public String mMoney;

    public long getJobSN() {
        return mJobSN;
    }

    public String getJobName() {
        return mJobName;
    }

    public String getJobCategory() {
        return mJobCategory;
    }

    public String getJobKind() {
        return mJobKind;
    }

    public String getWorkplace() {
        return mWorkplace;
    }

    public String getExpr() {
        return mExpr;
    }

    public String getLearn() {
        return mLearn;
    }

    public String getMoney() {
        return mMoney;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
