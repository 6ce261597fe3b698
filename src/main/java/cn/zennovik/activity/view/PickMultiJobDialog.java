package cn.zennovik.activity.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.dao.HomeSearchJobEntity;
import cn.zennovik.activity.ui.job.adapter.PickJobAdapter;
import cn.stzp.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bottom popup listing the company's jobs where up to 20 can be picked (e.g. the jobs of a live
 * show). The jobs passed in with setJobStrList start checked; confirming hands back the picked
 * jobs and their numbers joined with commas.
 */
public class PickMultiJobDialog extends PickJobDialog {
    private MultiJobSelect mMultiJobSelect;
    private String mJobStrList;
    private boolean mPreselected;

    public PickMultiJobDialog(Activity context) {
        super(context);
    }

    /**
     * @param jobStrList job numbers (JobSN) joined with commas, or empty
     */
    public void setJobStrList(String jobStrList) {
        mJobStrList = jobStrList;
    }

    public void setJobSelect(MultiJobSelect jobSelect) {
        mMultiJobSelect = jobSelect;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBaseAdapter = new PickJobAdapter(true);
        mBaseAdapter.closeLoadAnimation();
        mRecyclerView.setAdapter(mBaseAdapter);
        // The jobs given by setJobStrList are checked once, when the list first arrives.
        mBaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (!mPreselected && !TextUtils.isEmpty(mJobStrList) && !mBaseAdapter.getData().isEmpty()) {
                    mPreselected = true;
                    mBaseAdapter.setSelectedList(Arrays.asList(mJobStrList.split(",")));
                }
            }
        });
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mBaseAdapter.setSelected(mBaseAdapter.getItem(position));
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<HomeSearchJobEntity> selected = new ArrayList<>(mBaseAdapter.getSelectList());
                if (selected.isEmpty()) {
                    AppToastHelper.error("请选择职位");
                    return;
                }
                StringBuilder jobList = new StringBuilder();
                for (HomeSearchJobEntity entity : selected) {
                    if (jobList.length() > 0) {
                        jobList.append(",");
                    }
                    jobList.append(entity.getJobSN());
                }
                if (mMultiJobSelect != null) {
                    mMultiJobSelect.onJobSelect(selected, jobList.toString());
                }
                dismiss();
            }
        });
    }

    public interface MultiJobSelect {
        void onJobSelect(List<HomeSearchJobEntity> entity, String jobList);
    }
}
