package cn.zennovik.activity.ui.tim.data;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 好友分组: a group header of the friend list; its friends are the sub-items shown when it is
 * expanded.
 */
public class TIMFriendGroupEntity extends AbstractExpandableItem<TIMFriendEntity> implements MultiItemEntity {
    /*IMFriendAdapter.TYPE_LEVEL_0: a group header*/
    private static final int ITEM_TYPE = 0;

    private String mTitle;

    public TIMFriendGroupEntity(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
