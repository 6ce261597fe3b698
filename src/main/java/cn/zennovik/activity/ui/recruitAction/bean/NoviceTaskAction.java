/*
 * Gson-mapped response for the novice task list: score figures, a pay amount and the task entries
 * that NoviceTaskAdapter shows one per row. It extends BaseBean and adds only plain fields with
 * getters and setters. Absent JSON keys therefore leave numbers at 0 and references at null.
 */
package cn.zennovik.activity.ui.recruitAction.bean;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoviceTaskAction extends BaseBean {

    @SerializedName("Score")
    private int mScore;
    @SerializedName("TotalScore")
    private int mTotalScore;
    /**
     * Parsed as a double, so a JSON value such as 12.5 keeps its fraction, unlike the int score
     * fields.
     */
    @SerializedName("Pay")
    private double mPay;
    /**
     * Row data type for NoviceTaskAdapter; null when the response has no "Tasks" key.
     */
    @SerializedName("Tasks")
    private List<TasksBean> mTasks;

    public int getScore() {
        return mScore;
    }

    public void setScore(int score) {
        this.mScore = score;
    }

    public int getTotalScore() {
        return mTotalScore;
    }

    public void setTotalScore(int totalScore) {
        this.mTotalScore = totalScore;
    }

    public double getPay() {
        return mPay;
    }

    public void setPay(double pay) {
        this.mPay = pay;
    }

    public List<TasksBean> getTasks() {
        return mTasks;
    }

    public void setTasks(List<TasksBean> tasks) {
        this.mTasks = tasks;
    }

    /**
     * One task row. Unlike RecruitAction.TasksBean, it does not extend BaseBean, and its reward
     * getter returns a String rather than an int.
     */
    public static class TasksBean {
        @SerializedName("TaskId")
        private int mTaskId;
        @SerializedName("Logo")
        private String mLogo;
        @SerializedName("Description")
        private String mDescription;
        /**
         * NoviceTaskAdapter reads this value: it styles the button for 2, for 32 and for the group
         * 4, 64, 128, and leaves the button untouched for any other value.
         */
        @SerializedName("TaskStatus")
        private int mTaskStatus;
        @SerializedName("Sn")
        private int mSn;
        @SerializedName("Reward")
        private int mReward;
        /**
         * Typed as Object so Gson accepts whatever JSON shape arrives here, giving a String,
         * Double, Boolean, map, list or null.
         */
        @SerializedName("CompleteTime")
        private Object mCompleteTime;
        @SerializedName("Id")
        private int mId;
        @SerializedName("Title")
        private String mTitle;
        @SerializedName("NavigateAppPage")
        private int mNavigateAppPage;
        @SerializedName("TaskType")
        private int mTaskType;
        @SerializedName("CompleteTimeCn")
        private String mCompleteTimeCn;

        public int getId() {
            return mId;
        }

        public void setId(int Id) {
            this.mId = Id;
        }

        public int getSn() {
            return mSn;
        }

        public void setSn(int Sn) {
            this.mSn = Sn;
        }

        public int getTaskId() {
            return mTaskId;
        }

        public void setTaskId(int TaskId) {
            this.mTaskId = TaskId;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String Title) {
            this.mTitle = Title;
        }

        public String getDescription() {
            return mDescription;
        }

        public void setDescription(String Description) {
            this.mDescription = Description;
        }

        /**
         * Converts the stored int on every call, so a reward of 0 and a missing key both yield
         * "0". The setter takes an int while this getter returns a String.
         */
        public String getReward() {
            return String.valueOf(mReward);
        }

        public void setReward(int Reward) {
            this.mReward = Reward;
        }

        public int getNavigateAppPage() {
            return mNavigateAppPage;
        }

        public void setNavigateAppPage(int NavigateAppPage) {
            this.mNavigateAppPage = NavigateAppPage;
        }

        public int getTaskType() {
            return mTaskType;
        }

        public void setTaskType(int TaskType) {
            this.mTaskType = TaskType;
        }

        public int getTaskStatus() {
            return mTaskStatus;
        }

        public void setTaskStatus(int TaskStatus) {
            this.mTaskStatus = TaskStatus;
        }

        public String getLogo() {
            return mLogo;
        }

        public void setLogo(String Logo) {
            this.mLogo = Logo;
        }

        public Object getCompleteTime() {
            return mCompleteTime;
        }

        public void setCompleteTime(Object CompleteTime) {
            this.mCompleteTime = CompleteTime;
        }

        public String getCompleteTimeCn() {
            return mCompleteTimeCn;
        }

        public void setCompleteTimeCn(String CompleteTimeCn) {
            this.mCompleteTimeCn = CompleteTimeCn;
        }
    }
}
