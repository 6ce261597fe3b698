package cn.zennovik.activity.dao;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 页面/提示的访问记录: a name (page or tip key) per account, with how often and when it was last
 * shown.
 */
@Entity
public class AppVisitEntity {

    @Id
    public long id;

    public int count;

    /*最后一次访问时间*/
    public String dateString;

    public String name;

    public String accountId;

    public void setId(long id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDateString() {
        return dateString;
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
