/*
 * Carries no data and only reports list item type 4 for an empty-header row.
 */
package cn.zennovik.activity.ui.resume.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecommendResumeEmptyHeaderBean implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 4;
    }
}
