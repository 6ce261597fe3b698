/*
 * Gson fills the fields by the JSON keys in the annotations. The class only exposes getters, so a
 * review is read-only once parsed.
 */
package cn.zennovik.activity.ui.entdetail.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A job seeker's review of the company: overall score 1..5, comma-separated tags, text, likes and
 * replies.
 */
public class EvaluateEnterprise {

    @SerializedName("Name")
    private String mName;
    @SerializedName("Avatar")
    private String mAvatar;
    @SerializedName("IsAnonymous")
    private boolean mAnonymous;
    @SerializedName("AddDate")
    private String mAddDate;
    @SerializedName("Content")
    private String mContent;
    /**
     * A plain int: a missing key leaves it 0, outside the 1..5 range.
     */
    @SerializedName("Overall")
    private int mOverall;
    /**
     * Kept as one raw string; splitting on commas is left to whoever reads getTag.
     */
    @SerializedName("Tag")
    private String mTag;
    @SerializedName("LikeNum")
    private int mLikeNum;
    /**
     * Missing boolean keys read as false, so a review without IsLiked shows as not liked.
     */
    @SerializedName("IsLiked")
    private boolean mLiked;
    @SerializedName("CommentNum")
    private int mCommentNum;
    @SerializedName("IsRead")
    private boolean mRead;

    public String getName() {
        return mName;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public boolean isAnonymous() {
        return mAnonymous;
    }

    public String getAddDate() {
        return mAddDate;
    }

    public String getContent() {
        return mContent;
    }

    public int getOverall() {
        return mOverall;
    }

    public String getTag() {
        return mTag;
    }

    public int getLikeNum() {
        return mLikeNum;
    }

    public boolean isLiked() {
        return mLiked;
    }

    public int getCommentNum() {
        return mCommentNum;
    }

    public boolean isRead() {
        return mRead;
    }
}
