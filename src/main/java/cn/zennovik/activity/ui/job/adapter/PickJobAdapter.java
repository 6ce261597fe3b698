/*
 * Lists jobs for picking, in single or multi mode fixed at construction, with a check icon on each
 * selected entry. setSelected toggles or replaces the selection, setSelectedList restores one from
 * job SN strings against the loaded items, and getSelect or getSelectList read it back.
 */
package cn.zennovik.activity.ui.job.adapter;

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

public class PickJobAdapter extends BaseQuickAdapter<HomeSearchJobEntity, BaseViewHolder> {
    private boolean mMultiMode;
    private List<HomeSearchJobEntity> mSelectedList = new ArrayList<>();
    /**
     * Loaded once in the constructor from the application context and reused as image spans in
     * every row.
     */
    private Drawable mFullDrawable;
    private Drawable mPartDrawable;

    public PickJobAdapter(boolean pMultiMode) {
        super(R.layout.pick_job_item_view);
        mMultiMode = pMultiMode;
        mFullDrawable = App.getContext().getResources().getDrawable(R.drawable.ic_job_kind_full);
        mPartDrawable = App.getContext().getResources().getDrawable(R.drawable.ic_job_kind_part);
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomeSearchJobEntity item) {
        String jobName = item.getJobName();
        // Jobs whose kind is 兼职 get the part suffix and drawable; any other kind, including null,
        // gets the full ones, with the suffix appended to the name and passed as the span target
        // along with a 6 dp value.
        if ("兼职".equals(item.getJobKind())) {
            jobName += "/part";
            helper.setText(R.id.tv_job_name,
                    SpanableHelper.setImageSpan(mPartDrawable, jobName, "/part", UIHelper.dpToPx(mContext, 6)));
        } else {
            jobName += "/full";
            helper.setText(R.id.tv_job_name,
                    SpanableHelper.setImageSpan(mFullDrawable, jobName, "/full", UIHelper.dpToPx(mContext, 6)));
        }
        // Membership uses contains, so selection depends on the entity's equals.
        if (mSelectedList != null && mSelectedList.contains(item)) {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_app_list_item_check1);
        } else {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_app_list_item_no_check1);
        }
        helper.setText(R.id.tv_salary, item.getMoney());
    }

    /**
     * In multi mode a tap toggles the job, and adding stops silently once 20 are held; in single
     * mode the list is replaced by a new one holding just this job.
     */
    public void setSelected(HomeSearchJobEntity pSelected) {
        if (mMultiMode) {
            if (mSelectedList.contains(pSelected)) {
                mSelectedList.remove(pSelected);
            } else {
                if (mSelectedList.size() >= 20) {
                    return;
                }
                mSelectedList.add(pSelected);
            }
        } else {
            mSelectedList = new ArrayList<>();
            mSelectedList.add(pSelected);
        }
        notifyDataSetChanged();
    }

    /**
     * Must run after the items are loaded, since it matches each SN string against getJobSN of the
     * current items and stops at the first hit; it appends without clearing or checking the 20
     * cap.
     */
    public void setSelectedList(List<String> pSelectedList) {
        for (int i = 0; i < pSelectedList.size(); i++) {
            String selected = pSelectedList.get(i);
            for (int j = 0; j < getItemCount(); j++) {
                HomeSearchJobEntity item = getItem(j);
                if (String.valueOf(item.getJobSN()).equals(selected)) {
                    mSelectedList.add(item);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public HomeSearchJobEntity getSelect() {
        if (mSelectedList.size() > 0) {
            return mSelectedList.get(0);
        }
        return null;
    }

    /**
     * Returns the adapter's own list, so changes made by the caller alter the selection directly.
     */
    public List<HomeSearchJobEntity> getSelectList() {
        return mSelectedList;
    }
}
