/*
 * Shows the auto refresh history as a paged list. getContentData asks the view model for the first
 * page and getMoreContentData for the next one. The view model answers through two LiveData
 * streams, wired up in initLifeCycles: one replaces the adapter's data and the other appends to
 * it.
 */
package cn.zennovik.activity.ui.refresh.fragment;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.refresh.adapter.RefreshHistoryAdapter;
import cn.zennovik.activity.ui.refresh.bean.RefreshHistoryData;
import cn.zennovik.activity.ui.refresh.viewmodel.AutoRefreshViewModel;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RvItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class RefreshHistoryFragment extends BaseRvListFragment<AutoRefreshViewModel> {

    public static RefreshHistoryFragment newInstance() {
        Bundle args = new Bundle();
        RefreshHistoryFragment fragment = new RefreshHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new RefreshHistoryAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setBackgroundColor(getActivity().getResources().getColor(R.color.app_list_bg));
        // The decoration receives 12dp and 10dp converted to pixels for the current device.
        RvItemDecoration itemDecoration = new RvItemDecoration(false, UIHelper.dpToPx(getActivity(), 12), 0, UIHelper.dpToPx(getActivity(), 10));
        mRecyclerView.addItemDecoration(itemDecoration);

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // observe is tied to this fragment's lifecycle, so updates arrive only while it is active,
        // and the observer is removed when it is destroyed. A first page replaces the whole list,
        // so a reload drops any earlier pages.
        mViewModel.getRefreshHistoryListLiveData().observe(this, new Observer<List<RefreshHistoryData>>() {
            @Override
            public void onChanged(List<RefreshHistoryData> refreshHistoryData) {
                mBaseAdapter.setNewData(refreshHistoryData);
            }
        });

        // Later pages are appended after the rows already shown.
        mViewModel.getMoreRefreshHistoryListLiveData().observe(this, new Observer<List<RefreshHistoryData>>() {
            @Override
            public void onChanged(List<RefreshHistoryData> refreshHistoryData) {
                mBaseAdapter.addData(refreshHistoryData);
            }
        });
    }


    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.loadRefreshHistory();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.loadMoreRefreshHistory();
    }


    @Override
    protected boolean titleThemeDark() {
        return true;
    }


}
