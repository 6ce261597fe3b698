/*
 * Holds a ranking summary: search and index rankings and a tip as strings, plus a list of ranking
 * entries. The fields have no @SerializedName, so under Gson's default naming the JSON keys must
 * match the capitalised field names exactly.
 */
package cn.zennovik.activity.ui.bidding.bean;

import cn.stzp.framework.base.BaseBean;

import java.util.List;

public class BiddingSearchRankingBean extends BaseBean {

    private String SearchRanking;
    private String IndexRanking;
    private String Tips;
    /**
     * This list stays null when its key is missing, since no default list is created.
     */
    private List<BiddingSearchRankingItemBean> Details;

    public String getSearchRanking() {
        return SearchRanking;
    }

    public void setSearchRanking(String SearchRanking) {
        this.SearchRanking = SearchRanking;
    }

    public String getIndexRanking() {
        return IndexRanking;
    }

    public void setIndexRanking(String IndexRanking) {
        this.IndexRanking = IndexRanking;
    }

    public String getTips() {
        return Tips;
    }

    public void setTips(String Tips) {
        this.Tips = Tips;
    }

    public List<BiddingSearchRankingItemBean> getDetails() {
        return Details;
    }

    public void setDetails(List<BiddingSearchRankingItemBean> Details) {
        this.Details = Details;
    }

}
