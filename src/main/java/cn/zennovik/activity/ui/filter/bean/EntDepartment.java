/*
 * Maps a department record from JSON through Gson. Each department has a name and a list of jobs,
 * and each job carries its number, company number, name, expiry, kind, department name, flags and
 * state. The @SerializedName keys are capitalized while the fields use an m prefix, so a field can
 * be renamed without affecting parsing, but changing a key stops that value from being read. The
 * department adapter matches on getDeptName and the job adapter on getJobSn.
 */
package cn.zennovik.activity.ui.filter.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EntDepartment {
    @SerializedName("DeptName")
    private String mDeptName;
    /**
     * This field has no initializer, so it stays null when the JSON has no JobList key, and
     * callers iterating it should check for that.
     */
    @SerializedName("JobList")
    private List<JobListBean> mJobList;

    public String getDeptName() {
        return mDeptName;
    }

    public void setDeptName(String DeptName) {
        this.mDeptName = DeptName;
    }

    public List<JobListBean> getJobList() {
        return mJobList;
    }

    public void setJobList(List<JobListBean> JobList) {
        this.mJobList = JobList;
    }

    public static class JobListBean {
        @SerializedName("JobSn")
        private String mJobSn = "";
        @SerializedName("EntSn")
        private int mEntSn;
        @SerializedName("JobName")
        private String mJobName;
        @SerializedName("JobExpire")
        private String mJobExpire;
        @SerializedName("JobKind")
        private String mJobKind;
        @SerializedName("DeptName")
        private String mDeptName;
        @SerializedName("JobIsActive")
        private boolean mJobIsActive;
        @SerializedName("IsDel")
        private boolean mIsDel;
        @SerializedName("JobHot")
        private boolean mJobHot;
        /**
         * Unlike the boolean flags this is an int, so the JSON must give a number for this key.
         */
        @SerializedName("IsChecked")
        private int mIsChecked;
        @SerializedName("State")
        private String mState;

        public String getJobSn() {
            return mJobSn;
        }

        public void setJobSn(String JobSn) {
            this.mJobSn = JobSn;
        }

        public int getEntSn() {
            return mEntSn;
        }

        public void setEntSn(int EntSn) {
            this.mEntSn = EntSn;
        }

        public String getJobName() {
            return mJobName;
        }

        public void setJobName(String JobName) {
            this.mJobName = JobName;
        }

        public String getJobExpire() {
            return mJobExpire;
        }

        public void setJobExpire(String JobExpire) {
            this.mJobExpire = JobExpire;
        }

        public String getJobKind() {
            return mJobKind;
        }

        public void setJobKind(String JobKind) {
            this.mJobKind = JobKind;
        }

        public String getDeptName() {
            return mDeptName;
        }

        public void setDeptName(String DeptName) {
            this.mDeptName = DeptName;
        }

        public boolean isJobIsActive() {
            return mJobIsActive;
        }

        public void setJobIsActive(boolean JobIsActive) {
            this.mJobIsActive = JobIsActive;
        }

        public boolean isIsDel() {
            return mIsDel;
        }

        public void setIsDel(boolean IsDel) {
            this.mIsDel = IsDel;
        }

        public boolean isJobHot() {
            return mJobHot;
        }

        public void setJobHot(boolean JobHot) {
            this.mJobHot = JobHot;
        }

        public int getIsChecked() {
            return mIsChecked;
        }

        public void setIsChecked(int IsChecked) {
            this.mIsChecked = IsChecked;
        }

        public String getState() {
            return mState;
        }

        public void setState(String State) {
            this.mState = State;
        }
    }
}
