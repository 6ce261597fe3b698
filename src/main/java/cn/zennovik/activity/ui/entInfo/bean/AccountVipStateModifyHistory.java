package cn.zennovik.activity.ui.entInfo.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One change of the membership state (frozen / activated): who changed it, when, and the state it
 * was changed to ("激活" or "冻结").
 */
public class AccountVipStateModifyHistory {

    @SerializedName("Title")
    private String mTitle;
    @SerializedName("Date")
    private String mDate;
    @SerializedName("Status")
    private String mStatus;

    public String getTitle() {
        return mTitle;
    }

    public String getDate() {
        return mDate;
    }

    public String getStatus() {
        return mStatus;
    }
}
