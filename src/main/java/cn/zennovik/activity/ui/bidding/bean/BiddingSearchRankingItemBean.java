/*
 * Describes one entry in a search ranking: the company logo URL, company name, job name and bid
 * amount, mapped by Gson from keys such as Ent_LogoUrl and Competepay. The accessors for the bid
 * are named getPrice and setPrice rather than after the key.
 */
package cn.zennovik.activity.ui.bidding.bean;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class BiddingSearchRankingItemBean extends BaseBean {

    @SerializedName("Ent_LogoUrl")
    private String mEntLogo;
    @SerializedName("Ent_Name")
    private String mEntName;
    @SerializedName("Job_Name")
    private String mJobName;
    /**
     * The bid is parsed as a float, so a value like 1.5 keeps its decimals.
     */
    @SerializedName("Competepay")
    private float mCompetePrice;

    public String getEntLogo() {
        return mEntLogo;
    }

    public void setmEntLogo(String mEntLogo) {
        this.mEntLogo = mEntLogo;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String mEntName) {
        this.mEntName = mEntName;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String mJobName) {
        this.mJobName = mJobName;
    }

    public float getPrice() {
        return mCompetePrice;
    }

    public void setPrice(float mCompetePrice) {
        this.mCompetePrice = mCompetePrice;
    }
}
