/*
 * Holds three int values for a small, middle and big picture, filled either by Gson from the JSON
 * keys SmallPicUrl, MiddlePicUrl and BigPicUrl or through the constructor, then read or replaced
 * through plain getters and setters.
 */
package cn.zennovik.activity.ui.home.home.bean;

import com.google.gson.annotations.SerializedName;

public class FuncSecMenuPlaceHolder {

    /**
     * Despite the key names these fields are ints, so Gson needs a numeric JSON value for each
     * key, and a non-numeric string makes the parse fail.
     */
    @SerializedName("SmallPicUrl")
    private int mSmallPicUrl;
    @SerializedName("MiddlePicUrl")
    private int mMiddlePicUrl;
    @SerializedName("BigPicUrl")
    private int mBigPicUrl;

    public FuncSecMenuPlaceHolder(int smallPicUrl, int middlePicUrl, int bigPicUrl) {
        mSmallPicUrl = smallPicUrl;
        mMiddlePicUrl = middlePicUrl;
        mBigPicUrl = bigPicUrl;
    }

    public int getBigPicUrl() {
        return mBigPicUrl;
    }

    public void setBigPicUrl(int bigPicUrl) {
        mBigPicUrl = bigPicUrl;
    }

    public int getMiddlePicUrl() {
        return mMiddlePicUrl;
    }

    public void setMiddlePicUrl(int middlePicUrl) {
        mMiddlePicUrl = middlePicUrl;
    }

    public int getSmallPicUrl() {
        return mSmallPicUrl;
    }

    public void setSmallPicUrl(int smallPicUrl) {
        mSmallPicUrl = smallPicUrl;
    }
}
