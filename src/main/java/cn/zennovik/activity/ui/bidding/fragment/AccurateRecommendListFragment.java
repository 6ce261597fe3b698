/*
 * Lists the user's recommendation promotions, building on the parent class's shared list
 * behaviour. It adds a search header, per-item actions to start, pause, change the budget or see a
 * report, and a help link in the title bar. Two view-model LiveData streams drive it: one delivers
 * a single updated item, which is patched into the adapter and the header totals; the other
 * delivers the jobs that can still be promoted, which opens the add screen. Results from the add
 * and modify screens return through onActivityResult, keyed by the two request codes below.
 */
package cn.zennovik.activity.ui.bidding.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.bidding.activity.AccurateRecommendAddActivity;
import cn.zennovik.activity.ui.bidding.activity.AccurateRecommendGuideActivity;
import cn.zennovik.activity.ui.bidding.activity.AccurateRecommendModifyActivity;
import cn.zennovik.activity.ui.bidding.activity.BiddingReportActivity;
import cn.zennovik.activity.ui.bidding.activity.SearchBiddingActivity;
import cn.zennovik.activity.ui.bidding.adapter.AccurateRecommendAdapter;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendDataBean;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendJobBean;
import cn.zennovik.activity.ui.bidding.viewmodel.AccurateRecommendViewModel;
import cn.stzp.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class AccurateRecommendListFragment extends BiddingRecommendListFragment<AccurateRecommendViewModel> {

    /**
     * The two request codes must differ so onActivityResult can tell the add result from the
     * modify result.
     */
    private static final int ARGUMENT_REQUEST_CODE_ACCURATE_RECOMMEND_ADD = 199;
    private static final int ARGUMENT_REQUEST_CODE_ACCURATE_RECOMMEND_MODIFY = 200;


    public static AccurateRecommendListFragment newInstance() {
        Bundle args = new Bundle();
        AccurateRecommendListFragment fragment = new AccurateRecommendListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new AccurateRecommendAdapter();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Both observers are tied to this fragment as the LifecycleOwner, so they stop receiving
        // values once it is destroyed.
        mViewModel.getRecommendResultLiveData().observe(this, new Observer<BiddingRecommendDataBean>() {
            @Override
            public void onChanged(BiddingRecommendDataBean biddingRecommendDataBean) {
                updateItemAndHeader(biddingRecommendDataBean);
            }
        });
        mViewModel.getRecommendJobLiveData().observe(this, new Observer<ArrayList<BiddingRecommendJobBean>>() {
            @Override
            public void onChanged(ArrayList<BiddingRecommendJobBean> recommendJobListBean) {
                // A null or empty list shows a toast instead of opening a screen. Otherwise the
                // jobs and the current balance are passed to the add screen under the add request
                // code.
                if (recommendJobListBean != null && recommendJobListBean.size() > 0) {
                    AccurateRecommendAddActivity.show(AccurateRecommendListFragment.this, recommendJobListBean, mBalance, ARGUMENT_REQUEST_CODE_ACCURATE_RECOMMEND_ADD);
                } else {
                    AppToastHelper.show("没有更多推广的职位");
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Inflated with a null parent, so layout attributes on the XML root are not applied. The
        // whole header opens the bidding search screen when tapped.
        View headerRecommend = LayoutInflater.from(getContext()).inflate(R.layout.accurate_recommend_header_layout, null);
        headerRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchBiddingActivity.show(getContext());
            }
        });
        mBaseAdapter.addHeaderView(headerRecommend);
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BiddingRecommendDataBean recommendDataBean = (BiddingRecommendDataBean) adapter.getItem(position);
                if (recommendDataBean == null) {
                    return;
                }
                // Status 0 or 9 sends an open request and status 1 sends a pause request, both
                // using the item's compete id. Any other status makes this button do nothing.
                if (view.getId() == R.id.tv_accurate_recommend_status_action) {
                    //开启、暂停
                    if (recommendDataBean.getStatus() == 0 || recommendDataBean.getStatus() == 9) {
                        mViewModel.openAccurateRecommend(recommendDataBean.getCompeteId());
                    } else if (recommendDataBean.getStatus() == 1) {
                        mViewModel.pauseAccurateRecommend(recommendDataBean.getCompeteId());
                    }
                } else if (view.getId() == R.id.tv_accurate_recommend_modify_action) {
                    //修改预算
                    AccurateRecommendModifyActivity.show(AccurateRecommendListFragment.this, recommendDataBean, mBalance, ARGUMENT_REQUEST_CODE_ACCURATE_RECOMMEND_MODIFY);
                } else if (view.getId() == R.id.tv_accurate_recommend_detail_action) {
                    //推广详情
                    BiddingReportActivity.show(getContext(), recommendDataBean.getCompeteId(), 0, recommendDataBean.getJobName());

                }
            }
        });
        mHeadViewHolder.mTvBiddingPromoteViews.setText("提升曝光率");
    }


    @Override
    protected void toPromote() {
        // Asks the view model for promotable jobs. The job observer in initLifeCycles then chooses
        // between opening the add screen and showing a toast.
        mViewModel.getRecommendJob(true);
    }

    @Override
    protected void initTitleBar(View mRootView) {
        super.initTitleBar(mRootView);
        mRightTitle.setText("帮助");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccurateRecommendGuideActivity.show(getContext(), "");
            }
        });

    }

    /**
     * Null input changes nothing. The adapter updates the matching item and returns a budget
     * difference, which is added to the running daily total. For example, mTodayBudget 100 with a
     * returned difference of 20 becomes 120 before formatting with mDf. The balance text is
     * rewritten on every call because onActivityResult may have just changed mBalance.
     */
    private void updateItemAndHeader(BiddingRecommendDataBean biddingRecommendDataBean) {
        if (biddingRecommendDataBean != null) {
            float diffBudge = ((AccurateRecommendAdapter) mBaseAdapter).updateItemAndGetDiffBudge(biddingRecommendDataBean);
            // A zero difference leaves the daily budget text as it is.
            if (diffBudge != 0) {
                mTodayBudget += diffBudge;
                mHeadViewHolder.mTvBiddingMoneyDay.setText(mDf.format(mTodayBudget));
            }
            mHeadViewHolder.mTvBiddingMoney.setText(mDf.format(mBalance));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == ARGUMENT_REQUEST_CODE_ACCURATE_RECOMMEND_ADD) {
            // A new promotion changes the list itself, so a full reload is triggered instead of
            // patching one row.
            mRefreshLayout.autoRefresh();
        } else if (requestCode == ARGUMENT_REQUEST_CODE_ACCURATE_RECOMMEND_MODIFY) {
            if (data == null) return;
            // The modify screen returns the edited item and the new balance. A missing balance
            // extra keeps the current mBalance. A missing item extra yields null, which
            // updateItemAndHeader ignores, although mBalance has already been reassigned by then.
            BiddingRecommendDataBean dataBean = (BiddingRecommendDataBean) data.getSerializableExtra("argument_class_bidding_data");
            mBalance = data.getFloatExtra("argument_float_bidding_my_balance", mBalance);
            updateItemAndHeader(dataBean);
        }
    }
}
