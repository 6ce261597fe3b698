/*
 * Binds project experience rows as four plain lines. The first is the begin and end joined by " 至
 * ", and the other three each place the name, position or introduction after a fixed label through
 * String.format.
 */
package cn.zennovik.activity.ui.resume.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.ResumeDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeProjectAdapter extends BaseQuickAdapter<ResumeDetailBean.ProjectExperListBean, BaseViewHolder> {

    public ResumeProjectAdapter(List<ResumeDetailBean.ProjectExperListBean> data) {
        super(R.layout.item_resume_project, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeDetailBean.ProjectExperListBean item) {
        helper.setText(R.id.tv_project_expr_time, item.getShowBegin() + " 至 " + item.getShowEnd());
        // String.format writes a null argument as "null", and none of these values are checked
        // before formatting.
        helper.setText(R.id.tv_project_expr_name, String.format("项目名称: %s", item.getProjectName()));
        helper.setText(R.id.tv_project_expr_identity, String.format("担任职位: %s", item.getPosition()));
        helper.setText(R.id.tv_project_expr_content, String.format("项目介绍: %s", item.getProjectIntro()));
    }

}
