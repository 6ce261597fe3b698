/*
 * Shows behavior-analysis suggestions. initData asks the week-report view model for them, and the
 * observer in initLifeCycles writes the count into a highlighted headline and inflates one row per
 * suggestion into mLLBehaviorContent. Each row loads its icon and background with Glide, and its
 * button jumps through AppJumpHelper2 using that suggestion's nav type. The title bar's color
 * follows the scroll offset, and the back arrow finishes the host activity without any check.
 */
package cn.zennovik.activity.ui.recruitAction.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.recruitAction.bean.BehaviorAnalysis;
import cn.zennovik.activity.ui.recruitAction.viewModel.RecruitEfficiencyWeekReportViewModel;
import cn.zennovik.activity.util.AppJumpHelper2;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppColorHelper;
import cn.stzp.framework.view.AppScrollView;

public class RecruitBehaviorFragment extends BaseViewModelFragment<RecruitEfficiencyWeekReportViewModel> {
    public static RecruitBehaviorFragment newInstance() {
        Bundle bundle = new Bundle();
        RecruitBehaviorFragment fragment = new RecruitBehaviorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.iv_activity_left_back)
    ImageView mRvActivityLeftBack;
    @BindView(R.id.tv_suggest_count)
    TextView mSuggestCount;
    @BindView(R.id.scroll_view)
    AppScrollView mScrollView;
    @BindView(R.id.ll_behavior_content)
    LinearLayout mLLBehaviorContent;
    @BindView(R.id.ll_behavior_title)
    LinearLayout mLLBehaviorTitle;
    @BindView(R.id.rv_activity_title)
    RelativeLayout mRvActivityTitle;

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_behavior_analysis;
    }

    @Override
    protected void initView() {
        super.initView();
        mRvActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the host activity at once; no confirmation is shown on this screen.
                getActivity().finish();
            }
        });
        mScrollView.setOnScollChangedListener(new AppScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(AppScrollView view, int l, int t, int oldl, int oldt) {
                // The range given to the helper is the title section's height minus the bar's own
                // height, for example 600 - 150 = 450 px of scroll.
                float alpha = Math.abs(t) * 1.0f;
                AppColorHelper.handleTitleBarColorEvaluate(getContext(), mRvActivityTitle,
                        alpha, mLLBehaviorTitle.getHeight() - mRvActivityTitle.getHeight(), R.color.transparent,
                        R.color.app_primary_color);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getBehaviorAnalysisMutableLiveData().observe(this, new Observer<BehaviorAnalysis>() {
            @Override
            public void onChanged(BehaviorAnalysis behaviorAnalysis) {
                // The count as text is used both in the headline and to size the highlight span.
                String count = String.valueOf(behaviorAnalysis.getSuggestionList().size());
                // The format prefix before %s is two characters, so the number starts at index 2;
                // with 12 suggestions the span covers index 2 up to, but not including, 4.
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(String.format("你有%s条优化建议", count));
                // highlight the suggestion count
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFCC00")), 2, 2 + count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mSuggestCount.setText(stringBuilder);
                for (BehaviorAnalysis.SuggestionListBean suggestionListBean : behaviorAnalysis.getSuggestionList()) {
                    // Inflated without attaching, with the content layout serving only as the
                    // source of layout params, so the row is filled first and then added
                    // explicitly below.
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.behavior_analysis_item, mLLBehaviorContent, false);
                    ImageView ivRefresh = view.findViewById(R.id.iv_refresh);
                    // Both images load asynchronously into the row's two image views.
                    GlideApp.with(getContext()).load(suggestionListBean.getImage()).into(ivRefresh);
                    ImageView bgRefresh = view.findViewById(R.id.bg_refresh);
                    GlideApp.with(getContext()).load(suggestionListBean.getBackgroundImage()).into(bgRefresh);
                    ((TextView) view.findViewById(R.id.tv_title)).setText(suggestionListBean.getTitle());
                    ((TextView) view.findViewById(R.id.tv_des)).setText(suggestionListBean.getContent());
                    TextView action = view.findViewById(R.id.tv_action);
                    action.setText(suggestionListBean.getButton());
                    // Rows are appended in list order after any rows already present.
                    mLLBehaviorContent.addView(view);
                    action.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The loop variable is captured per row, so each button jumps with its
                            // own suggestion's nav type; the context is cast to Activity for the
                            // jump.
                            AppJumpHelper2.jumpToActivity((Activity) getContext(), suggestionListBean.getNavType());
                        }
                    });
                }

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Only starts the request; the result arrives through the LiveData observed in
        // initLifeCycles.
        mViewModel.getSuggestData();
    }
}
