package cn.zennovik.activity.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A feedback category; its code is sent as CategoryCode with the feedback.
 */
public class FeedbackTypeData {
    @SerializedName("Code")
    private String mCode;
    @SerializedName("Name")
    private String mName;

    public String getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }
}
