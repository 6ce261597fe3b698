/*
 * Shows a paged, refreshable history of how one right category was used. The category comes from
 * the arguments. The first-page and next-page requests go through VipViewModel, which publishes
 * each page on one of two LiveData objects. The first page replaces the adapter's data, and later
 * pages are appended.
 */
package cn.zennovik.activity.ui.vip;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.vip.adapter.VipUseHistoryAdapter;
import cn.zennovik.activity.ui.vip.data.VipUseHistoryData;
import cn.stzp.framework.base.BaseRvListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class VipUseHistoryFragment extends BaseRvListFragment<VipViewModel> {

    private String mCategory;

    public static VipUseHistoryFragment newInstance(Bundle arguments) {
        VipUseHistoryFragment fragment = new VipUseHistoryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new VipUseHistoryAdapter();
    }

    @Override
    protected void initTitleBar(View titleView) {
        super.initTitleBar(titleView);
        titleView.findViewById(R.id.v_title_line).setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // This throws if the fragment was created without arguments. Because getContentData and
        // getMoreContentData use mCategory, initArguments must run before them.
        mCategory = arguments.getString(VipUseHistoryActivity.ARGUMENT_STRING_CATEGORY);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The first-page LiveData replaces everything in the adapter, which resets the list after
        // a refresh.
        mViewModel.getUseHistoryLiveData().observe(this, new Observer<List<VipUseHistoryData>>() {
            @Override
            public void onChanged(List<VipUseHistoryData> vipUseHistoryData) {
                mBaseAdapter.setNewData(vipUseHistoryData);
            }
        });

        // The next-page LiveData appends its items, so each delivered page must be new rows only.
        mViewModel.getMoreUseHistoryLiveData().observe(this, new Observer<List<VipUseHistoryData>>() {
            @Override
            public void onChanged(List<VipUseHistoryData> vipUseHistoryData) {
                mBaseAdapter.addData(vipUseHistoryData);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // This always restarts from page one; the view model resets its page counter before
        // sending the request.
        mViewModel.getUseHistory(mCategory);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // The view model works out the page to request from its stored page counter plus one.
        mViewModel.getMoreUseHistory(mCategory);
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.vip_use_history_fragment;
    }
}
