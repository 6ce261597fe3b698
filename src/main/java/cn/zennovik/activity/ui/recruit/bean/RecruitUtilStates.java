/*
 * Gson-mapped payload describing recruitment services: an extra-info block with a balance, and a
 * list of service entries that each have a name, a display price and an open flag. getItem lets
 * callers pick one entry by its service name instead of walking the list themselves.
 */
package cn.zennovik.activity.ui.recruit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecruitUtilStates {

    @SerializedName("AddiInfo")
    private AddiInfoBean mAddiInfo;
    @SerializedName("Datas")
    private List<DatasBean> mDatas = new ArrayList<>();

    public AddiInfoBean getAddiInfo() {
        return mAddiInfo;
    }

    public void setAddiInfo(AddiInfoBean mAddiInfo) {
        this.mAddiInfo = mAddiInfo;
    }

    /**
     * Does a linear scan and returns the first entry whose name equals the argument, or null when
     * none matches; with duplicate names only the first is ever returned.
     */
    public DatasBean getItem(String serviceName) {
        for (DatasBean datas : mDatas) {
            if (datas.getServiceName().equals(serviceName)) {
                return datas;
            }
        }
        return null;
    }

    public List<DatasBean> getDatas() {
        return mDatas;
    }

    public void setDatas(List<DatasBean> mDatas) {
        this.mDatas = mDatas;
    }

    public static class AddiInfoBean {

        @SerializedName("Balance")
        private String mBalance;

        public String getBalance() {
            return mBalance;
        }

        public void setBalance(String mBalance) {
            this.mBalance = mBalance;
        }
    }

    public static class DatasBean {

        @SerializedName("ServiceName")
        private String mServiceName;
        @SerializedName("ShowPrice")
        private String mShowPrice;
        @SerializedName("HasOpen")
        private boolean mHasOpen;

        public String getServiceName() {
            return mServiceName;
        }

        public void setServiceName(String mServiceName) {
            this.mServiceName = mServiceName;
        }

        public String getShowPrice() {
            return mShowPrice;
        }

        public void setShowPrice(String mShowPrice) {
            this.mShowPrice = mShowPrice;
        }

        public boolean isHasOpen() {
            return mHasOpen;
        }

        public void setHasOpen(boolean mHasOpen) {
            this.mHasOpen = mHasOpen;
        }
    }


}
