/*
 * Shows the history of membership state changes as a paged list from CompanyInfoViewModel.
 * getContentData requests the first page, and its LiveData replaces every row in the adapter.
 * getMoreContentData, an override of BaseRvListFragment, requests the next page, and its LiveData
 * appends those rows. mRecyclerView, mBaseAdapter and mViewModel come from the base class.
 */
package cn.zennovik.activity.ui.entInfo.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.adapter.AccountVipStateModifyHistoryAdapter;
import cn.zennovik.activity.ui.entInfo.bean.AccountVipStateModifyHistory;
import cn.zennovik.activity.ui.entInfo.viewmodel.CompanyInfoViewModel;
import cn.stzp.framework.base.BaseRvListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 账号会籍状态修改历史
 */
public class AccountVipStateModifyHistoryFragment extends BaseRvListFragment<CompanyInfoViewModel> {

    public static AccountVipStateModifyHistoryFragment newInstance() {
        Bundle bundle = new Bundle();
        AccountVipStateModifyHistoryFragment fragment = new AccountVipStateModifyHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
    }

    @Override
    protected void initView() {
        super.initView();
       // Paints the list with the app's list background colour; getContext is used, so the
       // fragment must be attached when this runs.
       mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_list_bg));
    }

    @Override
    protected void initData() {
        super.initData();


    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with null data; the two observers below fill it.
        return new AccountVipStateModifyHistoryAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getAccountVipStateModifyHistorysLiveData().observe(this, new Observer<ArrayList<AccountVipStateModifyHistory>>() {
            @Override
            public void onChanged(ArrayList<AccountVipStateModifyHistory> accountVipStateModifyHistorys) {
                // setNewData replaces all rows, so a first-page load drops any pages appended
                // before it.
                mBaseAdapter.setNewData(accountVipStateModifyHistorys);
            }
        });
        mViewModel.getMoreAccountVipStateModifyHistorysLiveData().observe(this, new Observer<ArrayList<AccountVipStateModifyHistory>>() {
            @Override
            public void onChanged(ArrayList<AccountVipStateModifyHistory> accountVipStateModifyHistorys) {
                // addData appends the next page after the rows already shown.
                mBaseAdapter.addData(accountVipStateModifyHistorys);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getAccountVipStateModifyHistorys();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreVipStateModifyHistorys();

    }
}
