/*
 * Maps one refresh log entry from JSON through Gson: the job, the operator, and the refresh time.
 * All three are plain strings with matching getters and setters.
 */
package cn.zennovik.activity.ui.refresh.bean;

import com.google.gson.annotations.SerializedName;

public class RefreshHistoryData {
    @SerializedName("JobName")
    private String mJobName;
    @SerializedName("OperatorName")
    private String mOperatorName;
    /**
     * Kept as the server's text; it is not parsed into a date.
     */
    @SerializedName("RefreshTime")
    private String mRefreshTime;

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String JobName) {
        this.mJobName = JobName;
    }

    public String getOperatorName() {
        return mOperatorName;
    }

    public void setOperatorName(String OperatorName) {
        this.mOperatorName = OperatorName;
    }

    public String getRefreshTime() {
        return mRefreshTime;
    }

    public void setRefreshTime(String RefreshTime) {
        this.mRefreshTime = RefreshTime;
    }
}
