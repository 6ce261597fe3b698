/*
 * Gson-mapped response for the recruit action page: score figures, a flag for last week's rank
 * data, daily completion statistics with a nested chart description, and the task entries that
 * RecruitActionAdapter shows one per row. The nesting runs from RecruitAction to
 * DailyTaskCompleteStatBean to DailyDiagramBean to a list of DatasBean key/value points, and every
 * nested class here extends BaseBean. Absent keys leave numbers at 0 and objects, strings and
 * lists at null, so code walking the chain must check each level.
 */
package cn.zennovik.activity.ui.recruitAction.bean;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecruitAction extends BaseBean {

    @SerializedName("Score")
    private int mScore;
    @SerializedName("TotalScore")
    private int mTotalScore;
    /**
     * A boxed Boolean, so it is null rather than false when the key is missing or null in the
     * JSON. Unboxing that null into a boolean throws NullPointerException.
     */
    @SerializedName("HasLastWeekRankData")
    private Boolean mHasLastWeekRankData;
    /**
     * Null when the response has no "DailyTaskCompleteStat" object, which also makes the chart
     * data beneath it unreachable.
     */
    @SerializedName("DailyTaskCompleteStat")
    private DailyTaskCompleteStatBean mDailyTaskCompleteStat;
    @SerializedName("Tasks")
    private List<TasksBean> mTasks;

    public Boolean getHasLastWeekRankData() {
        return mHasLastWeekRankData;
    }

    public void setHasLastWeekRankData(Boolean hasLastWeekRankData) {
        this.mHasLastWeekRankData = hasLastWeekRankData;
    }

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

    public DailyTaskCompleteStatBean getDailyTaskCompleteStat() {
        return mDailyTaskCompleteStat;
    }

    public void setDailyTaskCompleteStat(DailyTaskCompleteStatBean dailyTaskCompleteStat) {
        this.mDailyTaskCompleteStat = dailyTaskCompleteStat;
    }

    public List<TasksBean> getTasks() {
        return mTasks;
    }

    public void setTasks(List<TasksBean> tasks) {
        this.mTasks = tasks;
    }

    /**
     * Two int counters plus the chart description; each counter defaults to 0, which cannot be
     * told apart from a real zero.
     */
    public static class DailyTaskCompleteStatBean extends BaseBean{
        @SerializedName("EntCompletedCount")
        private int mEntCompletedCount;
        @SerializedName("CompleteDay")
        private int mCompleteDay;
        @SerializedName("DailyDiagram")
        private DailyDiagramBean mDailyDiagram;

        public DailyDiagramBean getDailyDiagram() {
            return mDailyDiagram;
        }

        public void setDailyDiagram(DailyDiagramBean dailyDiagram) {
            this.mDailyDiagram = dailyDiagram;
        }

        public int getCompleteDay() {
            return mCompleteDay;
        }

        public void setCompleteDay(int completeDay) {
            this.mCompleteDay = completeDay;
        }

        public int getEntCompletedCount() {
            return mEntCompletedCount;
        }

        public void setEntCompletedCount(int entCompletedCount) {
            this.mEntCompletedCount = entCompletedCount;
        }

        /**
         * Holds two int settings and the list of chart points. The points keep JSON array order;
         * an empty array gives an empty list, while a missing key gives null.
         */
        public static class DailyDiagramBean extends BaseBean{
            @SerializedName("Height")
            private int mHeight;
            @SerializedName("Recommend")
            private int mRecommend;
            @SerializedName("Datas")
            private List<DatasBean> mDatas;

            public int getHeight() {
                return mHeight;
            }

            public void setHeight(int height) {
                this.mHeight = height;
            }

            public int getRecommend() {
                return mRecommend;
            }

            public void setRecommend(int recommend) {
                this.mRecommend = recommend;
            }

            public List<DatasBean> getDatas() {
                return mDatas;
            }

            public void setDatas(List<DatasBean> datas) {
                this.mDatas = datas;
            }

            public static class DatasBean extends BaseBean {
                @SerializedName("Key")
                private String mKey;
                /**
                 * A JSON number is parsed into a float, so values beyond float precision are
                 * rounded; for example, 16777217 is read as 16777216.
                 */
                @SerializedName("Value")
                private float mValue;
                @SerializedName("ExtMsg")
                private String mExtMsg;

                public String getKey() {
                    return mKey;
                }

                public void setKey(String key) {
                    this.mKey = key;
                }

                public float getValue() {
                    return mValue;
                }

                public void setValue(float value) {
                    this.mValue = value;
                }

                public String getExtMsg() {
                    return mExtMsg;
                }

                public void setExtMsg(String extMsg) {
                    this.mExtMsg = extMsg;
                }
            }
        }
    }

    /**
     * One task row bound by RecruitActionAdapter. It has the same JSON keys as
     * NoviceTaskAction.TasksBean except that it lacks "Sn". It also extends BaseBean and returns
     * the reward as an int.
     */
    public static class TasksBean extends BaseBean {
        @SerializedName("Id")
        private int mId;
        @SerializedName("TaskId")
        private int mTaskId;
        @SerializedName("Title")
        private String mTitle;
        @SerializedName("Description")
        private String mDescription;
        @SerializedName("Reward")
        private int mReward;
        @SerializedName("TaskType")
        private int mTaskType;
        /**
         * RecruitActionAdapter picks the button style from this value. 2, 32 and the group 4, 64,
         * 128 each get their own style; any other value leaves the button unchanged.
         */
        @SerializedName("TaskStatus")
        private int mTaskStatus;
        @SerializedName("Logo")
        private String mLogo;
        /**
         * Object lets Gson take any JSON shape here, producing a String, Double, Boolean, map,
         * list or null, so readers must check the runtime type before casting.
         */
        @SerializedName("CompleteTime")
        private Object mCompleteTime;
        @SerializedName("CompleteTimeCn")
        private String mCompleteTimeCn;
        /**
         * Stored as a raw int that this class does not map to anything; a missing key gives 0.
         */
        @SerializedName("NavigateAppPage")
        private int mNavigateAppPage;

        public int getId() {
            return mId;
        }

        public void setId(int id) {
            this.mId = id;
        }

        public int getTaskId() {
            return mTaskId;
        }

        public void setTaskId(int taskId) {
            this.mTaskId = taskId;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            this.mTitle = title;
        }

        public String getDescription() {
            return mDescription;
        }

        public void setDescription(String description) {
            this.mDescription = description;
        }

        public int getReward() {
            return mReward;
        }

        public void setReward(int reward) {
            this.mReward = reward;
        }

        public int getNavigateAppPage() {
            return mNavigateAppPage;
        }

        public void setNavigateAppPage(int navigateAppPage) {
            this.mNavigateAppPage = navigateAppPage;
        }

        public int getTaskType() {
            return mTaskType;
        }

        public void setTaskType(int taskType) {
            this.mTaskType = taskType;
        }

        public int getTaskStatus() {
            return mTaskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.mTaskStatus = taskStatus;
        }

        public String getLogo() {
            return mLogo;
        }

        public void setLogo(String logo) {
            this.mLogo = logo;
        }

        public Object getCompleteTime() {
            return mCompleteTime;
        }

        public void setCompleteTime(Object completeTime) {
            this.mCompleteTime = completeTime;
        }

        public String getCompleteTimeCn() {
            return mCompleteTimeCn;
        }

        public void setCompleteTimeCn(String completeTimeCn) {
            this.mCompleteTimeCn = completeTimeCn;
        }
    }
}
