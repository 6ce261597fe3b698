/*
 * Paged list response of InterviewCommentListData, extended with summary values Gson reads from
 * the same JSON object: the total, the uncommented count, a total price and a price flag. Absent
 * keys leave these at 0, 0 and 0.0 for the numbers and false for the flag.
 */
package cn.zennovik.activity.ui.resume.data;

import cn.stzp.framework.base.model.ListResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 面试评价返回实体类
 */
public class CommentListResponse extends ListResponse<InterviewCommentListData> {


    @SerializedName("Total")
    private int mTotal;
    @SerializedName("UnCommentCount")
    private int mUnCommentCount;
    @SerializedName("CommentTotalPrice")
    private double mCommentTotalPrice;
    @SerializedName("OpenCompetePrice")
    private boolean mOpenCompetePrice;

    /**
     * Not annotated, so Gson maps a key named isMore; callers can also write it directly as a
     * public field.
     */
    public boolean isMore;

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int total) {
        mTotal = total;
    }

    public int getUnCommentCount() {
        return mUnCommentCount;
    }

    public void setUnCommentCount(int unCommentCount) {
        mUnCommentCount = unCommentCount;
    }

    public double getCommentTotalPrice() {
        return mCommentTotalPrice;
    }

    public void setCommentTotalPrice(double commentTotalPrice) {
        mCommentTotalPrice = commentTotalPrice;
    }

    public boolean isOpenCompetePrice() {
        return mOpenCompetePrice;
    }

    public void setOpenCompetePrice(boolean openCompetePrice) {
        mOpenCompetePrice = openCompetePrice;
    }
}
