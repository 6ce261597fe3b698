/*
 * Multi-select list of jobs that marks each job's title with a part-time or full-time icon and
 * shows its salary. Selection lives in mSelectedList, in the order items were picked. It can be
 * toggled one item at a time through setSelected, capped at 20, or pre-filled from job SN strings
 * through setSelectedList. Every change redraws all rows so check icons stay in step with the
 * list.
 */
package cn.zennovik.activity.ui.refresh.adapter;

import android.graphics.drawable.Drawable;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.HomeSearchJobEntity;
import cn.stzp.framework.utils.SpanableHelper;
import cn.stzp.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AutoRefreshJobListAdapter extends BaseQuickAdapter<HomeSearchJobEntity, BaseViewHolder> {

    /**
     * Membership uses contains and remove, so it follows HomeSearchJobEntity's equals.
     */
    private List<HomeSearchJobEntity>mSelectedList = new ArrayList<>();
    private Drawable mFullDrawable;
    private Drawable mPartDrawable;


    public AutoRefreshJobListAdapter() {
        super(R.layout.pick_job_item_view);
        // Both icons are loaded once here and reused for every row.
        mFullDrawable = App.getContext().getResources().getDrawable(R.drawable.ic_job_kind_full);
        mPartDrawable = App.getContext().getResources().getDrawable(R.drawable.ic_job_kind_part);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeSearchJobEntity item) {
        String jobName = item.getJobName();
        // Only the exact part-time label gets the part icon; any other kind, null included, is
        // treated as full time.
        if("兼职".equals(item.getJobKind())){
            jobName += "/part";
            // The appended suffix is passed as the text the image span is placed on, with a 6 dp
            // size value.
            holder.setText(R.id.tv_job_name, SpanableHelper.setImageSpan(mPartDrawable, jobName, "/part", UIHelper.dpToPx(mContext, 6)));
        }else {
            jobName += "/full";
            holder.setText(R.id.tv_job_name, SpanableHelper.setImageSpan(mFullDrawable, jobName, "/full", UIHelper.dpToPx(mContext, 6)));
        }
        if(mSelectedList != null && mSelectedList.contains(item)) {
            holder.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_app_list_item_check1);
        }else {
            holder.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_app_list_item_no_check1);
        }
        holder.setText(R.id.tv_salary, item.getMoney());
    }

    /**
     * Toggles one item: a selected item is removed, while adding a new one is ignored once 20 are
     * chosen, e.g. with 20 picked, tapping an unpicked job does nothing but tapping a picked one
     * frees a slot.
     */
    public void setSelected(HomeSearchJobEntity item) {
        if(mSelectedList.contains(item)){
            mSelectedList.remove(item);
            notifyDataSetChanged();
        }else{
            if(mSelectedList.size() >= 20) {
                return;
            }
            mSelectedList.add(item);
            notifyDataSetChanged();
        }
    }

    /**
     * Matches each SN against the loaded items through String.valueOf(getJobSN()), so it must run
     * after the data is set; SNs with no matching item are skipped, and the first matching row
     * wins.
     */
    public void setSelectedList(List<String> jobNames) {
        for(int i = 0; i < jobNames.size(); i++){
            String jobSN = jobNames.get(i);
            for (int m = 0; m < getItemCount(); m++) {
                HomeSearchJobEntity item = getItem(m);
                if (String.valueOf(item.getJobSN()).equals(jobSN)) {
                    mSelectedList.add(item);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the earliest-picked item, or null if nothing is selected.
     */
    public HomeSearchJobEntity getSelect() {
        if(mSelectedList.size() > 0) {
            return mSelectedList.get(0);
        }
        return null;
    }
    /**
     * 获取已选中的列表
     */
    public List<HomeSearchJobEntity> getSelectList() {
        // Returns the live list, so changes made by the caller alter the selection directly.
        return mSelectedList;
    }
}
