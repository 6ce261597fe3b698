/*
 * Renders salary suggestions. Each row shows a job name and salary, plus a tip sentence built from
 * the job's average salary and a percentage. SpanableHelper highlights those two values inside the
 * sentence.
 */
package cn.zennovik.activity.ui.personal.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.bean.JobSuggest;
import cn.stzp.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JobSuggestAdapter extends BaseQuickAdapter<JobSuggest, BaseViewHolder> {

    public JobSuggestAdapter(List<JobSuggest> data) {
        super(R.layout.job_suggest_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobSuggest item) {

        helper.setText(R.id.tv_job_name,item.getJobName());
        helper.setText(R.id.tv_job_salary_value,item.getSalary());

        // The %% prints a literal percent sign. With average 8000 and percentage 30, the text
        // contains ¥8000 and 低于30%. The keywords ¥8000 and 30% are passed separately so those
        // parts are coloured.
        helper.setText(R.id.tv_tip, SpanableHelper.setOrangeKeyWord(String.format("该职位平均月薪:%s，当前月薪低于%s%%的同类型职位，建议适当调整薪资提升竞争力。"
                , "¥"+item.getSalaryAvg(),item.getPercentage()),"¥"+String.valueOf(item.getSalaryAvg()),String.valueOf(item.getPercentage()+"%")));

    }

}
