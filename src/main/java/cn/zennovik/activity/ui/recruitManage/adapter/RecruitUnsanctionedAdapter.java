/*
 * Binds rejected recruit job rows into a list, with the same multi-select mode as the other
 * recruit adapters. convert fills each row from a RecruitItemBean and adds a line showing the
 * rejection cause. In check mode it also shows a check icon driven by the bean's isCheck flag, or
 * a disabled image for rows the current sub-account does not own. changeCheckState, getCheckCount,
 * getAllCheckState and getCheckIds all work on that per-bean flag through getData(), so a
 * selection made in one method is seen by the others.
 */
package cn.zennovik.activity.ui.recruitManage.adapter;

import android.util.SparseBooleanArray;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.recruitManage.data.RecruitItemBean;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecruitUnsanctionedAdapter extends BaseQuickAdapter<RecruitItemBean, BaseViewHolder> {
    public SparseBooleanArray mSparseBooleanArray = new SparseBooleanArray();
    /**
     * Read by convert, so after flipping it the rows must be rebound before the check icons appear
     * or disappear.
     */
    public boolean isCheckMode = false;
    /**
     * Starts empty and is passed with the job name to SpanableHelper.setBlueKeyWord on each bind.
     */
    public String mKeyWord = "";

    public RecruitUnsanctionedAdapter(List<RecruitItemBean> data) {
        super(R.layout.recruit_unsanctioned_list_item, data);
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitItemBean item) {
        // setGone(id, true) here means visible, so the check icon shows only while check mode is
        // on.
        if (isCheckMode) {
            helper.setGone(R.id.iv_app_list_item_check, true);
            helper.addOnClickListener(R.id.iv_app_list_item_check);
            // When a sub-account is logged in, a row owned by another account gets the disabled
            // image; a null EntAccountId never equals the account id, so such rows are disabled
            // too. This must match the skip rule in changeCheckState.
            if (AppAccountHelper.isSubAccount() && !AppAccountHelper.getAccountId().equals(item.getEntAccountId())) {
                helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_app_list_item_disable_check1);
            } else {
                if (item.getCheck()) {
                    helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_app_list_item_check1);
                } else {
                    helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_app_list_item_no_check1);
                }
            }
        } else {
            helper.setGone(R.id.iv_app_list_item_check, false);
        }
        // This is registered on every bind, inside or outside check mode, so taps on the whole row
        // always reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.ll_unsanctioned_item);
        helper.setText(R.id.tv_position_name, SpanableHelper.setBlueKeyWord(item.mJobName, mKeyWord));
        helper.setText(R.id.tv_job_type, item.mJobKind);
        helper.setText(R.id.tv_job_location, item.mWorkplace);
        helper.setText(R.id.tv_work_age, item.mExpr);
        helper.setText(R.id.tv_qualification, item.mLearn);
        helper.setText(R.id.tv_pv, "浏览：" + item.mJobReadCount);
        // The cause is prefixed with a fixed label, and the label itself is passed as the keyword,
        // so the styling targets the label rather than the search term. A null cause is
        // concatenated as the text "null".
        TextView llUnsanctionedCause = helper.getView(R.id.ll_unsanctioned_cause);
        String cause = "审核未通过原因：" + item.getCause();
        CharSequence spanableUnsanctionedCause = SpanableHelper.setBlueKeyWord(cause, "审核未通过原因：");
        llUnsanctionedCause.setText(spanableUnsanctionedCause);
    }

    public boolean getCheckMode() {
        return isCheckMode;
    }

    /**
     * Counts the checked beans over the whole data list, not just the visible rows; an empty list
     * gives 0.
     */
    public int getCheckCount() {
        int checkCount = 0;
        List<RecruitItemBean> recruitItemBeans = getData();
        for (RecruitItemBean itemBean : recruitItemBeans) {
            if (itemBean.getCheck()) {
                checkCount++;
            }
        }
        return checkCount;
    }

    /**
     * Comma-joins the mJobSN of the checked beans in list order: checked A1 and C3 with B2
     * unchecked give "A1,C3"; with nothing checked it returns an empty string.
     */
    public String getCheckIds() {
        StringBuilder result = new StringBuilder();
        ArrayList<RecruitItemBean> arrayList = new ArrayList();
        List<RecruitItemBean> recruitItemBeans = getData();
        for (RecruitItemBean itemBean : recruitItemBeans) {
            if (itemBean.getCheck()) {
                arrayList.add(itemBean);
            }
        }

        if (!arrayList.isEmpty()) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (i == 0) {
                    result.append(arrayList.get(i).mJobSN);
                } else {
                    result.append(",");
                    result.append(arrayList.get(i).mJobSN);
                }
            }
        }
        return result.toString();
    }

    public void deleteCheckIds() {
        mSparseBooleanArray.clear();
    }

    /**
     * Sets the flag on each bean the current account may select. It returns false as soon as any
     * row was skipped for belonging to another account under a sub-account login, and true
     * otherwise, including for an empty list. A null argument throws when it is unboxed.
     */
    public boolean changeCheckState(Boolean isCheck) {
        boolean isFullChecked = true;
        List<RecruitItemBean> recruitItemBeans = getData();
        for (RecruitItemBean itemBean : recruitItemBeans) {
            if (AppAccountHelper.isSubAccount() && !AppAccountHelper.getAccountId().equals(itemBean.getEntAccountId())) {
                isFullChecked = false;
                continue;
            }
            itemBean.setCheck(isCheck);
        }
        return isFullChecked;
    }

    public void setCheckMode(boolean checkMode) {
        isCheckMode = checkMode;
    }

    /**
     * An empty list reports false. Because rows of other accounts are never set by
     * changeCheckState, this stays false for a sub-account whose list holds them.
     */
    public boolean getAllCheckState() {
        if (getData().isEmpty()) {
            return false;
        }
        List<RecruitItemBean> recruitItemBeans = getData();
        for (RecruitItemBean itemBean : recruitItemBeans) {
            if (!itemBean.getCheck()) {
                return false;
            }
        }
        return true;
    }


}
