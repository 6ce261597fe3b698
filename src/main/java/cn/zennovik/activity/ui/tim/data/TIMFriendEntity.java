package cn.zennovik.activity.ui.tim.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 好友 (a contact of the current IM account): filed under a group by groupid, shown in the friend
 * list and the blacklist.
 */
public class TIMFriendEntity implements MultiItemEntity {
    /*IMFriendAdapter.TYPE_LEVEL_1: a friend row under its group*/
    private static final int ITEM_TYPE = 1;

    public long Id;
    public String friendId;
    public String username;
    public String avatar;
    public String sign;
    public boolean ischat;
    public boolean ispush;
    public String unread;
    public String lastmessdate;
    public String groupid;
    public String accountId;
    /*本地头像资源, 0 表示使用 avatar 链接*/
    public int resIconId;
    public int sex;

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSign() {
        return sign;
    }

    public int getResIconId() {
        return resIconId;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
