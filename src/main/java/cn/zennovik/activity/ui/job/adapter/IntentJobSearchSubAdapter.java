/*
 * Shows job categories found by a keyword search, with the keyword passed to
 * SpanableHelper.setBlueKeyWord and a parent-to-category path under each entry.
 */
package cn.zennovik.activity.ui.job.adapter;

import cn.zennovik.activity.R;
import cn.stzp.framework.select.bean.JobCategory;
import cn.stzp.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IntentJobSearchSubAdapter extends BaseQuickAdapter<JobCategory, BaseViewHolder> {

    /**
     * Passed to setBlueKeyWord on every bind; set it before refreshing so rows use the current
     * search term.
     */
    String mKeyWord;

    public void setKeyWord(String pKeyWord) {
        mKeyWord = pKeyWord;
    }

    public IntentJobSearchSubAdapter(List<JobCategory> data) {
        super(R.layout.resume_searcher_intent_job_sub_item_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobCategory item) {
        // When the alias equals the name only the name is shown; otherwise the alias is appended
        // in parentheses, e.g. name Driver with alias Chauffeur gives "Driver (Chauffeur)".
        if (item.AliasName.equals(item.getName())) {
            SpanableHelper.setBlueKeyWord(item.getName(), mKeyWord);
            helper.setText(R.id.tv_intent_job, SpanableHelper.setBlueKeyWord(item.getName(), mKeyWord));
        } else {
            helper.setText(R.id.tv_intent_job, SpanableHelper.setBlueKeyWord(item.getName() + " (" + item.AliasName + ")", mKeyWord));
        }
        helper.setText(R.id.tv_intent_job_catalog, item.ParentName + " － " + item.getName());
    }

}
