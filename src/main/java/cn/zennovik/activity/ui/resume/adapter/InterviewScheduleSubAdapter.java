/*
 * Shows a compact row for each interview notice, with its extra date text, the candidate name and
 * a one-line interview summary.
 */
package cn.zennovik.activity.ui.resume.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.InterViewNotice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InterviewScheduleSubAdapter extends BaseQuickAdapter<InterViewNotice, BaseViewHolder> {

    public InterviewScheduleSubAdapter(List<InterViewNotice> data) {
        super(R.layout.interview_notify_schedule_sub_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterViewNotice item) {
        helper.setText(R.id.tv_time, item.getIVDateMore());
        helper.setText(R.id.tv_user_name, item.getJwName());
        // Joins the job name and salary text, for example "面试  Cook ｜ 5000". String concatenation
        // turns a null part into the word null.
        helper.setText(R.id.tv_interview_content, "面试  " + item.getJobName() + " ｜ " + item.getSalaryStr());
    }
}
