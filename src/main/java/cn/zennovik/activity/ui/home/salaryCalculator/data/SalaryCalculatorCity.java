/*
 * Describes one city choice in the salary picker as read by Gson from the JSON keys in its
 * SerializedName annotations. The picker puts it into a Bundle with putSerializable, so the type
 * must stay Serializable through BaseBean, and a field that cannot be serialized would break
 * returning the picked city.
 */
package cn.zennovik.activity.ui.home.salaryCalculator.data;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class SalaryCalculatorCity extends BaseBean {

    @SerializedName("Id")
    private int mId;
    @SerializedName("SiteName")
    private String mSiteName;
    @SerializedName("SiteCode")
    private String mSiteCode;
    @SerializedName("CityInChina")
    private String mCityInChina;
    /**
     * A String here, unlike the int CityCode in CityAverageSalary.
     */
    @SerializedName("CityCode")
    private String mCityCode;
    @SerializedName("PinYin")
    private String mPinYin;
    /**
     * Sort key, grouping key and side-bar lookup key in the picker; the sort comparator and
     * getLetterPosition call methods on it, so a null value throws there.
     */
    @SerializedName("CityFirstPinYin")
    private String mCityFirstPinYin;
    @SerializedName("TheTop")
    private boolean mTheTop;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getSiteName() {
        return mSiteName;
    }

    public void setSiteName(String siteName) {
        mSiteName = siteName;
    }

    public String getSiteCode() {
        return mSiteCode;
    }

    public void setSiteCode(String siteCode) {
        mSiteCode = siteCode;
    }

    public String getCityInChina() {
        return mCityInChina;
    }

    public void setCityInChina(String cityInChina) {
        mCityInChina = cityInChina;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public void setCityCode(String cityCode) {
        mCityCode = cityCode;
    }

    public String getPinYin() {
        return mPinYin;
    }

    public void setPinYin(String pinYin) {
        mPinYin = pinYin;
    }

    public String getCityFirstPinYin() {
        return mCityFirstPinYin;
    }

    public void setCityFirstPinYin(String cityFirstPinYin) {
        mCityFirstPinYin = cityFirstPinYin;
    }

    public boolean isTheTop() {
        return mTheTop;
    }

    public void setTheTop(boolean theTop) {
        mTheTop = theTop;
    }
}
