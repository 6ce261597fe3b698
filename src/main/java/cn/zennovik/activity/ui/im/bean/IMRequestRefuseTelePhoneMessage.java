/*
 * Holds only a company key and a user ID, both public strings.
 */
package cn.zennovik.activity.ui.im.bean;

public class IMRequestRefuseTelePhoneMessage extends IMBaseBean {
    public String compKey;
    public String userId;
}
