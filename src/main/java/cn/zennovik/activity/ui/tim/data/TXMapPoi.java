package cn.zennovik.activity.ui.tim.data;

/**
 * One point of interest of the map place search: its title, street address, position and the
 * administrative area (city) it lies in. Field names are the search service's JSON names.
 */
public class TXMapPoi {

    public String title;
    public String address;
    public Location location;
    public AdInfo ad_info;

    public static class Location {
        public double lat;
        public double lng;
    }

    public static class AdInfo {
        public String city;
    }
}
