package cn.zennovik.activity.ui.attracttalent.bean;

import cn.stzp.framework.base.BaseBean;

/**
 * The order being put together for an attract-talent ad (buy more / renew): which ad (id), how it
 * is charged (type 1 per show, 2 per click, 3 per resume) at singlePrice yuan each, how many
 * (count), the pay type chosen (0 = not chosen yet, 1 = account balance), the ad's show type and
 * where the order started ("more", "guide").
 */
public class AttractTalentPayParams extends BaseBean {
    private String mId;
    private int mType;
    private int mCount;
    private double mSinglePrice;
    private int mPayType;
    private String mShowType;
    private String mFrom;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public double getSinglePrice() {
        return mSinglePrice;
    }

    public void setSinglePrice(double singlePrice) {
        mSinglePrice = singlePrice;
    }

    public int getPayType() {
        return mPayType;
    }

    public void setPayType(int payType) {
        mPayType = payType;
    }

    public String getShowType() {
        return mShowType;
    }

    public void setShowType(String showType) {
        mShowType = showType;
    }

    public String getFrom() {
        return mFrom;
    }

    public void setFrom(String from) {
        mFrom = from;
    }
}
