/*
 * Gson model of one points-mall gift. Each field maps by @SerializedName to a capitalised JSON
 * key, so renaming a Java field does not change the JSON it reads. Only getters exist, so values
 * come from deserialization.
 */
package cn.zennovik.activity.ui.mission.data;

import com.google.gson.annotations.SerializedName;

/**
 * One gift of the points mall, e.g. {"Id":1,"Name":"特殊求职码","Pic":"...","Info":"详情","Integral":10}.
 */
public class MallData {
    @SerializedName("Id")
    private int mId;
    @SerializedName("Name")
    private String mName;
    @SerializedName("Pic")
    private String mPic;
    @SerializedName("Info")
    private String mInfo;
    /**
     * Points value of the gift as an int; 0 when the key is absent.
     */
    @SerializedName("Integral")
    private int mIntegral;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getPic() {
        return mPic;
    }

    public String getInfo() {
        return mInfo;
    }

    public int getIntegral() {
        return mIntegral;
    }
}
