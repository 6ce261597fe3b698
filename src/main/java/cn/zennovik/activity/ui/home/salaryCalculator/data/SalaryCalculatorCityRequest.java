/*
 * Request body with a site code and a loosely typed IsTheTop value; Gson writes whatever object is
 * set under that key, and by default leaves the key out while it is null.
 */
package cn.zennovik.activity.ui.home.salaryCalculator.data;

import com.google.gson.annotations.SerializedName;

public class SalaryCalculatorCityRequest {

    @SerializedName("SiteCode")
    private String mSiteCode;
    @SerializedName("IsTheTop")
    private Object mIsTheTop;

    public String getSiteCode() {
        return mSiteCode;
    }

    public void setSiteCode(String siteCode) {
        mSiteCode = siteCode;
    }

    public Object getIsTheTop() {
        return mIsTheTop;
    }

    public void setIsTheTop(Object isTheTop) {
        mIsTheTop = isTheTop;
    }
}
