package cn.zennovik.activity.dao;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 简历搜索历史关键字
 */
@Entity
public class ResumeSearchHistoryKeyWordEntity {

    /**
     * Zero means not yet stored. A put replaces it with the id the store assigns, so a higher id is
     * a newer keyword.
     */
    @Id
    public long id;

    /*关键字*/
    public String keyWord;

    /**
     * The store reads rows back through this constructor, so its parameters follow the model's
     * property order.
     */
    public ResumeSearchHistoryKeyWordEntity(long id, String keyWord) {
        this.id = id;
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
