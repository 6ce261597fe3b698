/*
 * Holds the permission settings of one direct account as parsed by Gson. These cover resume
 * visibility, job publishing, and a resume view quota whose current and maximum counts are kept as
 * strings. getResumeViewCountStr turns the stored count into display text.
 */
package cn.zennovik.activity.ui.directAccount.bean;

import cn.stzp.framework.utils.AppTextHelper;

import com.google.gson.annotations.SerializedName;

public class DirectAccountAuth {

    @SerializedName("Id")
    private int Id;
    @SerializedName("EntSn")
    private int EntSn;
    @SerializedName("OnlyMyselfResume")
    private boolean OnlyMyselfResume;
    @SerializedName("IsAllowPublishJob")
    private boolean IsAllowPublishJob;
    @SerializedName("IsOpenResumeViewCount")
    private boolean IsOpenResumeViewCount;
    /**
     * Kept as strings. Gson also reads a JSON number into a String field, so 5 arrives as "5".
     */
    @SerializedName("ResumeViewCount")
    private String ResumeViewCount;
    @SerializedName("MaxResumeViewCount")
    private String MaxResumeViewCount;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getEntSn() {
        return EntSn;
    }

    public void setEntSn(int EntSn) {
        this.EntSn = EntSn;
    }

    public boolean isOnlyMyselfResume() {
        return OnlyMyselfResume;
    }

    public void setOnlyMyselfResume(boolean OnlyMyselfResume) {
        this.OnlyMyselfResume = OnlyMyselfResume;
    }

    public boolean isAllowPublishJob() {
        return IsAllowPublishJob;
    }

    /**
     * The setter keeps the Is prefix while the getter is isAllowPublishJob.
     */
    public void setIsAllowPublishJob(boolean IsAllowPublishJob) {
        this.IsAllowPublishJob = IsAllowPublishJob;
    }

    public boolean isOpenResumeViewCount() {
        return IsOpenResumeViewCount;
    }

    public void setIsOpenResumeViewCount(boolean IsOpenResumeViewCount) {
        this.IsOpenResumeViewCount = IsOpenResumeViewCount;
    }

    public String getResumeViewCount() {
        return ResumeViewCount;
    }

    // "-999" is treated as no value
    public String getResumeViewCountStr() {
        // An empty count and the sentinel both give "". Any other value comes back with the same
        // text, so "12" gives "12".
        if (AppTextHelper.isEmpty(ResumeViewCount) || "-999".equals(ResumeViewCount)) {
            return "";
        }
        return String.valueOf(ResumeViewCount);
    }

    public void setResumeViewCount(String ResumeViewCount) {
        this.ResumeViewCount = ResumeViewCount;
    }

    public String getMaxResumeViewCount() {
        return MaxResumeViewCount;
    }

    public void setMaxResumeViewCount(String MaxResumeViewCount) {
        this.MaxResumeViewCount = MaxResumeViewCount;
    }
}
