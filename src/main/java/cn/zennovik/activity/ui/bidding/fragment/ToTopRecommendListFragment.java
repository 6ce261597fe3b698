/*
 * Lists the user's pinned job promotions and lets them start, pause or modify one, while keeping a
 * local balance in step. Tapping a row's action either asks the view model to pause (statuses 1,
 * 7, 8) or opens the modify screen (status 9); the promote button loads candidate jobs and opens
 * the add screen. The view model answers through two live data streams: candidate jobs, and a
 * payback after a pause, which credits mBalance, removes the row and redraws the header. The add
 * and modify screens share one request code, and a successful result from either triggers a full
 * refresh.
 */
package cn.zennovik.activity.ui.bidding.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.PaybackBean;
import cn.zennovik.activity.ui.bidding.activity.BiddingReportActivity;
import cn.zennovik.activity.ui.bidding.activity.ToTopRecommendAddActivity;
import cn.zennovik.activity.ui.bidding.activity.ToTopRecommendGuideActivity;
import cn.zennovik.activity.ui.bidding.activity.ToTopRecommendModifyActivity;
import cn.zennovik.activity.ui.bidding.adapter.ToTopRecommendAdapter;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendDataBean;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendJobBean;
import cn.zennovik.activity.ui.bidding.viewmodel.ToTopRecommendViewModel;
import cn.stzp.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.view.Dialogbox.Dialogbox_tips;

import java.util.ArrayList;

public class ToTopRecommendListFragment extends BiddingRecommendListFragment<ToTopRecommendViewModel> {
    /**
     * Shared by the add and modify screens; onActivityResult refreshes the list for either one
     * when it returns RESULT_OK.
     */
    private static final int ARGUMENT_REQUEST_CODE_TOP_RECOMMEND_ADD = 204;

    public static ToTopRecommendListFragment newInstance() {
        Bundle bundle = new Bundle();
        ToTopRecommendListFragment fragment = new ToTopRecommendListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ToTopRecommendAdapter();
    }

    @Override
    protected void initLifeCycles(Lifecycle l) {
        super.initLifeCycles(l);
        // A null or empty job list shows a toast instead of opening the add screen. A non-empty
        // list is passed on together with the current mBalance.
        mViewModel.getRecommendJobLiveData().observe(this, new Observer<ArrayList<BiddingRecommendJobBean>>() {
            @Override
            public void onChanged(ArrayList<BiddingRecommendJobBean> list) {
                if (list != null && list.size() > 0) {
                    ToTopRecommendAddActivity.show(ToTopRecommendListFragment.this, list, mBalance, ARGUMENT_REQUEST_CODE_TOP_RECOMMEND_ADD);
                } else {
                    AppToastHelper.show("没有更多推广的职位");
                }
            }
        });
        mViewModel.getTopPauseLiveData().observe(this, new Observer<PaybackBean>() {
            @Override
            public void onChanged(PaybackBean result) {
                // A null payback is ignored, so the balance, row and header stay unchanged.
                if (result == null) {
                    return;
                }
                // DaysPassed 2 and HoursPassed 5 give the time text 2天5小时. The payback amount is
                // added to mBalance before the header is redrawn.
                String payTime = result.DaysPassed + "天" + result.HoursPassed + "小时";
                String payMoney = result.Payback + " 元";
                mBalance += result.Payback;
                if (payTime + "" + payMoney != "") {
                    Dialogbox_tips.newInstance(getContext()).setContent("置顶时长：" + payTime + "\n可退金额：" + payMoney).show();
                } else {
                    Dialogbox_tips.newInstance(getContext()).setContent("已暂停").show();
                }
                ((ToTopRecommendAdapter) mBaseAdapter).removeItem(result.mCompeteId);
                updateHeader();
                updateEmptyView();
            }
        });

        // Relabels the shared header's promote text for this list.
        mHeadViewHolder.mTvBiddingPromoteViews.setText("增加浏览量");
    }

    @Override
    protected void initView() {
        super.initView();
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // If the position no longer maps to an item, the tap is ignored.
                final BiddingRecommendDataBean item = (BiddingRecommendDataBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                if (view.getId() == R.id.tv_accurate_recommend_status_action) {
                    // Statuses 1, 7 and 8 pause and status 9 opens the modify screen; for any
                    // other status a tap on the action does nothing.
                    if (item.getStatus() == 1 || item.getStatus() == 7 || item.getStatus() == 8) {
                        // 暂停推荐
                        mViewModel.pauseAccurateRecommend(item.getCompeteId());
                    } else if (item.getStatus() == 9) {
                        // 修改置顶推荐
                        ToTopRecommendModifyActivity.show(ToTopRecommendListFragment.this, item, mBalance, ARGUMENT_REQUEST_CODE_TOP_RECOMMEND_ADD);
                    }
                } else if (view.getId() == R.id.tv_accurate_recommend_detail_action) {
                    // Opens the report for this row's competition id and job name.
                    BiddingReportActivity.show(getContext(), item.getCompeteId(), 2, item.getJobName());
                }
            }
        });
        // The shared header's middle section is hidden for this list.
        mHeadViewHolder.mLlBiddingMiddle.setVisibility(View.GONE);
    }

    @Override
    protected void toPromote() {
        // Asks for candidate jobs; the answer arrives through the recommend-job observer, which
        // opens the add screen.
        mViewModel.getRecommendJob(true);
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        mRightTitle.setText("帮助");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The help link opens the guide with an empty price argument.
                ToTopRecommendGuideActivity.show(getContext(), "");
            }
        });
    }

    private void updateHeader() {
        // Called after each payback credit, so the header shows the locally adjusted balance
        // formatted by mDf.
        mHeadViewHolder.mTvBiddingMoney.setText(mDf.format(mBalance));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the list as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_TOP_RECOMMEND_ADD) {
            mRefreshLayout.autoRefresh();
        }
    }
}
