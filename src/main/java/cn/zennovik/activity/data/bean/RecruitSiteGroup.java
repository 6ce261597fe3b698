/*
 * An expandable list header that groups AppCity children under one letter string for the
 * BaseRecyclerViewAdapter multi-item model. Every instance reports item type 0 and level 0.
 */
package cn.zennovik.activity.data.bean;

import cn.stzp.framework.select.bean.AppCity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecruitSiteGroup extends AbstractExpandableItem<AppCity> implements MultiItemEntity {

    private String mLetter;

    public RecruitSiteGroup(String letter) {

        mLetter = letter;
    }

    public String getLetter() {
        return mLetter;
    }

    /**
     * Returns 0 for every group, so all groups share one view type in the adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 places each group at the top level of the expandable list.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
