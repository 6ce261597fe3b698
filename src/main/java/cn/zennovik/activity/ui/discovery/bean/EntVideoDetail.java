/*
 * Gson model for one company video's detail. It holds the company's identity and logo, the video's
 * title, description, cover, play URL, duration, category and view count, a contact person and
 * title, a share URL, a job count, and a list of other videos. Each private field binds to its
 * JSON key through @SerializedName, while JobCount has no annotation and binds by its own name.
 * The nested OtherVideoInfoBean entries reuse most of the same keys with looser types, so one key
 * can map to different Java types at the two levels.
 */
package cn.zennovik.activity.ui.discovery.bean;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EntVideoDetail extends BaseBean {

    /**
     * A String here but an int in OtherVideoInfoBean, so the same company id has two types in one
     * response; compare the two as text, or parse one first.
     */
    @SerializedName("EntSn")
    private String mEntSn;
    @SerializedName("EntName")
    private String mEntName;
    @SerializedName("EntLogo")
    private String mEntLogo;
    /**
     * Primitive int: an absent key gives 0, and a value Gson cannot read as an integer makes the
     * whole parse fail.
     */
    @SerializedName("ID")
    private int mID;
    @SerializedName("Title")
    private String mTitle;
    @SerializedName("Description")
    private String mDescription;
    /**
     * The keys are spelled CoverURL and PlayURL, unlike CoverUrl and PlayUrl in
     * EntDetailBean.VideoDataBean; each annotation must match the JSON exactly, case included.
     */
    @SerializedName("CoverURL")
    private String mCoverURL;
    @SerializedName("PlayURL")
    private String mPlayURL;
    /**
     * Kept as text, and nothing in this class parses it.
     */
    @SerializedName("Duration")
    private String mDuration;
    /**
     * Primitive ints: CateId and ViewCount both read 0 when their keys are absent.
     */
    @SerializedName("CateId")
    private int mCateId;
    @SerializedName("ViewCount")
    private int mViewCount;
    /**
     * Declared as Object, so Gson stores whatever the JSON holds: a String, a Double for any
     * number, a Boolean, a List, or a map for an object, with null left as null. Callers must
     * check the runtime type before casting.
     */
    @SerializedName("PlayAuth")
    private Object mPlayAuth;
    /**
     * VideoId and ID are two separate keys, a string and an int, and this class never relates one
     * to the other.
     */
    @SerializedName("VideoId")
    private String mVideoId;
    @SerializedName("Cate")
    private String mCate;
    /**
     * The JSON keys contain underscores, so these annotations are what map them to the field
     * names.
     */
    @SerializedName("Ent_Contact_People")
    private String mEntContactPeople;
    @SerializedName("Ent_Contact_Title")
    private String mEntContactTitle;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("OtherVideoInfo")
    private java.util.List<OtherVideoInfoBean> mOtherVideoInfo;
    /**
     * Public and unannotated, so Gson fills it from a key named JobCount.
     */
    public String JobCount;

    public int getID() {
        return mID;
    }

    public void setID(int ID) {
        this.mID = ID;
    }

    public String getEntSn() {
        return mEntSn;
    }

    /**
     * Takes a String, so matching against an OtherVideoInfoBean's int needs a conversion:
     * String.valueOf(12) equals "12".
     */
    public void setEntSn(String EntSn) {
        this.mEntSn = EntSn;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String EntName) {
        this.mEntName = EntName;
    }

    public String getEntLogo() {
        return mEntLogo;
    }

    public void setEntLogo(String EntLogo) {
        this.mEntLogo = EntLogo;
    }

    public int getCateId() {
        return mCateId;
    }

    public void setCateId(int CateId) {
        this.mCateId = CateId;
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

    public String getCoverURL() {
        return mCoverURL;
    }

    public void setCoverURL(String CoverURL) {
        this.mCoverURL = CoverURL;
    }

    public String getPlayURL() {
        return mPlayURL;
    }

    public void setPlayURL(String PlayURL) {
        this.mPlayURL = PlayURL;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String Duration) {
        this.mDuration = Duration;
    }

    public int getViewCount() {
        return mViewCount;
    }

    public void setViewCount(int ViewCount) {
        this.mViewCount = ViewCount;
    }

    /**
     * Returns the raw value Gson built, whose type depends on the JSON; see mPlayAuth.
     */
    public Object getPlayAuth() {
        return mPlayAuth;
    }

    public void setPlayAuth(Object PlayAuth) {
        this.mPlayAuth = PlayAuth;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public void setVideoId(String VideoId) {
        this.mVideoId = VideoId;
    }

    public String getCate() {
        return mCate;
    }

    public void setCate(String Cate) {
        this.mCate = Cate;
    }

    public String getEntContactPeople() {
        return mEntContactPeople;
    }

    public void setEntContactPeople(String EntContactPeople) {
        this.mEntContactPeople = EntContactPeople;
    }

    public String getEntContactTitle() {
        return mEntContactTitle;
    }

    public void setEntContactTitle(String EntContactTitle) {
        this.mEntContactTitle = EntContactTitle;
    }

    public List<OtherVideoInfoBean> getOtherVideoInfo() {
        return mOtherVideoInfo;
    }

    public void setOtherVideoInfo(List<OtherVideoInfoBean> OtherVideoInfo) {
        this.mOtherVideoInfo = OtherVideoInfo;
    }

    @SerializedName("ShareUrl")
    String mShareUrl;
    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.mShareUrl = shareUrl;
    }


    public String getJobCount() {
        return JobCount;
    }

    public void setJobCount(String jobCount) {
        JobCount = jobCount;
    }
    /**
     * Entry of the OtherVideoInfo list. Here EntSn is an int, and OtherVideoInfo,
     * Ent_Contact_People and Ent_Contact_Title are Object, so those nested values come back in
     * whatever raw type the JSON holds.
     */
    public static class OtherVideoInfoBean {

        /**
         * Must be a JSON number or numeric text, unlike the String in the parent.
         */
        @SerializedName("EntSn")
        private int mEntSn;
        @SerializedName("EntName")
        private String mEntName;
        @SerializedName("EntLogo")
        private String mEntLogo;
        @SerializedName("ID")
        private int mID;
        @SerializedName("Title")
        private String mTitle;
        @SerializedName("Description")
        private String mDescription;
        @SerializedName("CoverURL")
        private String mCoverURL;
        @SerializedName("PlayURL")
        private String mPlayURL;
        @SerializedName("Duration")
        private String mDuration;
        @SerializedName("CateId")
        private int mCateId;
        @SerializedName("ViewCount")
        private int mViewCount;
        @SerializedName("PlayAuth")
        private Object mPlayAuth;
        @SerializedName("VideoId")
        private String mVideoId;
        /**
         * An Object rather than a list of beans, so a nested value here stays as raw Gson values
         * such as a List, a map or null, and is never turned into OtherVideoInfoBean.
         */
        @SerializedName("OtherVideoInfo")
        private Object mOtherVideoInfo;
        @SerializedName("Cate")
        private String mCate;
        /**
         * Object here, while the parent declares both of these as String; a JSON string still
         * arrives as a String, and any other value keeps its raw type.
         */
        @SerializedName("Ent_Contact_People")
        private Object mEntContactPeople;
        @SerializedName("Ent_Contact_Title")
        private Object mEntContactTitle;

        public int getID() {
            return mID;
        }

        public void setID(int ID) {
            this.mID = ID;
        }

        public int getEntSn() {
            return mEntSn;
        }

        public void setEntSn(int EntSn) {
            this.mEntSn = EntSn;
        }

        public String getEntName() {
            return mEntName;
        }

        public void setEntName(String EntName) {
            this.mEntName = EntName;
        }

        public String getEntLogo() {
            return mEntLogo;
        }

        public void setEntLogo(String EntLogo) {
            this.mEntLogo = EntLogo;
        }

        public int getCateId() {
            return mCateId;
        }

        public void setCateId(int CateId) {
            this.mCateId = CateId;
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

        public String getCoverURL() {
            return mCoverURL;
        }

        public void setCoverURL(String CoverURL) {
            this.mCoverURL = CoverURL;
        }

        public String getPlayURL() {
            return mPlayURL;
        }

        public void setPlayURL(String PlayURL) {
            this.mPlayURL = PlayURL;
        }

        public String getDuration() {
            return mDuration;
        }

        public void setDuration(String Duration) {
            this.mDuration = Duration;
        }

        public int getViewCount() {
            return mViewCount;
        }

        public void setViewCount(int ViewCount) {
            this.mViewCount = ViewCount;
        }

        public Object getPlayAuth() {
            return mPlayAuth;
        }

        public void setPlayAuth(Object PlayAuth) {
            this.mPlayAuth = PlayAuth;
        }

        public String getVideoId() {
            return mVideoId;
        }

        public void setVideoId(String VideoId) {
            this.mVideoId = VideoId;
        }

        public Object getOtherVideoInfo() {
            return mOtherVideoInfo;
        }

        public void setOtherVideoInfo(Object OtherVideoInfo) {
            this.mOtherVideoInfo = OtherVideoInfo;
        }

        public String getCate() {
            return mCate;
        }

        public void setCate(String Cate) {
            this.mCate = Cate;
        }

        public Object getEntContactPeople() {
            return mEntContactPeople;
        }

        public void setEntContactPeople(Object EntContactPeople) {
            this.mEntContactPeople = EntContactPeople;
        }

        public Object getEntContactTitle() {
            return mEntContactTitle;
        }

        public void setEntContactTitle(Object EntContactTitle) {
            this.mEntContactTitle = EntContactTitle;
        }
    }
}
