/*
 * Per-conversation settings bean decoded with Gson. The SerializedName annotations map capitalized
 * JSON keys such as IsTop onto the private m-prefixed fields. When a key is missing, its boolean
 * stays false and its string stays null.
 */
package cn.zennovik.activity.ui.im.bean;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class IMSetting extends BaseBean {
    /**
     * Gson matches the annotation value, so a field can be renamed freely, but changing the
     * annotated key stops that value from being decoded.
     */
    @SerializedName("IsFriend")
    private boolean mIsFriend;

    @SerializedName("Title")
    private String mTitle;

    @SerializedName("Url")
    private String mUrl;

    @SerializedName("Info")
    private String mInfo;

    @SerializedName("IsTop")
    private boolean mIsTop;

    @SerializedName("IsBlack")
    private boolean mIsBlack;

    @SerializedName("Position")
    private String mPosition;

    @SerializedName("EntSn")
    private String mEntSn;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String info) {
        mInfo = info;
    }

    /**
     * The accessors drop the "Is" prefix: key IsTop is read through isTop and written through
     * setTop.
     */
    public boolean isTop() {
        return mIsTop;
    }

    public void setTop(boolean top) {
        mIsTop = top;
    }

    public boolean isBlack() {
        return mIsBlack;
    }

    public void setBlack(boolean black) {
        mIsBlack = black;
    }

    public String getPosition() {
        return mPosition;
    }

    public void setPosition(String position) {
        mPosition = position;
    }

    public boolean isFriend() {
        return mIsFriend;
    }

    public void setFriend(boolean friend) {
        mIsFriend = friend;
    }

    public String getEntSn() {
        return mEntSn;
    }

    public void setEntSn(String entSn) {
        mEntSn = entSn;
    }
}
