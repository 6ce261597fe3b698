/*
 * Holds one searcher record as an ObjectBox entity: a searcher id string, an int count and a long
 * id that ResumeSearcherEntityCursor.put sets when the object is stored.
 */
package cn.zennovik.activity.dao;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 简历搜索者
 */
@Entity
public class ResumeSearcherEntity {

    @Id
    public long id;

    /*搜索者ID*/
    public String searcherId;

    /**
     * Stored as an int property; the getter and setter below read and write it without checks.
     */
    public int searcherCount;

    public String getSearcherId() {
        return searcherId;
    }

    public void setSearcherId(String searcherId) {
        this.searcherId = searcherId;
    }

    public void setSearcherCount(int searcherCount) {
        this.searcherCount = searcherCount;
    }

    public int getSearcherCount() {
        return searcherCount;
    }

    public ResumeSearcherEntity(long id, String searcherId, int searcherCount) {
        this.id = id;
        this.searcherId = searcherId;
        this.searcherCount = searcherCount;
    }

    public long getId() {
        return this.id;
    }

}
