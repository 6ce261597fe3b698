package cn.zennovik.activity.ui.tim.data;

import java.io.Serializable;

/**
 * A place: name, street address, city and position. Sent in chat as a location message (its JSON
 * is the message data) and handed between the address and map screens.
 */
public class TIMLocation implements Serializable {

    private String name;
    private String address;
    private String city;
    private double lat;
    private double lng;
    /** Marked in a pick list; not part of the place itself. */
    private transient boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String onGetDisplayString() {
        // Fixed preview label for this message type.
        return "[位置]";
    }
}
