/*
 * Ad list response whose items are AdRouterBean entries, plus an extra info block read from the
 * AddiInfo key.
 */
package cn.zennovik.activity.ui.ad.bean;

import cn.stzp.framework.base.model.ListResponse;

import com.google.gson.annotations.SerializedName;

public class AppAdListResponse extends ListResponse<AdRouterBean> {
    @SerializedName("AddiInfo")
    private AddAdExtraData mAddiInfo;

    public AddAdExtraData getAddiInfo() {
        return mAddiInfo;
    }

    public void setAddiInfo(AddAdExtraData mAddiInfo) {
        this.mAddiInfo = mAddiInfo;
    }

    /**
     * Extra info block holding only a version number read from the Version key.
     */
    public static class AddAdExtraData {
        @SerializedName("Version")
        public int mVersion;
    }
}
