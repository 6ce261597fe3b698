/*
 * Holds the same six string fields as IMRequestLogin: two keys, the company key, the device, the
 * device ID and the user ID.
 */
package cn.zennovik.activity.ui.im.bean;

public class IMRequestLogout extends IMBaseBean {

    public String key2;
    public String key1;
    public String compkey;
    public String device;
    public String deviceid;
    public String userid;
}
