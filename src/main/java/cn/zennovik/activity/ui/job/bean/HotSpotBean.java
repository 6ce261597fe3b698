package cn.zennovik.activity.ui.job.bean;

import cn.stzp.framework.base.model.ListResponse;

import com.google.gson.annotations.SerializedName;

/**
 * A hot area (business district) of a city: its name, centre and radius. The hot-area list answers
 * with one of these as the list holder, its areas in {@link #getDatas()}.
 */
public class HotSpotBean extends ListResponse<HotSpotBean> {

    @SerializedName("Name")
    private String mName;
    /**
     * Centre and radius as the server writes them. They default to "" so that an entry made
     * locally (the whole district) compares equal-safe with the search params.
     */
    @SerializedName("Lat")
    private String mLat = "";
    @SerializedName("Lng")
    private String mLng = "";
    @SerializedName("Radius")
    private String mRadius = "";
    /** City code of the site the area belongs to. */
    @SerializedName("bczpcitycode")
    private String mBczpcitycode;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getLat() {
        return mLat;
    }

    public String getLng() {
        return mLng;
    }

    public String getRadius() {
        return mRadius;
    }

    public String getBczpcitycode() {
        return mBczpcitycode;
    }

    public void setBczpcitycode(String bczpcitycode) {
        mBczpcitycode = bczpcitycode;
    }
}
