/*
 * Lists the jobs of one department, coloring blue the row whose job number equals the stored
 * selection and the rest dark.
 */
package cn.zennovik.activity.ui.filter.adapter;

import android.graphics.Color;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.filter.bean.EntDepartment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeSearcherDepartmentJobAdapter extends BaseQuickAdapter<EntDepartment.JobListBean, BaseViewHolder> {
    private EntDepartment.JobListBean mJobListBean;

    public void setSelectJobListBean(EntDepartment.JobListBean jobListBean) {
        mJobListBean = jobListBean;
    }

    public EntDepartment.JobListBean getJobListBean() {
        return mJobListBean;
    }

    public ResumeSearcherDepartmentJobAdapter(List<EntDepartment.JobListBean> data) {
        super(R.layout.resume_searcher_department_item_job, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntDepartment.JobListBean item) {
        // Compares by getJobSn, which JobListBean starts as an empty string rather than null. Each
        // branch sets the color because rows are reused.
        if (mJobListBean != null && mJobListBean.getJobSn().equals(item.getJobSn())) {
            helper.setTextColor(R.id.tv_department_job, Color.parseColor("#096BF3"));
        } else {
            helper.setTextColor(R.id.tv_department_job, Color.parseColor("#333333"));
        }

        // The row at layout position 0 always shows a fixed label instead of its own job name.
        // Selection for that row is still compared by the first item's job number.
        if (helper.getLayoutPosition() == 0) {
            helper.setText(R.id.tv_department_job, "本部门");
        } else {
            helper.setText(R.id.tv_department_job, item.getJobName());
        }
    }
}
