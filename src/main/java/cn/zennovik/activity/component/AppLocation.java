/*
 * Holds one location fix as LocationService hands it to listeners: the raw latitude and longitude
 * in the bd09ll type that the service's default option requests, a second, converted pair in the
 * GC fields, and city, province and address text. Every field is public and also has a getter and
 * a setter. LocationService fills it through the setters.
 */
package cn.zennovik.activity.component;

import cn.stzp.framework.base.BaseBean;

public class AppLocation extends BaseBean {


    public double Latitude;

    public double Longitude;

    public String Name;

    public String Address;

    public String City;

    public String Province;

    /**
     * LocationService sets this from index 0 of the pair that MapUtil.bdToGaoDe returns for the
     * raw coordinates, and sets GCLongitude from index 1.
     */
    public double GCLatitude;

    public double GCLongitude;

    public double getLatitude() {
        return Latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public void setGCLatitude(double GCLatitude) {
        this.GCLatitude = GCLatitude;
    }

    public void setGCLongitude(double GCLongitude) {
        this.GCLongitude = GCLongitude;
    }

    public double getGCLatitude() {
        return GCLatitude;
    }

    public double getGCLongitude() {
        return GCLongitude;
    }

    public String getAddress() {
        return Address;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setAddress(String address) {
        Address = address;
    }
}
