/*
 * Binds RecruitItemBean rows for a pending-approval job list, with a selection mode that replaces
 * the modify button with a check icon. The check flag lives on each bean, and the helpers count,
 * join and remove checked rows. changeCheckState skips rows that a sub account does not own.
 * Callers change isCheckMode or the keyword and then rebind for the rows to update.
 */
package cn.zennovik.activity.ui.recruitManage.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.recruitManage.data.RecruitItemBean;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecruitPendingApprovalAdapter extends BaseQuickAdapter<RecruitItemBean, BaseViewHolder> {

    /**
     * This field is public and not observed; the rows show a change only after they are bound
     * again.
     */
    public boolean isCheckMode = false;
    public String mKeyWord = "";

    public RecruitPendingApprovalAdapter(List<RecruitItemBean> list) {
        super(R.layout.recruit_pending_approval_list_item, list);
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitItemBean item) {

        // Only in check mode does the icon get a child click listener. The modify button is hidden
        // in that mode and shown otherwise, so the button and the icon never appear together.
        if (isCheckMode) {
            helper.setGone(R.id.iv_app_list_item_check, true);
            helper.setGone(R.id.tv_modify_recruit, false);
            helper.addOnClickListener(R.id.iv_app_list_item_check);
            // Under a sub account, rows owned by another account get the disabled icon whatever
            // their check flag is.
            if(AppAccountHelper.isSubAccount()
                    && !AppAccountHelper.getAccountId().equals(item.getEntAccountId())){
                helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_app_list_item_disable_check1);
            }else if (item.getCheck()) {
                helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_app_list_item_check1);
            } else {
                helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_app_list_item_no_check1);

            }
        } else {
            helper.setGone(R.id.iv_app_list_item_check, false);
            helper.setGone(R.id.tv_modify_recruit, true);
        }

        helper.setText(R.id.tv_position_name, SpanableHelper.setBlueKeyWord(item.mJobName,mKeyWord));
        helper.setText(R.id.tv_job_type, item.mJobKind);
        helper.setText(R.id.tv_job_location, item.mWorkplace);
        helper.setText(R.id.tv_work_age, item.mExpr);
        helper.setText(R.id.tv_qualification, item.mLearn);
        helper.setText(R.id.tv_pv, "浏览：" + item.mJobReadCount);

    }

    public boolean getCheckMode() {
        return isCheckMode;
    }

    public int getCheckCount() {
        int count = 0;
        for (RecruitItemBean item : getData()) {
            if (item.getCheck()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Checked rows with mJobSN 3, 8 and 9 give "3,8,9"; no checked rows give an empty string.
     */
    public String getCheckIds() {
        StringBuilder stringBuilder = new StringBuilder();
        List<RecruitItemBean> beans = new ArrayList<>();
        for (RecruitItemBean item : getData()) {
            if (item.getCheck()) {
                beans.add(item);
            }
        }

        if (!beans.isEmpty()) {
            for (int i = 0; i < beans.size(); i++) {
                if (i == 0) {
                    stringBuilder.append(beans.get(i).mJobSN);
                } else {
                    stringBuilder.append(",");
                    stringBuilder.append(beans.get(i).mJobSN);
                }
            }
        }

        return stringBuilder.toString();
    }

    /**
     * setNewData swaps in the list of unchecked rows and refreshes, so checked rows leave the list
     * at once.
     */
    public void deleteCheckIds() {
        List<RecruitItemBean> noCheckList = new ArrayList<>();
        for (RecruitItemBean item : getData()) {
            if (!item.getCheck()) {
                noCheckList.add(item);
            }
        }
        this.setNewData(noCheckList);
    }

    /**
     * Sets the flag on every row the current user may select. Returns false if any row was left
     * alone because it belongs to another account under a sub account.
     */
    public boolean changeCheckState(Boolean check) {
        boolean accountAll ;
        accountAll = true;
        for (RecruitItemBean item : getData()) {
            if(AppAccountHelper.isSubAccount()
                    && !AppAccountHelper.getAccountId().equals(item.getEntAccountId()))  {
                //子账号非自己添加的
                accountAll = false;
            }else {
                item.setCheck(check);
            }
        }
        return accountAll;
    }

    public void setCheckMode(boolean check) {
        isCheckMode = check;
    }

    /**
     * Returns false for an empty list; otherwise returns true only when no row has a cleared flag.
     */
    public boolean getAllCheckState() {
        boolean all = true;
        if (getData().isEmpty()) {
            all = false;
        } else {
            for (RecruitItemBean item : getData()) {
                if (!item.getCheck()) {
                    all = false;
                    break;
                }
            }
        }
        return all;
    }
}
