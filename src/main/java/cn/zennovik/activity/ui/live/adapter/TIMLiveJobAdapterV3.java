/*
 * Binds each job of a live room to a compact row showing its name, salary, place, education and
 * experience. This adapter sets no click handling and keeps no state of its own.
 */
package cn.zennovik.activity.ui.live.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.data.LiveJobData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Description : 直播间职位列表
 */
public class TIMLiveJobAdapterV3 extends BaseQuickAdapter<LiveJobData, BaseViewHolder> {

    public TIMLiveJobAdapterV3() {
        super(R.layout.tim_live_job_item_view_v3);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveJobData liveJobData) {
        helper.setText(R.id.tv_job_name, liveJobData.getJobName());
        helper.setText(R.id.tv_salary, liveJobData.getMoney());
        helper.setText(R.id.tv_job_location, liveJobData.getWorkplace());
        helper.setText(R.id.tv_job_learn_limited, liveJobData.getLearn());
        // The experience value gets 经验 appended unless it already contains it, e.g. "3-5年" shows as "3-5年经验".
        String exprYears = liveJobData.getExprYears();
        helper.setText(R.id.tv_exper_years, exprYears != null && exprYears.contains("经验")
                ? exprYears : String.format("%s经验", exprYears));
    }
}
