/*
 * Holds one read record as an ObjectBox entity: a resume id string and a read time, under a long
 * id that ResumeIMReadEntityCursor.put fills in when the object is stored.
 */
package cn.zennovik.activity.dao;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 简历IM已读
 */
@Entity
public class ResumeIMReadEntity {

    @Id
    public long id;

    /*简历ID*/
    public String resumeId;

    /*阅读时间*/
    public long readTime;

    public ResumeIMReadEntity(long id, String resumeId, long readTime) {
        this.id = id;
        this.resumeId = resumeId;
        this.readTime = readTime;
    }

    public long getId() {
        return this.id;
    }

}
