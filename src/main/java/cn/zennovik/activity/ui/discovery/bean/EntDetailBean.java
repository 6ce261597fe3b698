/*
 * Company detail model read from JSON: plain public fields bind to JSON keys of the same name,
 * while the medals and video lists bind through @SerializedName. It is Serializable so a whole
 * record can go through Java serialization, which needs each nested VideoDataBean to be
 * serializable too.
 */
package cn.zennovik.activity.ui.discovery.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EntDetailBean implements Serializable {
    public String EntName;
    public String EntProperty;
    public String EntFund;
    public String EntEmpNum;
    public String Intro;
    public String Workplace;
    public String EntSn;
    public String BChatLink;
    public String EntLogo;
    public String EntImg;
    public String HomePage;
    public String BusWay;
    public String ContactPeople;
    public String ContactPhone;
    public String ContactFax;
    public String ContactZipCode;
    public String Address;
    /**
     * Stays false when the key is absent.
     */
    public boolean IsVerify;

    public String ShareMsg;
    /**
     * Kept as text; a caller that needs a count must parse it.
     */
    public String JobCount;

    /**
     * Both coordinates default to 0.0 when absent, which cannot be told apart from a real zero.
     */
    public double EntLat;
    public double EntLng;
    public ArrayList<String> TagList;//企业标签

    @SerializedName("MedalsList")
    private java.util.List<String> mMedalsList;

    @SerializedName("VideoData")
    private List<cn.zennovik.activity.ui.discovery.bean.EntDetailBean.VideoDataBean> mVideoData;

    public ArrayList<String> getTagList() {
        return TagList;
    }

    public void setTagList(ArrayList<String> TagList) {
        this.TagList = TagList;
    }

    public List<cn.zennovik.activity.ui.discovery.bean.EntDetailBean.VideoDataBean> getVideoData() {
        return mVideoData;
    }

    public void setVideoData(List<cn.zennovik.activity.ui.discovery.bean.EntDetailBean.VideoDataBean> VideoData) {
        this.mVideoData = VideoData;
    }

    public List<String> getMedalsList() {
        return mMedalsList;
    }

    public void setMedalsList(List<String> MedalsList) {
        this.mMedalsList = MedalsList;
    }

    public String getJobCount() {
        return JobCount;
    }

    public void setJobCount(String JobCount) {
        this.JobCount = JobCount;
    }

    /**
     * One video entry of the company. It is Serializable so a parent record that holds these
     * entries still serializes. Duration and ID arrive as strings, not numbers.
     */
    public static class VideoDataBean implements Serializable {

        @SerializedName("Title")
        private String mTitle;
        @SerializedName("Description")
        private String mDescription;
        @SerializedName("CoverUrl")
        private String mCoverUrl;
        @SerializedName("PlayUrl")
        private String mPlayUrl;
        @SerializedName("Duration")
        private String mDuration;
        @SerializedName("ID")
        private String mId;
        @SerializedName("Cate")
        private String mCate;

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

        public String getCoverUrl() {
            return mCoverUrl;
        }

        public void setCoverUrl(String CoverUrl) {
            this.mCoverUrl = CoverUrl;
        }

        public String getPlayUrl() {
            return mPlayUrl;
        }

        public void setPlayUrl(String PlayUrl) {
            this.mPlayUrl = PlayUrl;
        }

        public String getDuration() {
            return mDuration;
        }

        public void setDuration(String Duration) {
            this.mDuration = Duration;
        }

        public String getId() {
            return mId;
        }

        public void setId(String ID) {
            this.mId = ID;
        }

        public String getCate() {
            return mCate;
        }

        public void setCate(String Cate) {
            this.mCate = Cate;
        }
    }
}
