/*
 * Holds one account's pull time as a string, and ObjectBox reads and writes the public fields
 * directly, with Id as the store id.
 */
package cn.zennovik.activity.ui.im.dao;

public class IMPullTimeEntity {
    public long Id;
    public String pulltime;
    public String accountId;

    public String getAccountId() {
        return accountId;
    }

    public String getPulltime() {
        return pulltime;
    }

    public void setPulltime(String pulltime) {
        this.pulltime = pulltime;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
