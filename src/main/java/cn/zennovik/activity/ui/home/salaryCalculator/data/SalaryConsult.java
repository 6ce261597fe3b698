/*
 * Carries a site code with a flag and a date string, read and written by Gson under the JSON keys
 * in its SerializedName annotations.
 */
package cn.zennovik.activity.ui.home.salaryCalculator.data;

import com.google.gson.annotations.SerializedName;

public class SalaryConsult {

    @SerializedName("SiteCode")
    private String mSiteCode;
    @SerializedName("StatThisMonth")
    private boolean mStatThisMonth;
    /**
     * Kept as text; this class does no date parsing.
     */
    @SerializedName("StatDate")
    private String mStatDate;

    public String getSiteCode() {
        return mSiteCode;
    }

    public void setSiteCode(String siteCode) {
        mSiteCode = siteCode;
    }

    public boolean isStatThisMonth() {
        return mStatThisMonth;
    }

    public void setStatThisMonth(boolean statThisMonth) {
        mStatThisMonth = statThisMonth;
    }

    public String getStatDate() {
        return mStatDate;
    }

    public void setStatDate(String statDate) {
        mStatDate = statDate;
    }
}
