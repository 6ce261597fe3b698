package cn.zennovik.activity.analysis;

import com.google.gson.annotations.SerializedName;

/**
 * A talent tag of a job category. Type "1", "2" and "3" are the three tag groups (experience,
 * industry, strengths); "-1" marks a group heading made on the client.
 */
public class AnalysisTag {
    @SerializedName("Name")
    private String mName;
    @SerializedName("Type")
    private String mType;

    public AnalysisTag(String name, String type) {
        mName = name;
        mType = type;
    }

    public String getName() {
        return mName;
    }

    public String getType() {
        return mType;
    }
}
