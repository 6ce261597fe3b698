/*
 * Holds group, user, company key and paging values, all kept as strings, including the page size
 * and index.
 */
package cn.zennovik.activity.ui.im.bean;

public class IMRequestFriendList extends IMBaseBean {
    public String groupId;
    public String userId;
    public String compKey;
    public String pageSize;
    public String pageIndex;
}
