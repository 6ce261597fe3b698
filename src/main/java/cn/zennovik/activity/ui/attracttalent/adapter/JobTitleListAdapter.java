/*
 * Lists recruit jobs for choosing one to promote. Jobs whose SN appears in the externally supplied
 * used-SN list are shown with a state label and no check icon, and their row click is removed.
 * Other rows report clicks on ll_item through the library's child-click mechanism. The row whose
 * SN matches the externally set selected bean shows the checked icon. Neither setter refreshes the
 * list, so changes appear on the next bind.
 */
package cn.zennovik.activity.ui.attracttalent.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.recruitManage.data.RecruitItemBean;
import cn.stzp.framework.utils.AppCollectionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class JobTitleListAdapter extends BaseQuickAdapter<RecruitItemBean, BaseViewHolder> {

    /**
     * SNs of jobs already in use; null or empty means every job is selectable.
     */
    ArrayList<String> mAttractTalentJobSns;

    public RecruitItemBean getSelectRecruitItemBean() {
        return mSelectRecruitItemBean;
    }

    public void setSelectRecruitItemBean(RecruitItemBean selectRecruitItemBean) {
        mSelectRecruitItemBean = selectRecruitItemBean;
    }

    private RecruitItemBean mSelectRecruitItemBean;

    public void setAttractTalentJobSns(ArrayList<String> attractTalentJobSns) {
        mAttractTalentJobSns = attractTalentJobSns;
    }

    public JobTitleListAdapter() {
        super(R.layout.job_title_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitItemBean item) {
        helper.setText(R.id.tv_position_name, item.getJobName());
        helper.setText(R.id.tv_job_type, item.getJobKind());
        helper.setText(R.id.tv_work_age, item.mExpr);
        helper.setText(R.id.tv_qualification, item.mLearn);
        helper.setText(R.id.tv_job_location, item.mWorkplace);
        //默认显示
        helper.setVisible(R.id.iv_app_list_item_check, true);
        helper.setVisible(R.id.tv_attract_talent_job_state, false);
        if (!AppCollectionHelper.isEmpty(mAttractTalentJobSns)) {
            boolean isContain = false;
            //已使用
            for (String str : mAttractTalentJobSns) {
                // getJobSN must be non-null for each item, since equals is called on it. The loop
                // stops at the first match.
                if (item.getJobSN().equals(str)) {
                    helper.setVisible(R.id.iv_app_list_item_check, false);
                    helper.setVisible(R.id.tv_attract_talent_job_state, true);
                    isContain = true;
                    break;
                }
            }

            if (!isContain) {
                helper.addOnClickListener(R.id.ll_item);
            } else {
                // Clearing the listener on ll_item makes the row ignore taps, since any listener
                // registered by an earlier bind is dropped.
                helper.getView(R.id.ll_item).setOnClickListener(null);
            }
        } else {
            helper.addOnClickListener(R.id.ll_item);
        }
        // The selection is compared by SN, so a different bean instance with the same SN still
        // shows as checked. For a used job the icon is set too, but it stays invisible.
        if (mSelectRecruitItemBean != null && mSelectRecruitItemBean.getJobSN().equals(item.getJobSN())) {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_app_list_item_check);
        } else {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_app_list_item_no_check);
        }

    }
}
