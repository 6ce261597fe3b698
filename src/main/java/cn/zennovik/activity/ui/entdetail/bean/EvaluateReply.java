package cn.zennovik.activity.ui.entdetail.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A reply under a review, by a job seeker (SnType 0, Sex 1/2) or a company (SnType not 0); it
 * carries the first replies to itself and their total count.
 */
public class EvaluateReply {

    @SerializedName("Sn")
    private String mSn;
    @SerializedName("SnType")
    private int mSnType;
    @SerializedName("Sex")
    private int mSex;
    @SerializedName("Name")
    private String mName;
    @SerializedName("Avatar")
    private String mAvatar;
    @SerializedName("AddDate")
    private String mAddDate;
    @SerializedName("Content")
    private String mContent;
    @SerializedName("RateList")
    private List<EvaluateReply> mRateList;
    @SerializedName("RateCount")
    private int mRateCount;

    public String getSn() {
        return mSn;
    }

    public int getSnType() {
        return mSnType;
    }

    public int getSex() {
        return mSex;
    }

    public String getName() {
        return mName;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public String getAddDate() {
        return mAddDate;
    }

    public String getContent() {
        return mContent;
    }

    public List<EvaluateReply> getRateList() {
        return mRateList;
    }

    public int getRateCount() {
        return mRateCount;
    }
}
