package cn.zennovik.activity.ui.live.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A discount product (activity) of a live room. status 2 = not started yet; explainingStatus
 * 0 = audience may ask for an explanation, 1 = being explained, 2 = explained; isApply = the
 * viewer has claimed the discount.
 */
public class TIMLiveDisCountProduct implements Serializable {

    @SerializedName("id")
    private int mId;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("describe")
    private String mDescribe;
    @SerializedName("status")
    private int mStatus;
    @SerializedName("explainingStatus")
    private int mExplainingStatus;
    @SerializedName("isApply")
    private boolean mIsApply;

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescribe() {
        return mDescribe;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getExplainingStatus() {
        return mExplainingStatus;
    }

    public void setExplainingStatus(int explainingStatus) {
        mExplainingStatus = explainingStatus;
    }

    public boolean isApply() {
        return mIsApply;
    }

    public void setApply(boolean apply) {
        mIsApply = apply;
    }
}
