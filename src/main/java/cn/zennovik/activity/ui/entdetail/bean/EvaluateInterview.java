/*
 * Gson fills the fields by the annotated JSON keys, and every member is read-only after parsing.
 * Missing numeric keys stay 0 and missing booleans stay false.
 */
package cn.zennovik.activity.ui.entdetail.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A job seeker's review of an interview at the company: the position, difficulty 1..5, the result
 * (4 = did not go; the content is then the reason), tags, likes and replies.
 */
public class EvaluateInterview {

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
    @SerializedName("Position")
    private String mPosition;
    /**
     * A missing key reads as 0, below the 1..5 range, so a display mapping that value to stars or
     * labels needs a case for it.
     */
    @SerializedName("Difficulty")
    private int mDifficulty;
    /**
     * Compared as a plain int. Only the value 4 has a special meaning here; other codes are passed
     * through unchanged to whoever reads them.
     */
    @SerializedName("InterviewResult")
    private int mInterviewResult;
    /**
     * Tags arrive as one string, as in EvaluateEnterprise.
     */
    @SerializedName("Tag")
    private String mTag;
    @SerializedName("LikeNum")
    private int mLikeNum;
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

    public String getPosition() {
        return mPosition;
    }

    public int getDifficulty() {
        return mDifficulty;
    }

    public int getInterviewResult() {
        return mInterviewResult;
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
