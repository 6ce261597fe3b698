/*
 * Holds three capitalized string fields: company key, user ID and version.
 */
package cn.zennovik.activity.ui.im.bean;

public class IMRequestMessageBox extends IMBaseBean {

    public String Compkey;
    public String UserId;
    public String Version;
}
