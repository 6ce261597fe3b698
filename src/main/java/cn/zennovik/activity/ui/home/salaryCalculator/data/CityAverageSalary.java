/*
 * Holds one city's average-salary record as read by Gson, with each field filled from the JSON key
 * in its SerializedName annotation; SalaryConsultFragment shows City and Average and stores
 * SiteCode as the selected consult city.
 */
package cn.zennovik.activity.ui.home.salaryCalculator.data;

import com.google.gson.annotations.SerializedName;

public class CityAverageSalary {

    @SerializedName("Id")
    private int mId;
    @SerializedName("SiteCode")
    private String mSiteCode;
    @SerializedName("City")
    private String mCity;
    /**
     * Whole number; the consult screen prints it after a ¥ sign, e.g. 8500 shows as ¥8500.
     */
    @SerializedName("Average")
    private int mAverage;
    @SerializedName("Year")
    private int mYear;
    @SerializedName("Month")
    private int mMonth;
    /**
     * Numeric here, whereas SalaryCalculatorCity keeps CityCode as a String.
     */
    @SerializedName("CityCode")
    private int mCityCode;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getSiteCode() {
        return mSiteCode;
    }

    public void setSiteCode(String siteCode) {
        mSiteCode = siteCode;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public int getAverage() {
        return mAverage;
    }

    public void setAverage(int average) {
        mAverage = average;
    }

    public int getYear() {
        return mYear;
    }

    public void setYear(int year) {
        mYear = year;
    }

    public int getMonth() {
        return mMonth;
    }

    public void setMonth(int month) {
        mMonth = month;
    }

    public int getCityCode() {
        return mCityCode;
    }

    public void setCityCode(int cityCode) {
        mCityCode = cityCode;
    }
}
