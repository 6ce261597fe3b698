/*
 * Gson-mapped ranking response: one CurSnRankDataBean entry on its own, plus a RankList of
 * RankListBean rows that RankingAdapter binds. The two nested classes have the same six fields and
 * JSON keys but are separate types. A CurSnRankDataBean therefore cannot be added to the list or
 * passed to the adapter without copying its fields into a RankListBean. Unlike the other response
 * beans here, neither this class nor its nested classes extend BaseBean or implement Serializable.
 */
package cn.zennovik.activity.ui.recruitAction.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ranking {

    /**
     * Null when the response has no "CurSnRankData" object.
     */
    @SerializedName("CurSnRankData")
    private CurSnRankDataBean mCurSnRankData;
    /**
     * Kept in JSON array order. RankingAdapter gives podium styling by adapter position, so
     * reordering this list changes which rows get medals even though each row's getRank() value
     * stays the same.
     */
    @SerializedName("RankList")
    private List<RankListBean> mRankList;

    public CurSnRankDataBean getCurSnRankData() {
        return mCurSnRankData;
    }

    public void setCurSnRankData(CurSnRankDataBean CurSnRankData) {
        this.mCurSnRankData = CurSnRankData;
    }

    public List<RankListBean> getRankList() {
        return mRankList;
    }

    public void setRankList(List<RankListBean> RankList) {
        this.mRankList = RankList;
    }

    public static class CurSnRankDataBean {
        @SerializedName("Sn")
        private int mSn;
        @SerializedName("Name")
        private String mName;
        @SerializedName("Logo")
        private String mLogo;
        @SerializedName("Score")
        private int mScore;
        @SerializedName("Rank")
        private int mRank;
        @SerializedName("TaskType")
        private int mTaskType;

        public int getSn() {
            return mSn;
        }

        public void setSn(int Sn) {
            this.mSn = Sn;
        }

        public String getName() {
            return mName;
        }

        public void setName(String Name) {
            this.mName = Name;
        }

        public String getLogo() {
            return mLogo;
        }

        public void setLogo(String Logo) {
            this.mLogo = Logo;
        }

        public int getScore() {
            return mScore;
        }

        public void setScore(int Score) {
            this.mScore = Score;
        }

        public int getRank() {
            return mRank;
        }

        public void setRank(int Rank) {
            this.mRank = Rank;
        }

        public int getTaskType() {
            return mTaskType;
        }

        public void setTaskType(int TaskType) {
            this.mTaskType = TaskType;
        }
    }

    public static class RankListBean {
        @SerializedName("Sn")
        private int mSn;
        @SerializedName("Name")
        private String mName;
        @SerializedName("Logo")
        private String mLogo;
        /**
         * Parsed as an int, so a fractional JSON score such as 9.5 makes Gson throw a
         * JsonSyntaxException rather than round it.
         */
        @SerializedName("Score")
        private int mScore;
        /**
         * The rank number RankingAdapter displays; it defaults to 0 when absent and is not checked
         * against the row's position.
         */
        @SerializedName("Rank")
        private int mRank;
        @SerializedName("TaskType")
        private int mTaskType;

        public int getSn() {
            return mSn;
        }

        public void setSn(int Sn) {
            this.mSn = Sn;
        }

        public String getName() {
            return mName;
        }

        public void setName(String Name) {
            this.mName = Name;
        }

        public String getLogo() {
            return mLogo;
        }

        public void setLogo(String Logo) {
            this.mLogo = Logo;
        }

        public int getScore() {
            return mScore;
        }

        public void setScore(int Score) {
            this.mScore = Score;
        }

        public int getRank() {
            return mRank;
        }

        public void setRank(int Rank) {
            this.mRank = Rank;
        }

        public int getTaskType() {
            return mTaskType;
        }

        public void setTaskType(int TaskType) {
            this.mTaskType = TaskType;
        }
    }
}
