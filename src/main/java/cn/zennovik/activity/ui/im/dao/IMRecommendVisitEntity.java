package cn.zennovik.activity.ui.im.dao;

/**
 * 推荐简历查看记录: a recommended resume (by its resume number in name) the current IM account has
 * opened.
 */
public class IMRecommendVisitEntity {
    public long id;
    public int count;
    public String dateString;
    public String name;
    public String accountId;

    public void setName(String name) {
        this.name = name;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
