/*
 * Renders each collect group as a row showing its name and count, and hides the modify and delete
 * actions on the first row only. The modify, delete and whole-row views are registered as child
 * click targets, so the host's child click listener tells them apart by view id.
 */
package cn.zennovik.activity.ui.resume.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.ResumeCollectGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeCollectGroupAdapter extends BaseQuickAdapter<ResumeCollectGroup, BaseViewHolder> {

    public ResumeCollectGroupAdapter(List<ResumeCollectGroup> data) {
        super(R.layout.resume_collect_group_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeCollectGroup item) {
        // The label is the name followed by the count in full-width brackets, so a name N with
        // count 3 reads "N（3份）".
        helper.setText(R.id.tv_collect_name, String.format("%s（%s份）", item.getFAVName(), item.getCount()));

        // Both branches set visibility because a recycled holder keeps the previous row's state.
        // Position 0 never shows modify or delete.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.tv_modify_job_collect_group, false);
            helper.setVisible(R.id.tv_delete_job_collect_group, false);
        } else {
            helper.setVisible(R.id.tv_modify_job_collect_group, true);
            helper.setVisible(R.id.tv_delete_job_collect_group, true);
        }

        helper.addOnClickListener(R.id.tv_modify_job_collect_group);
        helper.addOnClickListener(R.id.tv_delete_job_collect_group);
        helper.addOnClickListener(R.id.ll_job_collect_group_item);
    }
}
