/*
 * A generic Gson envelope pairing a total "Count" with a "Data" list of T. Both are left unset (0
 * and null) when the keys are missing.
 */
package cn.zennovik.activity.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JsonResultWithCount<T> {
    @SerializedName("Count")
    public int mCount;
    @SerializedName("Data")
    public ArrayList<T> mData;

    public JsonResultWithCount() {
    }

    public int getCount() {
        return mCount;
    }

    public ArrayList<T> getData() {
        return mData;
    }
}
