/*
 * Holds the company key, two keys, the device, the user ID and the device ID, all public strings.
 */
package cn.zennovik.activity.ui.im.bean;

public class IMRequestLogin extends IMBaseBean {
    public String compkey;
    public String key1;
    public String key2;
    public String device;
    public String userid;
    public String deviceid;
}
