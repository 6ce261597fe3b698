/*
 * Receives the server's answer after an interview comment is submitted. It carries the interview
 * and saved-comment ids, the bidding switch and price, the post time and whether the employer has
 * commented. Each @SerializedName ties a JSON key to an m-prefixed field, so a field can be
 * renamed freely as long as its annotation string stays the same.
 */
package cn.zennovik.activity.ui.resume.data;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * 企业点评  返回结果
 */
public class InterviewCommentResultBean extends BaseBean {

    /**
     * JobInterviewId : 1
     * InterviewCommentId : 1
     * OpenCompetePrice : false
     * Price : 0
     * PostDate : Date
     * IsInterview : true
     */

    @SerializedName("JobInterviewId")
    private int mJobInterviewId;
    @SerializedName("InterviewCommentId")
    private int mInterviewCommentId;
    @SerializedName("OpenCompetePrice")
    private boolean mOpenCompetePrice;
    @SerializedName("Price")
    private double mPrice;
    @SerializedName("PostDate")
    private String mPostDate;
    @SerializedName("IsInterview")
    private boolean mIsInterview;

    public String getPostDate() {
        return mPostDate;
    }

    public void setPostDate(String mPostDate) {
        this.mPostDate = mPostDate;
    }

    public int getJobInterviewId() {
        return mJobInterviewId;
    }

    public void setJobInterviewId(int mJobInterviewId) {
        this.mJobInterviewId = mJobInterviewId;
    }

    public int getInterviewCommentId() {
        return mInterviewCommentId;
    }

    public void setInterviewCommentId(int mInterviewCommentId) {
        this.mInterviewCommentId = mInterviewCommentId;
    }

    /**
     * Uses a get prefix for this boolean while isInterview uses is, so property-name lookups see
     * openCompetePrice and interview.
     */
    public boolean getOpenCompetePrice() {
        return mOpenCompetePrice;
    }

    public void setOpenCompetePrice(boolean mOpenCompetePrice) {
        this.mOpenCompetePrice = mOpenCompetePrice;
    }

    public double getPrice() {
        return mPrice;
    }

    public void setPrice(double mPrice) {
        this.mPrice = mPrice;
    }

    public boolean isInterview() {
        return mIsInterview;
    }

    public void setInterview(boolean mIsInterview) {
        this.mIsInterview = mIsInterview;
    }
}
