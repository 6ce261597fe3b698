/*
 * Describes one live broadcast entry parsed by Gson through lowercase @SerializedName keys. It
 * implements Serializable so Java serialization can write it whole. Its accessors do no checks,
 * and although the three constants name values for state, no code here compares state against
 * them.
 */
package cn.zennovik.activity.ui.entInfo.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TIMLiveItem implements Serializable {
    // 直播正在直播中
    public static final int LIVE_STATUS_LIVE = 1;
    // 直播预约中
    public static final int LIVE_STATUS_PENDING = 2;
    // 直播已结束
    public static final int LIVE_STATUS_FINISH = 3;

    @SerializedName("id")
    private String id;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("title")
    private String title;
    /**
     * Starts as an empty string, so an entry built without this key, or parsed from JSON lacking
     * it, yields "" rather than null; setEntSn can still store null.
     */
    @SerializedName("entSn")
    private String entSn = "";
    @SerializedName("entName")
    private String entName;
    /**
     * startTime and endTime are longs with no unit stated in this class, and nothing here checks
     * that endTime follows startTime.
     */
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("endTime")
    private long endTime;
    /**
     * Defaults to 0 when absent, which matches none of the three LIVE_STATUS constants.
     */
    @SerializedName("state")
    private int state;
    @SerializedName("coverPicUrl")
    private String coverPicUrl;
    @SerializedName("recordUrl")
    private String recordUrl;
    @SerializedName("jobCount")
    private int jobCount;
    @SerializedName("tag")
    private String tag;
    /**
     * Bound to the key isReserve and read through isIsReserve, the same is-prefix pattern as the
     * other boolean getters in this package.
     */
    @SerializedName("isReserve")
    private boolean isReserve;
    @SerializedName("playRtmpUrl")
    private String playRtmpUrl;
    public String accelerateUrl;
    @SerializedName("playFlvUrl")
    private String playFlvUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getEntSn() {
        return entSn;
    }

    public void setEntSn(String entSn) {
        this.entSn = entSn;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public int getJobCount() {
        return jobCount;
    }

    public void setJobCount(int jobCount) {
        this.jobCount = jobCount;
    }

    public boolean isIsReserve() {
        return isReserve;
    }

    public void setIsReserve(boolean isReserve) {
        this.isReserve = isReserve;
    }

    public String getPlayRtmpUrl() {
        return playRtmpUrl;
    }

    public void setPlayRtmpUrl(String playRtmpUrl) {
        this.playRtmpUrl = playRtmpUrl;
    }

    public String getAccelerateUrl() {
        return accelerateUrl;
    }

    public void setAccelerateUrl(String accelerateUrl) {
        this.accelerateUrl = accelerateUrl;
    }

    public String getPlayFlvUrl() {
        return playFlvUrl;
    }

    public void setPlayFlvUrl(String playFlvUrl) {
        this.playFlvUrl = playFlvUrl;
    }
}
