/*
 * Shows the user's submitted reports in a recycler list driven by BaseRvListFragment. The base
 * class calls getContentData for the first page and getMoreContentData for later pages, and each
 * asks TIMViewModel to load. The view model answers on two separate live data streams: one
 * replaces the adapter's items and the other appends to them.
 */
package cn.zennovik.activity.ui.report;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.viewmodel.TIMViewModel;
import cn.stzp.framework.base.BaseRvListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class AppReportListFragment extends BaseRvListFragment<TIMViewModel> {
    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initTitleBar(View titleView) {
        super.initTitleBar(titleView);


    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setBackgroundColor(getContext().getColor(R.color.app_list_bg));
    }



    public static AppReportListFragment newInstance() {
        Bundle args = new Bundle();
        AppReportListFragment fragment = new AppReportListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data; rows only arrive through the observers below.
        return new AppReportListItemAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getAppReportsLiveData().observe(this, new Observer<ArrayList<AppReport>>() {
            @Override
            public void onChanged(ArrayList<AppReport> appReports) {
                // Replaces the whole list, as needed for the first page or a refresh.
                mBaseAdapter.setNewData(appReports);
            }
        });
        mViewModel.getMoreAppReportsLiveData().observe(this, new Observer<ArrayList<AppReport>>() {
            @Override
            public void onChanged(ArrayList<AppReport> appReports) {
                // Appends the next page after the rows already shown.
                mBaseAdapter.addData(appReports);
            }
        });

    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // This call only triggers loading; the result comes back through getAppReportsLiveData.
        mViewModel.getAppReportList();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // The result of this call comes back through getMoreAppReportsLiveData and is appended,
        // not replaced.
        mViewModel.getMoreAppReportList();
    }


}
