/*
 * Gson fills one audience entry from JSON by the exact key in each @SerializedName, and every
 * field is exposed through a plain getter and setter with no checks. A key absent from the JSON
 * leaves its field at 0, false or null.
 */
package cn.zennovik.activity.ui.live.data;

import com.google.gson.annotations.SerializedName;

public class LiveEmpAudienceData {

    /**
     * JwSn : 439088
     * JwName : 测试
     * Info : 哟哟
     * IsForbidSendMsg : false
     * jobSn: 3332
     * jobName: 测试简历
     * resSn: 222
     * resSex: 0
     */

    @SerializedName("logo")
    private String mLogo;
    /**
     * Gson matches keys case-sensitively, so only these lowercase names are read; capitalized keys
     * like JwSn in the sample above would be ignored.
     */
    @SerializedName("userId")
    private String mUserId;
    /**
     * jwSn, jobSn and resSn are ints while userId is a string, so the numeric ids must arrive as
     * whole numbers that fit in an int.
     */
    @SerializedName("jwSn")
    private int mJwSn;
    @SerializedName("jwName")
    private String mJwName;
    @SerializedName("info")
    private String mInfo;
    @SerializedName("isForbidSendMsg")
    private boolean mIsForbidSendMsg;
    @SerializedName("jobSn")
    private int mJobSn;
    @SerializedName("jobName")
    private String mJobName;
    @SerializedName("isOnline")
    private boolean mIsOnline;
    @SerializedName("resSn")
    private int mResSn;
    @SerializedName("resSex")
    private int mResSex;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String UserId) {
        mUserId = UserId;
    }

    public String getLogo() {
        return mLogo;
    }

    public void setLogo(String Logo) {
        mLogo = Logo;
    }

    public int getJwSn() {
        return mJwSn;
    }

    public void setJwSn(int JwSn) {
        mJwSn = JwSn;
    }

    public String getJwName() {
        return mJwName;
    }

    public void setJwName(String JwName) {
        mJwName = JwName;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String Info) {
        mInfo = Info;
    }

    /**
     * The doubled Is in isIsForbidSendMsg follows from the field name; the JSON key is
     * isForbidSendMsg regardless.
     */
    public boolean isIsForbidSendMsg() {
        return mIsForbidSendMsg;
    }

    public void setIsForbidSendMsg(boolean IsForbidSendMsg) {
        mIsForbidSendMsg = IsForbidSendMsg;
    }

    public int getJobSn() {
        return mJobSn;
    }

    public void setJobSn(int JobSn) {
        mJobSn = JobSn;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String JobName) {
        mJobName = JobName;
    }

    /**
     * isOnline and setOnline pair with the isOnline key, but Gson sets the field directly and does
     * not call them.
     */
    public boolean isOnline() {
        return mIsOnline;
    }

    public void setOnline(boolean Online) {
        mIsOnline = Online;
    }

    public int getResSn() {
        return mResSn;
    }

    public void setResSn(int ResSn) {
        mResSn = ResSn;
    }

    public int getResSex() {
        return mResSex;
    }

    public void setResSex(int ResSex) {
        mResSex = ResSex;
    }
}
