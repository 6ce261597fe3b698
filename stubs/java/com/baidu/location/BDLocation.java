// Stand-in for the Baidu location SDK (not available here): one location result.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 1;
    public static final int TypeNetWorkLocation = 2;
    public static final int TypeOffLineLocation = 3;
    /** No position could be found (the stand-in's setting says so). */
    public static final int TypeNone = 0;

    int locType = TypeNone;
    double latitude;
    double longitude;
    String city;
    String province;
    String addrStr;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
