package cn.zennovik.activity.ui.im.dao;

/**
 * 消息查看记录: a chat message (by its id in name) that the current IM account has already acted
 * on, with a count the message holders read as its state.
 */
public class IMMessageVisitEntity {
    public long id;
    public int count;
    public String dateString;
    public String name;
    public String accountId;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
