/*
 * Event that carries a newly selected city, its display name and whether the location should be
 * updated. The constructor copies the city's site name into name, so city must be non-null when
 * the event is built.
 */
package cn.zennovik.activity.data.event;

import cn.stzp.framework.select.bean.AppCity;

public class EventChangeCity {
    public EventChangeCity(boolean isUpdateLocation, AppCity city) {
        mIsUpdateLocation = isUpdateLocation;
        // city is set before name is read from it; calling setCity later does not refresh name, so
        // the two can then hold different cities.
        this.city = city;
        this.name = city.getSiteName();
    }

    private String name;
    private boolean mIsUpdateLocation;
    public AppCity city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isUpdateLocation() {
        return mIsUpdateLocation;
    }

    public void setUpdateLocation(boolean updateLocation) {
        mIsUpdateLocation = updateLocation;
    }

    public AppCity getCity() {
        return city;
    }

    public void setCity(AppCity city) {
        this.city = city;
    }
}
