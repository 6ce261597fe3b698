package cn.stzp.framework.base;

/**
 * Where a job seeker hopes to work: city (code, name) and a map point with a radius.
 */
public class EmpRequestParams extends BaseBean {
    /** How a map search looks for places. */
    public enum SearchMode {
        FULL
    }

    private String workCity = "";
    private String workCityName = "";
    private String lat;
    private String lng;
    private String radius;
    private boolean canChangeCity = true;

    public String getWorkCity() {
        return workCity;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    public String getWorkCityName() {
        return workCityName;
    }

    public void setWorkCityName(String workCityName) {
        this.workCityName = workCityName;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public boolean isCanChangeCity() {
        return canChangeCity;
    }
}
