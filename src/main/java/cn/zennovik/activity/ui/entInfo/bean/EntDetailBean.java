/*
 * Holds a company's detail record as parsed by Gson, extending BaseBean. Most fields are public
 * and bound to JSON keys by their exact capitalised names, while a few private ones use
 * @SerializedName to map a key onto an m-prefixed name. Nested classes model the sub-accounts,
 * medals and videos inside the record, and questions come in through EntQuestionListDataBean.
 * Accessors return the stored objects directly, so callers reach the same lists whether they use a
 * public field or a getter.
 */
package cn.zennovik.activity.ui.entInfo.bean;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EntDetailBean extends BaseBean {

    public String EntName;
    public String EntEmpNum;
    public String Intro;
    public String Address;
    public String ContactFax;
    public String ContactZipCode;
    public String HomePage;
    /**
     * EntSn and JobCount are kept as strings here, so any arithmetic or numeric comparison needs
     * parsing by the caller.
     */
    public String EntSn;
    public String EntFund;
    /**
     * The coordinates are doubles and default to 0.0 when their keys are absent, which cannot be
     * told apart from a real zero.
     */
    public double EntLng;
    public String EntProperty;
    public String EntImg;
    public String EntLogo;
    public String BusWay;
    public boolean IsVerify;
    public String ShareMsg;
    public String JobCount;
    public String BChatLink;
    public double EntLat;
    public String ContactPhone;
    public String ContactPeople;
    public String Workplace;
    public ArrayList<NewMedal> NewMedalsList;
    public EntQuestionListDataBean QAData;
    public ArrayList<String> TagList;
    @SerializedName("VideoData")
    private List<VideoDataBean> mVideoData;
    @SerializedName("MedalsList")
    private List<String> mMedalsList;
    /**
     * Package-private and exposed through getSubAccountList with no setter, so code outside this
     * package cannot replace the list.
     */
    @SerializedName("SubAccountList")
    ArrayList<SubAccount> mSubAccountList;
    @SerializedName("RankListTag")
    private List<String> mRankListTag;

    public List<String> getRankListTag() {
        return mRankListTag;
    }

    public void setRankListTag(List<String> mRankListTag) {
        this.mRankListTag = mRankListTag;
    }

    /**
     * Returns the public TagList field, so this getter and direct field access read the same list.
     */
    public ArrayList<String> getTagList() {
        return TagList;
    }

    public void setTagList(ArrayList<String> tagList) {
        TagList = tagList;
    }

    public List<VideoDataBean> getVideoData() {
        return mVideoData;
    }

    public void setVideoData(List<VideoDataBean> mVideoData) {
        this.mVideoData = mVideoData;
    }

    public List<String> getMedalsList() {
        return mMedalsList;
    }

    public void setMedalsList(List<String> mMedalsList) {
        this.mMedalsList = mMedalsList;
    }

    public String getJobCount() {
        return JobCount;
    }

    public void setJobCount(String jobCount) {
        JobCount = jobCount;
    }

    public ArrayList<NewMedal> getNewMedalsList() {
        return NewMedalsList;
    }

    public void setNewMedalsList(ArrayList<NewMedal> newMedalsList) {
        NewMedalsList = newMedalsList;
    }

    public ArrayList<SubAccount> getSubAccountList() {
        return mSubAccountList;
    }

    public class SubAccount{
        @SerializedName("EntAccountId")
        private String entAccountId;
        @SerializedName("Avatar")
        private String avatar;
        @SerializedName("Name")
        private String name;
        @SerializedName("Title")
        private String title;

        public String getEntAccountId() {
            return entAccountId;
        }

        public void setEntAccountId(String entAccountId) {
            this.entAccountId = entAccountId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Maps a medal's Icon and MedalName keys; icon has a getter but no setter, so only parsing
     * fills it.
     */
    public static class NewMedal extends BaseBean{
        @SerializedName("Icon")
        private String icon;
        @SerializedName("MedalName")
        private String medalName;

        public String getMedalName() {
            return medalName;
        }

        public String getIcon() {
            return icon;
        }

        public void setMedalName(String medalName) {
            this.medalName = medalName;
        }

    }

    /**
     * Maps one video entry; its id key is the uppercase ID, and Duration arrives as a string
     * rather than a number.
     */
    public static class VideoDataBean extends BaseBean {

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

        public void setTitle(String mTitle) {
            this.mTitle = mTitle;
        }

        public String getDescription() {
            return mDescription;
        }

        public void setDescription(String mDescription) {
            this.mDescription = mDescription;
        }

        public String getCoverUrl() {
            return mCoverUrl;
        }

        public void setCoverUrl(String mCoverUrl) {
            this.mCoverUrl = mCoverUrl;
        }

        public String getPlayUrl() {
            return mPlayUrl;
        }

        public void setPlayUrl(String mPlayUrl) {
            this.mPlayUrl = mPlayUrl;
        }

        public String getDuration() {
            return mDuration;
        }

        public void setDuration(String mDuration) {
            this.mDuration = mDuration;
        }

        public String getId() {
            return mId;
        }

        public void setId(String mId) {
            this.mId = mId;
        }

        public String getCate() {
            return mCate;
        }

        public void setCate(String mCate) {
            this.mCate = mCate;
        }
    }

}
