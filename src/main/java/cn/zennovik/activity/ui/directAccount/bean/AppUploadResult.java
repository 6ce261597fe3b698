package cn.zennovik.activity.ui.directAccount.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An uploaded picture: the path the server keeps (sent back with the account) and the full URL
 * that shows it.
 */
public class AppUploadResult {

    @SerializedName("Url")
    private String mUrl;
    @SerializedName("FullPicUrl")
    private String mFullPicUrl;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getFullPicUrl() {
        return mFullPicUrl;
    }

    public void setFullPicUrl(String fullPicUrl) {
        mFullPicUrl = fullPicUrl;
    }
}
