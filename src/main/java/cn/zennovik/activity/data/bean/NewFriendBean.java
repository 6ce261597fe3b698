/*
 * A Serializable new-friend entry with SN, SN type, timestamp string, photo, name and a common
 * friend count.
 */
package cn.zennovik.activity.data.bean;

import java.io.Serializable;

public class NewFriendBean implements Serializable {
    public int Sn;
    public int SnType;
    public String Timestamp;
    public String UserPhoto;
    public String UserName;
    public int CommonFriendNum;
}
