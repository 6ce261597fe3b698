/*
 * Binds RecruitItemBean rows into a job list with an optional selection mode, and passes the
 * keyword along with the job name for display; no child clicks are registered here. The selection
 * lives in each bean's check flag, and the helpers count, join or drop checked rows.
 * changeCheckState selects or clears rows but leaves untouched those that a sub account does not
 * own.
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

public class RecruitRecyclerAdapter extends BaseQuickAdapter<RecruitItemBean, BaseViewHolder> {

    public boolean isCheckMode = false;
    public String mKeyWord = "";

    public RecruitRecyclerAdapter(List<RecruitItemBean> list) {
        super(R.layout.recruit_recycler_list_item, list);
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitItemBean item) {
        // Check mode shows the icon. The disabled image marks rows owned by another account when
        // the current user is a sub account, and every other row shows checked or unchecked
        // according to its flag.
        if (isCheckMode) {
            helper.setGone(R.id.iv_app_list_item_check, true);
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
        }
        // The current mKeyWord and the job name go to SpanableHelper.setBlueKeyWord; the keyword
        // is an empty string until setKeyWord is called.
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

    /**
     * Counts flags only, so it includes every checked row whatever its owner.
     */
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
     * Checked rows with mJobSN 5 and 12 give "5,12"; no checked rows give an empty string.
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
     * Rebuilds the data from the unchecked rows in their order and passes it to setNewData, which
     * replaces and redraws the list.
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
     * A true result means no row was skipped. Any row owned by another account under a sub account
     * keeps its flag and makes the result false.
     */
    public boolean changeCheckState(Boolean check) {
        boolean accountAll ;
        accountAll = true;
        for (RecruitItemBean item : getData()) {
            if(AppAccountHelper.isSubAccount()
                    && !AppAccountHelper.getAccountId().equals(item.getEntAccountId())){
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
     * Empty data reports false; otherwise the loop stops at the first unchecked row.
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
