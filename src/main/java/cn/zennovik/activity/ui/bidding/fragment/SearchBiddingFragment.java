/*
 * Shows bidding search results in a list with two header views at the top: a search form run by a
 * header view holder, then a tip row. After setup, the view model's result LiveData drives
 * everything. Each new ranking object updates the form holder, reveals the tip row with its text
 * and replaces the list rows with its details. Activity results reaching this fragment are passed
 * on to the form holder, so screens it starts report back through here.
 */
package cn.zennovik.activity.ui.bidding.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.bidding.adapter.BiddingSearchAdapter;
import cn.zennovik.activity.ui.bidding.bean.BiddingSearchRankingBean;
import cn.zennovik.activity.ui.bidding.viewholder.BiddingSearchHeaderViewHolder;
import cn.zennovik.activity.ui.bidding.viewmodel.SearchBiddingViewModel;
import cn.stzp.framework.base.BaseRvListFragment;

public class SearchBiddingFragment extends BaseRvListFragment<SearchBiddingViewModel> {
    /**
     * Three distinct public request codes. This class never reads them, because onActivityResult
     * forwards every result whatever its code.
     */
    public static final int ARGUMENT_REQUEST_CODE_INTENT_JOB = 200;
    public static final int ARGUMENT_REQUEST_CODE_WORKAREA = 201;
    public static final int ARGUMENT_REQUEST_CODE_PAY = 202;
    BiddingSearchHeaderViewHolder mSearchHeaderViewHolder;
    TextView mTvBiddingSearchTip;
    View mViewItemHeader;

    public SearchBiddingFragment() {
    }

    public static SearchBiddingFragment newInstance() {
        Bundle args = new Bundle();
        SearchBiddingFragment fragment = new SearchBiddingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The holder is used without a null check, so a result must not be delivered before
        // initView has created it. setNewData replaces the rows rather than appending to them.
        mViewModel.getSearchResultLiveData().observe(this, new Observer<BiddingSearchRankingBean>() {
            @Override
            public void onChanged(BiddingSearchRankingBean data) {
                mSearchHeaderViewHolder.setData(data);
                if (mViewItemHeader != null) {
                    mViewItemHeader.setVisibility(View.VISIBLE);
                    mTvBiddingSearchTip.setText(data.getTips());
                }
                mBaseAdapter.setNewData(data.getDetails());
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mSearchHeaderViewHolder = new BiddingSearchHeaderViewHolder(this);
        mSearchHeaderViewHolder.setFragment(this);
        mBaseAdapter.addHeaderView(mSearchHeaderViewHolder.getView());
        // Inflated with a null parent, so no container applies layout parameters to it. It is
        // added after the search header, which places it between the form and the rows.
        mViewItemHeader = LayoutInflater.from(getContext()).inflate(R.layout.bidding_searhc_item_header_view, null);
        mTvBiddingSearchTip = mViewItemHeader.findViewById(R.id.tv_bidding_search_tip);
        mBaseAdapter.addHeaderView(mViewItemHeader);
        // The tip row stays hidden until the first search result arrives. Pull-to-refresh is
        // disabled, so new data only comes through the observer.
        mViewItemHeader.setVisibility(View.GONE);
        mRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected BiddingSearchAdapter getListAdapter() {
        return new BiddingSearchAdapter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mSearchHeaderViewHolder != null)
            mSearchHeaderViewHolder.onActivityResult(requestCode, resultCode, data);
    }
}
