/*
 * Lists intelligent-promotion bids on top of the shared bidding list base, wired to a view model
 * through two LiveData streams. The result stream (after opening, pausing or otherwise changing
 * one bid) patches that row and the header totals. The job stream either opens the add screen or
 * shows a toast. Row buttons route to open/pause, to single-item repricing, or to a report.
 * Screens launched for a result come back through onActivityResult: an add reloads the whole list,
 * while a modify applies the returned item and balance. mBalance and mTodayBudget are shared with
 * the base class and kept in step by updateItemAndHeader.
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
import cn.zennovik.activity.ui.bidding.activity.BiddingReportActivity;
import cn.zennovik.activity.ui.bidding.activity.IntelligentRecommendAddActivity;
import cn.zennovik.activity.ui.bidding.activity.IntelligentRecommendGuideActivity;
import cn.zennovik.activity.ui.bidding.activity.IntelligentRecommendModifyActivity;
import cn.zennovik.activity.ui.bidding.activity.SearchBiddingActivity;
import cn.zennovik.activity.ui.bidding.adapter.AccurateRecommendAdapter;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendDataBean;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendJobBean;
import cn.zennovik.activity.ui.bidding.viewmodel.IntelligentRecommendViewModel;
import cn.stzp.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 竞价/定投->智能推广列表Fragment
 */
public class IntelligentRecommendListFragment
    extends BiddingRecommendListFragment<IntelligentRecommendViewModel> {

  /**
   * 参数 请求码 {@link #onActivityResult(int, int, Intent)}
   */
  private static final int ARGUMENT_REQUEST_CODE_ACCURATE_RECOMMEND_ADD = 199;
  /**
   * Both request codes are compared in onActivityResult, so they must differ. The add code
   * triggers a full refresh; this code applies the single item returned.
   */
  private static final int ARGUMENT_REQUEST_CODE_ACCURATE_RECOMMEND_MODIFY = 200;

  /**
   * Arguments start as an empty Bundle; no parameters are passed in.
   */
  public static IntelligentRecommendListFragment newInstance() {

    Bundle args = new Bundle();

    IntelligentRecommendListFragment fragment = new IntelligentRecommendListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * updateItemAndHeader casts mBaseAdapter to AccurateRecommendAdapter, so this factory must keep
   * returning that type.
   */
  @Override
  protected BaseQuickAdapter getListAdapter() {
    return new AccurateRecommendAdapter();
  }

  @Override
  protected void initLifeCycles(Lifecycle lifecycle) {
    // The base observers are registered first; these two are then added with the fragment as
    // lifecycle owner.
    super.initLifeCycles(lifecycle);
    //智能推广结果回调,更新当前项和余额
    mViewModel.getRecommendResultLiveData().observe(this, new Observer<BiddingRecommendDataBean>() {
      @Override
      public void onChanged(BiddingRecommendDataBean data) {

        updateItemAndHeader(data);
      }
    });
    //可推广职位回调
    mViewModel.getRecommendJobLiveData()
        .observe(this, new Observer<ArrayList<BiddingRecommendJobBean>>() {
          @Override
          public void onChanged(ArrayList<BiddingRecommendJobBean> jobs) {

            // A null or empty list shows a toast instead. Otherwise the current mBalance goes to
            // the add screen, whose OK result reloads the list.
            if (jobs != null && jobs.size() > 0) {
              IntelligentRecommendAddActivity
                  .show(IntelligentRecommendListFragment.this, jobs, mBalance,
                      ARGUMENT_REQUEST_CODE_ACCURATE_RECOMMEND_ADD);
            } else {

              AppToastHelper.show("没有更多推广的职位");
            }
          }
        });
  }

  @Override
  protected void initView() {
    super.initView();
    // Inflated without a parent; a tap anywhere on the header opens search.
    View headerView = LayoutInflater.from(getContext())
        .inflate(R.layout.accurate_recommend_header_layout, null);
    headerView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        //搜索
        SearchBiddingActivity.show(getContext());
      }
    });
    mBaseAdapter.addHeaderView(headerView);

    mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        BiddingRecommendDataBean item = (BiddingRecommendDataBean) adapter.getItem(position);
        // Positions with no data item, such as an invalid index, are ignored.
        if (item == null) {
          return;
        }
        if (view.getId() == R.id.tv_accurate_recommend_status_action) { //暂停|开启
          // Statuses 0 and 9 can be opened and status 1 can be paused; any other status makes this
          // button do nothing.
          if (item.getStatus() == 0 || item.getStatus() == 9) {

            mViewModel.openAccurateRecommend(item.getCompeteId());
          } else if (item.getStatus() == 1) {

            mViewModel.pauseAccurateRecommend(item.getCompeteId());
          }
        } else if (view.getId() == R.id.tv_accurate_recommend_modify_action) {//单项调价
          // The modify screen gets the item and current balance, and its OK result returns both
          // updated, as handled in onActivityResult.
          IntelligentRecommendModifyActivity.show(IntelligentRecommendListFragment.this, item,
              mBalance, ARGUMENT_REQUEST_CODE_ACCURATE_RECOMMEND_MODIFY);
        } else if (view.getId() == R.id.tv_accurate_recommend_detail_action) {//报表
          BiddingReportActivity.show(getContext(), item.getCompeteId(), 1, item.getJobName());
        }
      }
    });
    // Overrides the header label text set by the base layout.
    mHeadViewHolder.mTvBiddingPromoteViews.setText("多位置展示");
  }

  @Override
  protected void toPromote() {
    //获取可推广的职位
    mViewModel.getRecommendJob(true);
  }

  @Override
  protected void initTitleBar(View view) {
    super.initTitleBar(view);
    // Shows the right title as a help entry that opens the guide screen.
    mRightTitle.setText("帮助");
    mRightTitle.setVisibility(View.VISIBLE);
    mRightTitle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        //跳转到智能推广指引页面
        IntelligentRecommendGuideActivity.show(getContext(), "");
      }
    });
  }

  /**
   * The adapter replaces the matching row and returns the budget change. For example, a today
   * budget of 100 with a returned change of 20 shows 120 (formatted by mDf). The balance text is
   * rewritten whenever data is non-null.
   */
  private void updateItemAndHeader(BiddingRecommendDataBean data) {

    if (data != null) {
      float diffBudge = ((AccurateRecommendAdapter) mBaseAdapter).updateItemAndGetDiffBudge(data);
      // A zero change leaves the today budget text untouched.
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
    // Cancelled or failed results are ignored for both request codes.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }

    if (requestCode == ARGUMENT_REQUEST_CODE_ACCURATE_RECOMMEND_ADD) {
      //刷新数据
      mRefreshLayout.autoRefresh();
    } else if (requestCode == ARGUMENT_REQUEST_CODE_ACCURATE_RECOMMEND_MODIFY) {
      if (data != null) {
        BiddingRecommendDataBean recommendData = (BiddingRecommendDataBean) data
            .getSerializableExtra("argument_class_bidding_data");
        // If the extra is absent, the current balance is kept, so the header shows the unchanged
        // value.
        mBalance = data.getFloatExtra("argument_float_bidding_my_balance", mBalance);
        //更新当前项和头部余额
        updateItemAndHeader(recommendData);
      }
    }
  }
}
