/*
 * A row of the chat search result: user id, name, face, matched text and its count, a type, a
 * title and an optional text message bean. Equality and hash code are built on userId alone, so
 * hash sets and list lookups treat two rows with the same id as one row whatever their type, title
 * or search text.
 */
package cn.zennovik.activity.ui.tim.data;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

/**
 * A row of the chat search: a contact (type 0) or the chat records of one conversation (type 1).
 * Two rows are equal when they belong to the same user id (the search merges rows by user).
 */
public class TIMSearch {
    private String userId;
    private String userName;
    private String userFace;
    private String searchInfo;
    private int searchInfoCount;
    private int type;
    private String title;
    private TextMessageBean textMessageBean;

    public TIMSearch() {
    }

    public TIMSearch(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserFace() {
        return userFace;
    }

    public void setUserFace(String userFace) {
        this.userFace = userFace;
    }

    public String getSearchInfo() {
        return searchInfo;
    }

    public void setSearchInfo(String searchInfo) {
        this.searchInfo = searchInfo;
    }

    public int getSearchInfoCount() {
        return searchInfoCount;
    }

    public void setSearchInfoCount(int searchInfoCount) {
        this.searchInfoCount = searchInfoCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TextMessageBean getTextMessageBean() {
        return textMessageBean;
    }

    public void setTextMessageBean(TextMessageBean textMessageBean) {
        this.textMessageBean = textMessageBean;
    }

    /**
     * Only userId is compared: a type-0 contact row and a type-1 records row of the same user are
     * equal, and a null userId equals only another null userId.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TIMSearch)) return false;
        String other = ((TIMSearch) o).userId;
        return userId == null ? other == null : userId.equals(other);
    }

    /**
     * Agrees with equals: a null id hashes to 0. As userId has a setter, it must not change while
     * the row sits in a hash-based collection, or the row is filed under its old hash.
     */
    @Override
    public int hashCode() {
        return userId == null ? 0 : userId.hashCode();
    }
}
