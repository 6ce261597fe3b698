package cn.zennovik.activity.data.bean;

/**
 * One page of a banner carousel: a picture from a URL or a local drawable, and the web page a tap
 * opens.
 */
public class AppBanner {
    private String mName;
    private String mPicUrl;
    private String mWebUrl;
    /*本地图片, -1 表示使用 mPicUrl*/
    private int mResUrl = -1;

    public AppBanner(String picUrl, String webUrl) {
        mPicUrl = picUrl;
        mWebUrl = webUrl;
    }

    public AppBanner(String picUrl, String webUrl, int resUrl) {
        this(picUrl, webUrl);
        mResUrl = resUrl;
    }

    public String getName() {
        return mName;
    }

    public String getPicUrl() {
        return mPicUrl;
    }

    public String getWebUrl() {
        return mWebUrl;
    }

    public int getResUrl() {
        return mResUrl;
    }
}
