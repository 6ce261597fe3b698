/*
 * Shows the part-time work schedule. For a part-time job, it writes the time description, builds a
 * grid RecyclerView that a SpaceTimeAdapter fills from PtWorkTime, and shows the root view. For
 * any other job, it hides the whole root view. The setData result tells whether the section is
 * shown, while the base always returns true.
 */
package cn.zennovik.activity.ui.job.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.adapter.SpaceTimeAdapter;
import cn.zennovik.activity.ui.job.bean.JobDetailBean;
import cn.zennovik.activity.view.DividerGridItemDecoration;

public class JobDetailScheduleViewHolder extends BaseJobDetailViewHolder implements LifecycleObserver {



    private SpaceTimeAdapter mSpaceTimeAdapter;

    @BindView(R.id.rv_job_detail_scheduler)
    RecyclerView mRvJobDetailScheduler;
    @BindView(R.id.tv_job_detail_scheduler_text)
    TextView mTvJobDetailSchedulerText;

    public JobDetailScheduleViewHolder(Context mContext) {
        super(mContext);
    }

    @Override
    public boolean setData(JobDetailBean model) {
        super.setData(model);

        // Reads the IsPartTime field directly, whereas the header holder calls isPartTime().
        if(model.IsPartTime){
                mTvJobDetailSchedulerText.setText(model.PtWorkDetailTime);

                // A new adapter is created on each part-time setData call and replaces the
                // previous one.
                mSpaceTimeAdapter = new SpaceTimeAdapter(mContext);
                mRvJobDetailScheduler.setLayoutManager(new GridLayoutManager(mContext,8));
                mRvJobDetailScheduler.addItemDecoration(new DividerGridItemDecoration());
                mRvJobDetailScheduler.setAdapter(mSpaceTimeAdapter);
                // With nested scrolling off, the grid moves with its scrolling parent instead of
                // scrolling on its own.
                mRvJobDetailScheduler.setNestedScrollingEnabled(false);
                mRvJobDetailScheduler.setFocusableInTouchMode(false);
                mRvJobDetailScheduler.requestFocus();

                mSpaceTimeAdapter.setSpaceTime(model.PtWorkTime);

                mView.setVisibility(View.VISIBLE);

            return true;
        }
        else{
            mView.setVisibility(View.GONE);
            // A false result means the job is not part-time and the section was hidden.
            return false;
        }


    }



    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_parttime_scheduler_view;
    }
}
