/*
 * Binds RecruitItemBean rows into a job list that has an optional multi-select mode, and keeps the
 * selection on the beans themselves through their check flag. Callers switch the mode with
 * setCheckMode and set a search keyword with setKeyWord, then rebind; convert reads both fields on
 * each bind. The bulk helpers count, join or remove checked rows. changeCheckState selects or
 * clears rows but skips those that a sub account does not own. Child views registered in convert
 * report taps through the adapter's child-click listener.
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

public class RecruitEffectiveAdapter extends BaseQuickAdapter<RecruitItemBean, BaseViewHolder> {
    /**
     * This field is public and read only in convert, so a change shows only after the rows are
     * bound again.
     */
    public boolean isCheckMode = false;
    public String mKeyWord = "";

    public RecruitEffectiveAdapter(List<RecruitItemBean> list) {
        super(R.layout.recruit_effective_item, list);
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitItemBean item) {
        // In check mode the icon has three states. It is disabled when the current user is a sub
        // account and the row's account id differs from the current one; otherwise it shows
        // checked or unchecked according to the row's flag.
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
        // setGone with true makes the view visible and with false removes it from layout, so the
        // auto-refresh tag appears only for auto-refreshed jobs.
        helper.setGone(R.id.tv_auto_refresh, item.isAutoRefresh());
        helper.setText(R.id.tv_position_name, SpanableHelper.setBlueKeyWord(item.mJobName, mKeyWord));
        helper.setText(R.id.tv_job_type, item.mJobKind);
        helper.setText(R.id.tv_job_location, item.mWorkplace);
        helper.setText(R.id.tv_work_age, item.mExpr);
        helper.setText(R.id.tv_qualification, item.mLearn);
        helper.setText(R.id.tv_visit, String.format("浏览：%s", item.mJobReadCount));
        helper.addOnClickListener(R.id.llHeroCardEffective);
        helper.addOnClickListener(R.id.tvHeroCard);
        helper.addOnClickListener(R.id.tvShare);
        helper.addOnClickListener(R.id.tvRefresh);
        helper.addOnClickListener(R.id.ll_jump_report);
        // The hero-card row appears only for a positive hero card id; zero or a negative id hides
        // it.
        helper.setGone(R.id.llHeroCardEffective, item.getHeroCardId() > 0);

        //首页置顶卡显示
        if(item.getHasJobOnTopCard()){
            helper.setGone(R.id.ll_top_job_card,true);
        }else {
            helper.setGone(R.id.ll_top_job_card,false);
        }
        // Both date lines are filled whether or not their rows are visible.
        helper.setText(R.id.tv_top_card_time,String.format("%s，查看效果",item.getJobOnTopDate()));
        helper.setText(R.id.tv_hero_card_effective_time,String.format("%s，查看效果",item.getHeroCardTime()));
        helper.addOnClickListener(R.id.ll_top_job_card);
        helper.addOnClickListener(R.id.tv_jobCard);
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
     * Joins the mJobSN of checked rows in list order with commas and no spaces. Checked rows with
     * 11 and 25 give "11,25", and no checked rows give an empty string.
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
     * Keeps the unchecked rows in their order and hands that new list to setNewData, which
     * replaces the adapter's data and refreshes the view.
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
     * Returns false when at least one row was skipped because the sub account does not own it;
     * those rows keep their current flag. An empty list returns true.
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
     * An empty list reports false; otherwise the loop stops at the first unchecked row.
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
