/*
 * Binds EntJobItem values to job rows of the ent_sub_account_post_job_item layout. It shows the
 * publish date, job name and salary text, plus one summary line.
 */
package cn.zennovik.activity.ui.discovery.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.discovery.bean.EntJobItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EntDetailJobListAdapter extends BaseQuickAdapter<EntJobItem, BaseViewHolder> {

    public EntDetailJobListAdapter() {
        super(R.layout.ent_sub_account_post_job_item);
    }

    @Override protected void convert(BaseViewHolder helper, EntJobItem item) {

        // Joins kind, place, education and experience with " | ", for example "Kind | City |
        // Degree | 3". String concatenation turns any null field into the text "null".
        helper.setText(R.id.tv_show_position,item.JobKind+" | "+item.Workplace+" | "+item.Learn+" | "+item.ExprYears);
        helper.setText(R.id.tv_show_time,item.PublishDate);
        helper.setText(R.id.tv_show_job_name,item.JobName);
        helper.setText(R.id.tv_show_money_type,item.ShowMoney);
    }
}
