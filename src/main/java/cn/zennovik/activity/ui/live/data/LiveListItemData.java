/*
 * Gson maps one entry of a live list from JSON into private fields by their @SerializedName keys,
 * and the getters and setters pass values through unchanged. Keys missing from the JSON leave ints
 * and longs at 0 and strings at null, so a 0 status or state may be either a real 0 or an absent
 * key.
 */
package cn.zennovik.activity.ui.live.data;

import com.google.gson.annotations.SerializedName;

public class LiveListItemData {

    /**
     * id : 18 直播id(发起直播请求的语音消息要报这个id)
     * title : 3.13测试直播  标题名称
     * startTime : 1584080629000 开始时间
     * status : 0     未直播
     * state : 1  //当前直播的状态，1直播中，3直播结束直播中
     */

    @SerializedName("id")
    private int mId;
    /**
     * id is an int while roomId is a separate string; TIMLiveRoomDetail reads the same id key as a
     * String.
     */
    @SerializedName("roomId")
    private String mRoomId;
    @SerializedName("title")
    private String mTitle;
    /**
     * Held as a long because values like the sample 1584080629000 exceed the int maximum of
     * 2147483647.
     */
    @SerializedName("startTime")
    private long mStartTime;
    /**
     * status and state are distinct keys stored side by side; neither getter derives from the
     * other.
     */
    @SerializedName("status")
    private int mStatus;
    @SerializedName("state")
    private int mState;
    @SerializedName("coverPicUrl")
    private String mCoverPicUrl;
    @SerializedName("recordUrl")
    private String mRecordUrl;
    @SerializedName("jobCount")
    private int mJobCount;
    /**
     * pushUrl, accelerateUrl and recordUrl are stored as received, with no format check.
     */
    @SerializedName("pushUrl")
    private String mPushUrl;
    @SerializedName("accelerateUrl")
    private String mAccelerateUrl;

    public int getId() {
        return mId;
    }

    public void setId(int Id) {
        mId = Id;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public void setRoomId(String RoomId) {
        mRoomId = RoomId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String Title) {
        mTitle = Title;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long StartTime) {
        mStartTime = StartTime;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int Status) {
        mStatus = Status;
    }

    public int getState() {
        return mState;
    }

    public void setState(int State) {
        mState = State;
    }

    public String getCoverPicUrl() {
        return mCoverPicUrl;
    }

    public void setCoverPicUrl(String CoverPicUrl) {
        mCoverPicUrl = CoverPicUrl;
    }

    public String getRecordUrl() {
        return mRecordUrl;
    }

    public void setRecordUrl(String RecordUrl) {
        mRecordUrl = RecordUrl;
    }

    public int getJobCount() {
        return mJobCount;
    }

    public void setJobCount(int JobCount) {
        mJobCount = JobCount;
    }

    public String getPushUrl() {
        return mPushUrl;
    }

    public void setPushUrl(String PushUrl) {
        mPushUrl = PushUrl;
    }

    public String getAccelerateUrl() {
        return mAccelerateUrl;
    }

    public void setAccelerateUrl(String AccelerateUrl) {
        mAccelerateUrl = AccelerateUrl;
    }
}
