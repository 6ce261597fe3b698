/*
 * Gson model holding whether something is shown and how many unread resumes there are.
 */
package cn.zennovik.activity.data.bean;

import com.google.gson.annotations.SerializedName;

public class UnreadResumeDataBean {

    /**
     * Gson reads and writes this under the JSON key IsShow instead of the m-prefixed field name.
     */
    @SerializedName("IsShow")
    private boolean mIsShow;
    /**
     * Mapped to the JSON key ResCount; defaults to 0 when the key is missing.
     */
    @SerializedName("ResCount")
    private int mResCount;

    public boolean isIsShow() {
        return mIsShow;
    }

    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
    }

    public int getResCount() {
        return mResCount;
    }

    public void setResCount(int ResCount) {
        this.mResCount = ResCount;
    }
}
