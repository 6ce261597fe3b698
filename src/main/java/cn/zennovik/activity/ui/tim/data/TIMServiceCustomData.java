package cn.zennovik.activity.ui.tim.data;

import com.google.gson.annotations.SerializedName;

/**
 * The human service agent a chat is handed over to: its IM user id and display name.
 */
public class TIMServiceCustomData {
    @SerializedName("UserId")
    private String userId;
    @SerializedName("UserName")
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
