/*
 * Binds each saved keyword entity into search_keyword_list_item, putting getKeyWord() into
 * tv_job_name. It shares that layout with the plain-string and section adapters.
 */
package cn.zennovik.activity.ui.search.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.ResumeSearchHistoryKeyWordEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<ResumeSearchHistoryKeyWordEntity, BaseViewHolder> {

    public SearchHistoryAdapter(List<ResumeSearchHistoryKeyWordEntity> data) {
        super(R.layout.search_keyword_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeSearchHistoryKeyWordEntity item) {
        helper.setText(R.id.tv_job_name, item.getKeyWord());
    }
}
