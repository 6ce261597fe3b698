package cn.zennovik.activity.ui.job.activity;

import com.google.gson.annotations.SerializedName;

/**
 * Where the geocoder puts a city: longitude and latitude of its centre.
 */
public class TianDiTuCity {

    @SerializedName("lon")
    public double lon;
    @SerializedName("lat")
    public double lat;
}
