/*
 * Extends the generic list response with BiddingRecommendDataBean items and an AddiInfo block for
 * balance and total. errorMsg, isVipError and isMore carry no annotation, so Gson's default naming
 * matches them by field name.
 */
package cn.zennovik.activity.ui.bidding.bean;

import cn.stzp.framework.base.model.ListResponse;

import com.google.gson.annotations.SerializedName;

public class BiddingRecommendListResponse extends ListResponse<BiddingRecommendDataBean> {

    public String errorMsg;

    public boolean isVipError;

    public boolean isMore;

    @SerializedName("AddiInfo")
    private BiddingRecommendExtraBean mAddiInfo;


    public BiddingRecommendExtraBean getAddiInfo() {
        return mAddiInfo;
    }

    public void setAddiInfo(BiddingRecommendExtraBean addiInfo) {
        mAddiInfo = addiInfo;
    }
}
