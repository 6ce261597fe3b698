/*
 * Shows each JobSectionCategory's Text in tv_JobName, with a colour chosen by its IsRed flag.
 */
package cn.zennovik.activity.ui.home.home.adapter;

import android.graphics.Color;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.search.bean.JobSectionCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JobSectionCategoryAdapter extends BaseQuickAdapter<JobSectionCategory, BaseViewHolder> {
    public JobSectionCategoryAdapter(List<JobSectionCategory> data) {
        super(R.layout.home_show_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobSectionCategory item) {
        helper.setText(R.id.tv_JobName, item.Text);
        // Both branches set a colour, "#ff9900" when IsRed and "#555555" otherwise, so a reused
        // row never keeps the previous item's colour.
        if (item.IsRed)
            helper.setTextColor(R.id.tv_JobName, Color.parseColor("#ff9900"));
        else
            helper.setTextColor(R.id.tv_JobName, Color.parseColor("#555555"));
    }
}
