/*
 * Gson fills one live room's full detail from JSON into private fields named by each
 * @SerializedName, and getters and setters pass values through untouched. Because every field is a
 * String, int, long or boolean, Java serialization carries the whole object. Absent or null keys
 * leave strings null and numbers or booleans at 0 or false. The one derived value is getIMID,
 * which builds an id from entSn.
 */
package cn.zennovik.activity.ui.live.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
* roomId : null         腾讯直播房间id
* title : share111      直播间名称
* reserveCount : 8
  预约人数
* viewCount : 1
    浏览人数
* jwApplyCount : 1
    投递简历预约
* collCount : 6
    关注的人数
* status : 0     当前轮播状态
* state : 3     直播间的可操作状态   1：直播中   3：结束直播   其他还没完善
* startTime : 1585368000000
* endTime : null
* jobCount : 2      直播间职位总数
* isAttention :true 是否已关注
* entSn :  字符串格式
* isReserve：是否已经预约
* */

public class TIMLiveRoomDetail implements Serializable {

    /**
     * id is a String here, whereas LiveListItemData reads the same key as an int; a numeric JSON
     * id is kept as its digit text.
     */
    @SerializedName("id")
    private String mId;
    /**
     * roomId is a separate key from id, and the sample above shows it may arrive as null.
     */
    @SerializedName("roomId")
    private String mRoomId;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("tag")
    private String mTag;
    @SerializedName("entName")
    private String mEntName;
    @SerializedName("entLogo")
    private String mEntLogo;
    @SerializedName("reserveCount")
    private int mReserveCount;//预约直播次数
    @SerializedName("viewCount")
    private int mViewCount;//浏览人数
    /**
     * Gson accepts either collCount or callCount for this field; if both appear, the one read last
     * in the JSON wins.
     */
    @SerializedName(value = "collCount", alternate = "callCount")
    private int mCollCount;
    @SerializedName("status")
    private int mStatus;//0 未开始 1进行中 2已暂停 3已结束
    @SerializedName("state")
    private int mState;//1直播中，3结束直播中
    @SerializedName("startTime")
    private long mStartTime;
    /**
     * A JSON null, as in the sample endTime, leaves this primitive at 0, so 0 is what a null
     * endTime reads as.
     */
    @SerializedName("endTime")
    private long endTime;
    @SerializedName("coverPicUrl")
    private String mCoverPicUrl;
    /**
     * jobCount is an int read directly from the JSON, not counted from any list here.
     */
    @SerializedName("jobCount")
    private int mJobCount;
    @SerializedName("shareUrl")
    private String mShareUrl;
    /**
     * pushUrl and accelerateUrl are stored as received, with no check of their format.
     */
    @SerializedName("pushUrl")
    private String mPushUrl;
    @SerializedName("accelerateUrl")
    private String mAccelerateUrl;
    @SerializedName("recordUrl")
    private String mRecordUrl;
    /**
     * timeNow arrives with the rest of the detail and is only stored; nothing here compares it
     * with startTime or endTime.
     */
    @SerializedName("timeNow")
    private long timeNow;
    /**
     * isAttention and isReserve are primitives, so missing keys read as false.
     */
    @SerializedName("isAttention")
    private boolean isAttention;
    @SerializedName("isReserve")
    private boolean isReserve;
    /**
     * entSn is a string and feeds getIMID below.
     */
    @SerializedName("entSn")
    private String entSn;
    @SerializedName("jwApplyCount")
    private int mJwApplyCount;
    /**
     * The three play URLs are separate keys, each stored independently; none is chosen or derived
     * from another.
     */
    @SerializedName("playRtmpUrl")
    private String playRtmpUrl;
    @SerializedName("playFlvUrl")
    private String playFlvUrl;
    @SerializedName("playM3U8Url")
    private String playM3U8Url;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String entName) {
        mEntName = entName;
    }

    public String getEntLogo() {
        return mEntLogo;
    }

    public void setEntLogo(String entLogo) {
        mEntLogo = entLogo;
    }

    public int getReserveCount() {
        return mReserveCount;
    }

    public void setReserveCount(int reserveCount) {
        mReserveCount = reserveCount;
    }

    public int getViewCount() {
        return mViewCount;
    }

    public void setViewCount(int viewCount) {
        mViewCount = viewCount;
    }

    public int getJwApplyCount() {
        return mJwApplyCount;
    }

    public void setJwApplyCount(int jwApplyCount) {
        mJwApplyCount = jwApplyCount;
    }

    public int getCollCount() {
        return mCollCount;
    }

    public void setCollCount(int collCount) {
        mCollCount = collCount;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getCoverPicUrl() {
        return mCoverPicUrl;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        mCoverPicUrl = coverPicUrl;
    }

    public int getJobCount() {
        return mJobCount;
    }

    public void setJobCount(int jobCount) {
        mJobCount = jobCount;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        mShareUrl = shareUrl;
    }

    public String getPushUrl() {
        return mPushUrl;
    }

    public void setPushUrl(String pushUrl) {
        mPushUrl = pushUrl;
    }

    public String getAccelerateUrl() {
        return mAccelerateUrl;
    }

    public void setAccelerateUrl(String accelerateUrl) {
        mAccelerateUrl = accelerateUrl;
    }

    public String getRecordUrl() {
        return mRecordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        mRecordUrl = recordUrl;
    }

    public long getTimeNow() {
        return timeNow;
    }

    public void setTimeNow(long timeNow) {
        this.timeNow = timeNow;
    }

    public boolean isAttention() {
        return isAttention;
    }

    /**
     * setAttention writes isAttention; Gson sets the field directly without calling it.
     */
    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public String getEntSn() {
        return entSn;
    }

    public void setEntSn(String entSn) {
        this.entSn = entSn;
    }

    public String getPlayRtmpUrl() {
        return playRtmpUrl;
    }

    public void setPlayRtmpUrl(String playRtmpUrl) {
        this.playRtmpUrl = playRtmpUrl;
    }

    public String getPlayFlvUrl() {
        return playFlvUrl;
    }

    public void setPlayFlvUrl(String playFlvUrl) {
        this.playFlvUrl = playFlvUrl;
    }

    public String getPlayM3U8Url() {
        return playM3U8Url;
    }

    public void setPlayM3U8Url(String playM3U8Url) {
        this.playM3U8Url = playM3U8Url;
    }

    /**
     * The getter keeps the doubled Is of the field name; the JSON key stays isReserve.
     */
    public boolean isIsReserve() {
        return isReserve;
    }

    public void setIsReserve(boolean isReserve) {
        this.isReserve = isReserve;
    }

    /**
     * Prefixes entSn with "ent": entSn "1024" gives "ent1024". String concatenation turns a null
     * entSn into "entnull", so the result is never null even when entSn is missing.
     */
    public String getIMID(){
        return "ent"+entSn;
    }
}
