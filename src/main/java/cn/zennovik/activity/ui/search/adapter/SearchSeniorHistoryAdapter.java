/*
 * Shows advanced search history entries, putting getSearchContent() into tv_content. The
 * constructor passes no list, so the data has to be supplied after construction.
 */
package cn.zennovik.activity.ui.search.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.ResumeSeniorSearchHistoryEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchSeniorHistoryAdapter extends BaseQuickAdapter<ResumeSeniorSearchHistoryEntity, BaseViewHolder> {

    public SearchSeniorHistoryAdapter() {
        super(R.layout.search_senior_history_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeSeniorSearchHistoryEntity item) {
        helper.setText(R.id.tv_content, item.getSearchContent());
    }


}
