/*
 * Holds a company key plus from and to IDs, all public strings with no defaults.
 */
package cn.zennovik.activity.ui.im.bean;

public class IMRequestClearUnReadIMMessage extends IMBaseBean {
    public String compkey;
    public String fromid;
    public String toid;
}
