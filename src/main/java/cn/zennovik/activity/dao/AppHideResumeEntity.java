package cn.zennovik.activity.dao;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 不再显示的简历
 */
@Entity
public class AppHideResumeEntity {

    @Id
    public long id;

    /*简历的求职者编号*/
    public String jwSn;

    /*隐藏时所在的职位名称*/
    public String reason;

    /**
     * The store reads rows back through this constructor, so its parameters follow the model's
     * property order.
     */
    public AppHideResumeEntity(long id, String jwSn, String reason) {
        this.id = id;
        this.jwSn = jwSn;
        this.reason = reason;
    }

    public String getJwSn() {
        return jwSn;
    }
}
