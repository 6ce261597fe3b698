/*
 * List row with no fields of its own that reports item type 2, setting it apart from SearchResume
 * rows of type 1.
 */
package cn.zennovik.activity.ui.resume.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class SearchResumeTip extends BaseResumeBean implements Serializable, MultiItemEntity {

    @Override
    public int getItemType() {
        return 2;
    }
}
