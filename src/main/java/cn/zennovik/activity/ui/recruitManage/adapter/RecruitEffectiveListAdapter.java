/*
 * Shows each RecruitItemBean as a single line holding its job name from getJobName, using the
 * recruit_effective_list_item layout, with no selection or click handling of its own.
 */
package cn.zennovik.activity.ui.recruitManage.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.recruitManage.data.RecruitItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecruitEffectiveListAdapter extends BaseQuickAdapter<RecruitItemBean, BaseViewHolder> {


    public RecruitEffectiveListAdapter(List<RecruitItemBean> list) {
        super(R.layout.recruit_effective_list_item, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, RecruitItemBean item) {
        helper.setText(R.id.tv_recruit_name, item.getJobName());
    }

}
