/*
 * Lists intended job names, each after a number that counts from 1.
 */
package cn.zennovik.activity.ui.resume.adapter;

import cn.zennovik.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeDetailIntentJobAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ResumeDetailIntentJobAdapter(List<String> data) {
        super(R.layout.resume_detail_intent_job_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // getAdapterPosition is zero-based, so the first item shows "1".
        helper.setText(R.id.tv_number, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_resume_detail_intent_jobs, item);
    }
}
