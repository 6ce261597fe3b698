package cn.zennovik.activity.ui.live.data;

import com.google.gson.annotations.SerializedName;

/**
 * One of the live server's cover pictures a new live room can use: its id (sent when the room is
 * created) and the picture's URL.
 */
public class LiveCoverItemData {

    @SerializedName("id")
    private int mId;
    @SerializedName("url")
    private String mUrl;

    public int getId() {
        return mId;
    }

    public String getUrl() {
        return mUrl;
    }
}
