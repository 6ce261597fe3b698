/*
 * One ad entry read by Gson, adding a slot number and an expiry time to the base router bean.
 */
package cn.zennovik.activity.ui.ad.bean;

import cn.zennovik.activity.data.bean.BaseRouterBean;

import com.google.gson.annotations.SerializedName;

public class AdRouterBean extends BaseRouterBean {
    /**
     * Slot the ad belongs to; AppAdHelper maps 1, 2 and 3 to its three page names.
     */
    @SerializedName("Position")
    private int mPosition;

    /**
     * Expiry in seconds; AppAdHelper multiplies it by 1000 before comparing.
     */
    @SerializedName("TimeStamp")
    private long mTimeStamp;

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(long mTimeStamp) {
        this.mTimeStamp = mTimeStamp;
    }
}
