/*
 * Holds one read record for the resume list as an ObjectBox entity: a resume id, a read time and a
 * long id that ResumeReadEntityCursor.put fills in when the object is stored.
 */
package cn.zennovik.activity.dao;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 简历已读（简历列表）
 */
@Entity
public class ResumeReadEntity {

    @Id
    public long id;

    /*简历ID*/
    public String resumeId;

    /*阅读时间*/
    public long readTime;

    public ResumeReadEntity(long id, String resumeId, long readTime) {
        this.id = id;
        this.resumeId = resumeId;
        this.readTime = readTime;
    }

    public long getId() {
        return this.id;
    }

}
