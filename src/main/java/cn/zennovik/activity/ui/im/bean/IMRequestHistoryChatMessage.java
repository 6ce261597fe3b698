/*
 * Holds from and to IDs, a timestamp and a company key, all public strings.
 */
package cn.zennovik.activity.ui.im.bean;

public class IMRequestHistoryChatMessage extends IMBaseBean {
    public String from;
    public String to;
    public String timestamp;
    public String compKey;
}
