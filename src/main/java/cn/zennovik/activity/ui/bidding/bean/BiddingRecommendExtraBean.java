/*
 * Carries the account summary that Gson reads from Balance and Total, both kept as strings, with
 * accessor names that carry an M prefix.
 */
package cn.zennovik.activity.ui.bidding.bean;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class BiddingRecommendExtraBean extends BaseBean {
    @SerializedName("Balance")
    private String mBalance;  //可用余额
    @SerializedName("Total")
    private String mTotal;  //总消费

    public String getMBalance() {
        return mBalance;
    }

    public void setMBalance(String balance) {
        mBalance = balance;
    }

    public String getMTotal() {
        return mTotal;
    }

    public void setMTotal(String total) {
        mTotal = total;
    }
}
