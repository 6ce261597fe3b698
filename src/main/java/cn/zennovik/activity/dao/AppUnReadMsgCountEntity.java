/*
 * Entity holding an unread count tagged with an account and a message type.
 */
package cn.zennovik.activity.dao;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 未读消息数(按账号与类型)
 */
@Entity
public class AppUnReadMsgCountEntity {

    @Id
    public long id;

    public String accountId;

    public int count;

    public String type;
}
