/*
 * Shows a paged list of interview comments, with a summary header above it, and reacts to results
 * returned from the comment screen. The base list fragment calls the two data hooks, which ask the
 * view model for the first or the next page. The view model then publishes a CommentListResponse
 * through LiveData. The observer either installs an empty view that invites pending reviews, or
 * fills the header and replaces or appends list rows. Tapping a row opens InterviewCommentActivity
 * with request code 1. A matching OK result carries an updated bean that is handed to the adapter.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.activity.AttractTalentActivity;
import cn.zennovik.activity.ui.resume.activity.InterviewCommentActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeInterviewNoticeActivity;
import cn.zennovik.activity.ui.resume.adapter.InterviewCommentAdapter;
import cn.zennovik.activity.ui.resume.data.CommentListResponse;
import cn.zennovik.activity.ui.resume.data.InterviewCommentDataBean;
import cn.zennovik.activity.ui.resume.data.InterviewCommentListData;
import cn.zennovik.activity.ui.resume.viewmodel.InterviewCommentViewModel;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;

public class InterviewCommentListFragment extends BaseRvListFragment<InterviewCommentViewModel> {
  private TextView mTvInterviewSummaryCount;
  private TextView mTvInterviewSummaryAmount;
  private TextView mTvInterviewUncommentCount;
  private TextView mTvInterviewComment;
  private View mViewHeader;
  /**
   * Always one decimal place, so 3.456 is shown as "3.5" and 0 as "0.0".
   */
  private DecimalFormat mDf = new DecimalFormat("0.0");

  public static InterviewCommentListFragment newInstance(Bundle args) {
    InterviewCommentListFragment fragment = new InterviewCommentListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The refresh hook passes true and the load-more hook passes false; the response's isMore flag
   * later decides whether rows are replaced or appended.
   */
  @Override protected void getContentData() {
    mViewModel.getCommentListData(true);
  }

  @Override protected void getMoreContentData() {
    mViewModel.getCommentListData(false);
  }

  @Override protected void initView() {
    super.initView();
    // The summary header is built once here and filled on each data change; the two TextViews are
    // kept so the observer can update them without searching again.
    mViewHeader = View.inflate(getActivity(), R.layout.interview_comment_list_item_summary, null);
    mTvInterviewSummaryCount = mViewHeader.findViewById(R.id.tv_interview_summary_count);
    mTvInterviewSummaryAmount = mViewHeader.findViewById(R.id.tv_interview_summary_amount);
    mBaseAdapter.addHeaderView(mViewHeader);
    mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        InterviewCommentListData commentData =
            (InterviewCommentListData) adapter.getItem(position);
        // Request code 1 is the same value onActivityResult checks before it accepts a returned
        // comment.
        InterviewCommentActivity.show(InterviewCommentListFragment.this, 1,
            commentData.getJobInterviewId(), commentData.getInterviewCommentId());
      }
    });
  }

  @Override protected void initLifeCycles(Lifecycle lifecycle) {
    super.initLifeCycles(lifecycle);
    //评价数据变化
    mViewModel.getCommentListLiveData()
        .observe(this, new Observer<CommentListResponse>() {
          // Three outcomes: no comments and none pending changes nothing; no comments but some
          // pending installs an invitation empty view; otherwise the header is filled and the list
          // updated.
          @Override public void onChanged(CommentListResponse response) {
            //没有点评数据
            if (response.getTotal() == 0) {
              //有未点评的
              if (response.getUnCommentCount() > 0) {
                // The empty view is inflated again on every such response. For an unCommentCount
                // of 3 it reads "还有 3位 待评价面试者", with "3位" highlighted.
                View noDataView =
                    View.inflate(getActivity(), R.layout.interview_comment_list_no_data, null);
                mTvInterviewUncommentCount =
                    noDataView.findViewById(R.id.tv_interview_uncomment_count);
                mTvInterviewComment = noDataView.findViewById(R.id.tv_interview_comment);
                //设置无数据显示
                mMultiplePageView.setEmptyView(noDataView);
                String countStr = response.getUnCommentCount() + "位";
                String text = "还有 " + countStr + " 待评价面试者";
                //关键字高亮显示
                mTvInterviewUncommentCount.setText(SpanableHelper.setBlueKeyWord(text, countStr));
                //立即点评
                mTvInterviewComment.setOnClickListener(new View.OnClickListener() {
                  @Override public void onClick(View v) {
                    ResumeInterviewNoticeActivity.show(getActivity());
                  }
                });
              }
            } else {
              // A null data list returns before the header is touched, so the header keeps its
              // previous text.
              if (response.getDatas() == null) {
                return;
              }
              // A total price of zero or below shows the separate amount row, for example "0.0元",
              // and clears any header click left from an earlier response.
              if (response.getCommentTotalPrice() <= 0) {
                mTvInterviewSummaryAmount.setVisibility(View.VISIBLE);
                String count1 = response.getTotal() + "条";
                String text1 = "已贡献评价：" + count1;
                mTvInterviewSummaryCount.setText(SpanableHelper.setBlueKeyWord(text1, count1));
                String amount = mDf.format(response.getCommentTotalPrice()) + "元";
                String text2 = "竞价奖励金：" + amount;
                mTvInterviewSummaryAmount.setText(
                    SpanableHelper.setOrangeKeyWord(text2, amount));
                mViewHeader.setOnClickListener(null);
              } else {
                // For 12 comments and a price of 3.456 the single line reads
                // "已贡献评价：12条，已奖：3.5元，立即使用 >". The count and amount are highlighted blue, the
                // amount is then recoloured #ff9900, and the header opens AttractTalentActivity.
                mTvInterviewSummaryAmount.setVisibility(View.GONE);
                String count1 = response.getTotal() + "条";
                String amount = mDf.format(response.getCommentTotalPrice()) + "元";
                String desc = "已贡献评价：" + count1 + "，已奖：" + amount + "，立即使用 >";
                SpannableString span = SpanableHelper.setBlueKeyWord(desc, count1, amount);
                mTvInterviewSummaryCount.setText(
                    SpanableHelper.setLightKeyWord(Color.parseColor("#ff9900"), span, amount));
                mViewHeader.setOnClickListener(new View.OnClickListener() {
                  @Override public void onClick(View v) {
                    AttractTalentActivity.show(getContext());
                  }
                });
              }
              // isMore appends the page to the rows already shown; otherwise the page replaces the
              // whole list.
              if (response.isMore) {
                mBaseAdapter.addData(response.getDatas());
              } else {
                mBaseAdapter.setNewData(response.getDatas());
              }
            }
          }
        });
  }

  @Override protected BaseQuickAdapter getListAdapter() {
    return new InterviewCommentAdapter();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result for request code 1 with extras is used. The cast below is valid because
    // getListAdapter() always creates an InterviewCommentAdapter.
    if (resultCode == Activity.RESULT_OK && requestCode == 1 && data.getExtras() != null) {
      InterviewCommentDataBean bean = (InterviewCommentDataBean) data.getSerializableExtra(
          "argument_class_interview_comment_data");
      if (bean != null) {
        ((InterviewCommentAdapter) mBaseAdapter).updateInterviewStatus(bean);
      }
    }
  }
}
