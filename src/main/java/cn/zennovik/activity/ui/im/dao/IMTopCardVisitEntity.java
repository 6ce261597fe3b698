package cn.zennovik.activity.ui.im.dao;

/**
 * 置顶卡查看记录.
 */
public class IMTopCardVisitEntity {
    public long id;
    public String name;
    public String accountId;

    /**
     * The store reads rows back through this constructor (the model sets no no-arg flag for this
     * entity), so its parameters follow the property order.
     */
    public IMTopCardVisitEntity(long id, String name, String accountId) {
        this.id = id;
        this.name = name;
        this.accountId = accountId;
    }
}
