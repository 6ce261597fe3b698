/*
 * Shows plain keyword strings, one per row, in tv_job_name of search_keyword_list_item.
 */
package cn.zennovik.activity.ui.search.adapter;

import cn.zennovik.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchKeyWordAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

    public SearchKeyWordAdapter(List<String> data) {
        super(R.layout.search_keyword_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_job_name, item);
    }
}
