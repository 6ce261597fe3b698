/*
 * Binds guide rows to the app_utils_guide_item layout, filling a title, a description and a
 * background image from each data item, and shows a placeholder view only above the first row.
 */
package cn.zennovik.activity.ui.attracttalent.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.bean.AppUtilsGuideData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AppUtilsGuideAdapter extends BaseQuickAdapter<AppUtilsGuideData, BaseViewHolder> {

    public AppUtilsGuideAdapter(List<AppUtilsGuideData> data) {
        super(R.layout.app_utils_guide_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppUtilsGuideData item) {
        // Both branches are needed because rows are recycled: with BaseViewHolder.setGone, true
        // makes the view visible and false sets it GONE, so only position 0 keeps the placeholder.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.placeholder,true);
        }else {
            helper.setGone(R.id.placeholder,false);
        }
        helper.setText(R.id.tv_utils_guide_title,item.getTitle());
        helper.setText(R.id.tv_utils_guide_descript,item.getDescripition());
        // The value from getImgUrl goes to setImageResource, so it must be a drawable resource id.
        helper.setImageResource(R.id.iv_utils_guide_bg,item.getImgUrl());
    }
}
