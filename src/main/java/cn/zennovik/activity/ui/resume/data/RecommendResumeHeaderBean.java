/*
 * A list header row of item type 3; its only state is the public isShowJump flag, which is false
 * until set.
 */
package cn.zennovik.activity.ui.resume.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecommendResumeHeaderBean implements MultiItemEntity {
    public boolean isShowJump;

    public boolean isShowJump() {
        return isShowJump;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
