/*
 * Holds a has-video flag and a share address, with the JSON keys set through Gson's
 * @SerializedName.
 */
package cn.zennovik.activity.ui.discovery.bean;

import com.google.gson.annotations.SerializedName;

public class Polymerization {

    @SerializedName("HasVideo")
    private boolean mHasVideo;
    /**
     * The key is lowercase shareUrl while HasVideo is capitalized; the annotations, not the
     * m-prefixed field names, decide the keys.
     */
    @SerializedName("shareUrl")
    private String mShareUrl;

    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        mShareUrl = shareUrl;
    }

    public boolean isHasVideo() {
        return mHasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        mHasVideo = hasVideo;
    }
}
