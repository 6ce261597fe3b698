/*
 * Gson reads one audience entry identified by entSn and entAccountId from JSON into private fields
 * named by each @SerializedName, and plain getters and setters expose them without checks. Missing
 * keys leave 0, false or null.
 */
package cn.zennovik.activity.ui.live.data;

import com.google.gson.annotations.SerializedName;

public class LiveEntAudienceData {

    /**
     * entName : test account
     * entContectPeople : test
     * isForbidSendMsg : false
     * sortTime: 1578973055000
     */

    @SerializedName("userId")
    private String userId;
    @SerializedName("logo")
    private String logo;
    @SerializedName("entName")
    private String entName;
    @SerializedName("entContectPeople")
    private String entContectPeople;
    @SerializedName("isForbidSendMsg")
    private boolean isForbidSendMsg;
    @SerializedName("isOnline")
    private boolean isOnline;
    /**
     * sortTime is a String although the sample value is numeric; Gson's string reading accepts a
     * JSON number and keeps its digits as text, so callers must parse it before comparing or
     * sorting.
     */
    @SerializedName("sortTime")
    private String sortTime;

    /**
     * entSn is text, while entAccountId must be a whole JSON number within int range.
     */
    @SerializedName("entSn")
    private String entSn;
    @SerializedName("entAccountId")
    private int entAccountId;

    public String getEntSn() {
        return entSn;
    }

    public void setEntSn(String entSn) {
        this.entSn = entSn;
    }

    public int getEntAccountId() {
        return entAccountId;
    }

    public void setEntAccountId(int entAccountId) {
        this.entAccountId = entAccountId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getEntContectPeople() {
        return entContectPeople;
    }

    public void setEntContectPeople(String entContectPeople) {
        this.entContectPeople = entContectPeople;
    }

    /**
     * The getter keeps the doubled Is; the JSON key stays isForbidSendMsg.
     */
    public boolean isIsForbidSendMsg() {
        return isForbidSendMsg;
    }

    public void setIsForbidSendMsg(boolean isForbidSendMsg) {
        this.isForbidSendMsg = isForbidSendMsg;
    }

    public boolean isOnline() {
        return isOnline;
    }

    /**
     * Assigns the isOnline field, which Gson fills straight from the isOnline key without calling
     * this setter.
     */
    public void setOnline(boolean online) {
        isOnline = online;
    }

    public String getSortTime() {
        return sortTime;
    }

    public void setSortTime(String sortTime) {
        this.sortTime = sortTime;
    }
}
