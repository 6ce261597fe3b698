/*
 * Shows the mall exchange items as a plain list without pull-to-refresh or load-more.
 * getContentData asks the shared MissionViewModel to load the list. The observer registered in
 * initLifeCycles then hands each emitted list to the adapter, replacing whatever was shown.
 */
package cn.zennovik.activity.ui.mission.fragment;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.mission.MissionViewModel;
import cn.zennovik.activity.ui.mission.adapter.MallExchangeAdapter;
import cn.zennovik.activity.ui.mission.data.MallExchangeData;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MallExchangeListFragment extends BaseRvListNoRefreshAndMoreFragment<MissionViewModel> {

    public static MallExchangeListFragment newInstance() {
        Bundle args = new Bundle();
        MallExchangeListFragment fragment = new MallExchangeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Tints the list background with the app's list colour. getContext() must be non-null
        // here, so this only works while the fragment is attached.
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.app_list_bg));
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getMallExchangeListLiveData().observe(this, new Observer<List<MallExchangeData>>() {
            @Override
            public void onChanged(List<MallExchangeData> list) {
                // setNewData swaps in the whole list, so every load replaces the items rather than
                // appending to them.
                mBaseAdapter.setNewData(list);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.loadMallExchangeList();
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new MallExchangeAdapter();
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }
}
