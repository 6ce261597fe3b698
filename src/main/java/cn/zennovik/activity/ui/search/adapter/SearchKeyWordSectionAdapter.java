/*
 * Shows JobSectionCategory entries through the shared keyword row layout. Only the Text field is
 * bound; IsRed is not read here.
 */
package cn.zennovik.activity.ui.search.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.search.bean.JobSectionCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchKeyWordSectionAdapter extends BaseQuickAdapter<JobSectionCategory, BaseViewHolder>{

    public SearchKeyWordSectionAdapter(List<JobSectionCategory> data) {
        super(R.layout.search_keyword_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobSectionCategory item) {
        helper.setText(R.id.tv_job_name, item.Text);
    }
}
