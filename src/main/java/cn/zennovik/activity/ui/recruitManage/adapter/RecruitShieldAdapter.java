/*
 * Binds recruit job rows into a list and supports a multi-select mode over them. convert fills
 * each row from a RecruitItemBean. While isCheckMode is true, convert also shows a check icon
 * whose image follows the bean's isCheck flag, or a disabled image. The bulk methods reach every
 * bean through getData() and share that same per-bean flag: changeCheckState writes it,
 * getCheckCount, getAllCheckState and getCheckIds read it, and deleteCheckIds removes the checked
 * beans. Selection lives on the beans rather than in the adapter.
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

public class RecruitShieldAdapter extends BaseQuickAdapter<RecruitItemBean, BaseViewHolder> {
    /**
     * convert reads this flag, so changing it affects only rows bound afterwards; already visible
     * rows keep their old icon until they are rebound.
     */
    public boolean isCheckMode = false;
    /**
     * Starts empty, and convert passes it with each job name to SpanableHelper.setBlueKeyWord; a
     * new keyword shows only on rows bound after setKeyWord.
     */
    public String mKeyWord = "";

    public RecruitShieldAdapter(List<RecruitItemBean> data) {
        super(R.layout.recruit_shielld_list_item, data);
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitItemBean item) {
        // In this library setGone(id, true) makes the view visible, so the check icon appears only
        // in check mode.
        if (isCheckMode) {
            helper.setGone(R.id.iv_app_list_item_check, true);
            helper.addOnClickListener(R.id.iv_app_list_item_check);
            // When a sub-account is logged in, rows owned by another account get the disabled
            // image; a null EntAccountId also fails equals and lands here. changeCheckState skips
            // the same rows, so the two conditions must stay in step.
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
        helper.setText(R.id.tv_position_name, SpanableHelper.setBlueKeyWord(item.mJobName, mKeyWord));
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
     * Counts the beans whose isCheck is true across all data, including rows off screen; an empty
     * list gives 0.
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
     * Joins the mJobSN of the checked beans in list order with commas and no trailing separator:
     * if A1 and C3 are checked and B2 is not, the result is "A1,C3"; with nothing checked it is an
     * empty string.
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

    /**
     * Copies only the unchecked beans into a new list and hands it to setNewData, which replaces
     * the adapter's data and refreshes it: [A checked, B, C checked] becomes [B].
     */
    public void deleteCheckIds() {
        ArrayList<RecruitItemBean> list = new ArrayList<>();
        List<RecruitItemBean> recruitItemBeans = getData();
        for (RecruitItemBean itemBean : recruitItemBeans) {
            if (!itemBean.getCheck()) {
                list.add(itemBean);
            }
        }

        setNewData(list);
    }

    /**
     * Sets the flag on every bean the current account may select. It returns false if any row was
     * skipped as belonging to another account under a sub-account login, and true otherwise,
     * including on an empty list. A null argument throws when it is unboxed for setCheck.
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
     * An empty list counts as not all checked. changeCheckState never checks other accounts' rows,
     * so for a sub-account whose list holds such rows this normally stays false.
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
