/*
 * Lists saved search keywords, sending both row taps and delete taps to the child click callback,
 * where the view id tells reuse from deletion.
 */
package cn.zennovik.activity.ui.resume.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.ResumeSearchHistoryKeyWordEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeSearchDialogAdapter extends BaseQuickAdapter<ResumeSearchHistoryKeyWordEntity, BaseViewHolder> {

    public ResumeSearchDialogAdapter(List<ResumeSearchHistoryKeyWordEntity> data) {
        super(R.layout.resume_search_dialog_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeSearchHistoryKeyWordEntity item) {
        helper.setText(R.id.tv_resume_search_history, item.getKeyWord());
        // The row and its delete area are registered separately so a delete tap can be handled
        // apart from a tap that reuses the keyword.
        helper.addOnClickListener(R.id.resume_search_dialog_item);
        helper.addOnClickListener(R.id.ll_action_delete_resume_search_history);

    }

}
