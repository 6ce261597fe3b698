/*
 * Shows a list of jobs and returns the one the user picks to the calling activity. The view
 * model's search-job data feeds the adapter whenever it changes, and getContentData asks the view
 * model to fetch that list from the server. Tapping a row marks it as selected in the adapter. The
 * confirm button reads that selection back and, if there is one, sets it as the activity result
 * and finishes.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.HomeSearchJobEntity;
import cn.zennovik.activity.ui.home.home.viewmodel.HomeTabSortViewModel;
import cn.zennovik.activity.ui.job.adapter.PickJobAdapter;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 职位选择列表
 */

public class PickJobFragment extends BaseRvListNoRefreshAndMoreFragment<HomeTabSortViewModel> {

    /**
     * Extra key under which the picked HomeSearchJobEntity is returned; callers read the result
     * with the same key.
     */
    public final static  String  ARGUMENT_CLASS_HOME_SEARCH_JOB = "search_job_entity";

    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    public static PickJobFragment newInstance() {
        Bundle args = new Bundle();

        PickJobFragment fragment = new PickJobFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.pick_job_fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new PickJobAdapter(false);
    }

    @Override
    protected void initView() {
        super.initView();
        // Only the last tapped row counts as the selection; the casts hold only while mBaseAdapter
        // is a PickJobAdapter.
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                ((PickJobAdapter)mBaseAdapter).setSelected(((PickJobAdapter)mBaseAdapter).getItem(position));
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeSearchJobEntity entity = ((PickJobAdapter)mBaseAdapter).getSelect();
                // With nothing selected the user gets an error toast and the screen stays open.
                if(entity==null){
                    AppToastHelper.error("请选择职位");
                    return;
                }
                Bundle b = new Bundle();
                b.putSerializable(ARGUMENT_CLASS_HOME_SEARCH_JOB, entity);
                Intent intent = new Intent();
                intent.putExtras(b);
                // RESULT_OK with the entity serialized into the extras, so the caller gets a copy
                // rather than the adapter's object.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();

            }
        });
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getSearchJobsLiveData().observe(this, new Observer<List<HomeSearchJobEntity>>() {
            @Override
            public void onChanged(List<HomeSearchJobEntity> homeSearchJobs) {
                // Replaces the whole list on each emission instead of appending to it.
                mBaseAdapter.setNewData(homeSearchJobs);
            }
        });

    }

    @Override
    protected void getContentData() {
        super.getContentData();

        mViewModel.getServerSearchJobs();
    }
}
