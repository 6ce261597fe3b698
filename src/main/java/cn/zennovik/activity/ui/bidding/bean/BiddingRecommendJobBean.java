/*
 * Describes one job that can be chosen for a recommend, mapped by Gson from JobCategory, JobSn and
 * JobName. After a pick, the add fragment passes the chosen bean's sn, category and name to
 * mRecommendParams.setJob in that order.
 */
package cn.zennovik.activity.ui.bidding.bean;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class BiddingRecommendJobBean extends BaseBean {

    @SerializedName("JobCategory")
    private int mJobCategory;  //岗位类别
    @SerializedName("JobSn")
    private int mJobSn;
    @SerializedName("JobName")
    private String mJobName;


    public int getJobCategory() {
        return mJobCategory;
    }

    public void setJobCategory(int jobCategory) {
        mJobCategory = jobCategory;
    }

    public int getJobSn() {
        return mJobSn;
    }

    public void setJobSn(int jobSn) {
        mJobSn = jobSn;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String jobName) {
        mJobName = jobName;
    }
}
