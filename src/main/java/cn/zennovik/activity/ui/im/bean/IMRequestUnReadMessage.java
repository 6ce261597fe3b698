/*
 * Holds a user ID and a company key, both public strings.
 */
package cn.zennovik.activity.ui.im.bean;

public class IMRequestUnReadMessage extends IMBaseBean {
    public String userId;
    public String compKey;
}
