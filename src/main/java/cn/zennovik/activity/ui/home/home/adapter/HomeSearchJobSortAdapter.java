/*
 * Renders stored job-search entries as rows showing the job name with a part-time or full-time
 * icon, plus workplace, experience and education text.
 */
package cn.zennovik.activity.ui.home.home.adapter;

import android.graphics.drawable.Drawable;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.HomeSearchJobEntity;
import cn.zennovik.activity.view.adapter.BaseMultiDraggableAdpater;
import cn.stzp.framework.utils.SpanableHelper;
import cn.stzp.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeSearchJobSortAdapter extends BaseMultiDraggableAdpater<HomeSearchJobEntity, BaseViewHolder> {

    private Drawable mFullDrawable, mPartDrawable;

    public HomeSearchJobSortAdapter(List<HomeSearchJobEntity> data) {
        super(data);
        // Only item type 0 is registered, so every entity has to report type 0 to get a layout.
        addItemType(0, R.layout.home_search_job_sort_item_view);
        // Both icons are loaded once here from the application context and reused for every row.
        mFullDrawable = App.getContext().getResources().getDrawable(R.drawable.ic_job_kind_full);
        mPartDrawable = App.getContext().getResources().getDrawable(R.drawable.ic_job_kind_part);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeSearchJobEntity item) {
        String jobName = item.getJobName();

        // Only the exact job kind 兼职 selects the part-time icon; anything else, null included,
        // gets the full-time icon.
        if ("兼职".equals(item.getJobKind())) {
            // A marker is appended to the name, and the whole string, the marker, the drawable and
            // 6 dp converted to pixels are handed to SpanableHelper.setImageSpan.
            String part = jobName + "/part";
            helper.setText(R.id.tv_job_name, SpanableHelper.setImageSpan(mPartDrawable, part, "/part", UIHelper.dpToPx(mContext, 6)));
        } else {
            String full = jobName + "/full";
            helper.setText(R.id.tv_job_name, SpanableHelper.setImageSpan(mFullDrawable, full, "/full", UIHelper.dpToPx(mContext, 6)));
        }
        helper.setText(R.id.tv_work_place, item.getWorkplace());
        helper.setText(R.id.tv_work_expr, item.getExpr());
        helper.setText(R.id.tv_work_edu, item.getLearn());
    }


}
