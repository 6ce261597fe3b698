package cn.stzp.framework.select.bean;

import cn.stzp.framework.base.BaseBean;

/**
 * What the city picker starts from and what it returns. In: the places picked before
 * ({@code addressCode}, comma-separated region codes), the city to open on when nothing is picked
 * ({@code cityCode}), how many places may be picked ({@code cityCount}, 0 = the default of 3; 1
 * returns at the first tap) and whether a whole city may be picked ({@code showCity}; otherwise a
 * district must be chosen). Out: {@code addressCode}, {@code addressName} (the picked places'
 * names) and {@code cityNames} (the names of the cities they lie in), each comma-separated.
 */
public class PickMultiCityParams extends BaseBean {
    public static final int DEFAULT_CITY_COUNT = 3;

    private String addressCode;
    private String addressName;
    private String cityCode;
    private String cityNames;
    private int cityCount;
    private boolean showCity = true;

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityNames() {
        return cityNames;
    }

    public void setCityNames(String cityNames) {
        this.cityNames = cityNames;
    }

    public int getCityCount() {
        return cityCount;
    }

    public void setCityCount(int cityCount) {
        this.cityCount = cityCount;
    }

    public boolean isShowCity() {
        return showCity;
    }

    public void setShowCity(boolean showCity) {
        this.showCity = showCity;
    }
}
