/*
 * Shows a weekly recruiting-efficiency report: a loading ring plays while data is fetched, then an
 * animated score dial and expandable category rows appear. initView builds the no-data dialog, the
 * title-bar tint and the back button, then calls initPop to wire the guide popup and the
 * navigation buttons. initData starts the loading animator and asks the view model for data. The
 * observer set up in initLifeCycles either stops the loader and shows the no-data dialog, or
 * stores the report, builds the rows and animates the dial. The loading animator is shared state:
 * both observer branches cancel it, and onDestroy cancels both animators.
 */
package cn.zennovik.activity.ui.recruitAction.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.recruitAction.activity.RecruitBehaviorActivity;
import cn.zennovik.activity.ui.recruitAction.activity.RecruitEfficiencyShareActivity;
import cn.zennovik.activity.ui.recruitAction.bean.RecruitEfficiency;
import cn.zennovik.activity.ui.recruitAction.viewModel.RecruitEfficiencyWeekReportViewModel;
import cn.zennovik.activity.util.AppJumpHelper2;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppColorHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.AppScrollView;
import cn.stzp.framework.view.EfficiencyView;
import cn.stzp.framework.view.RecruitEfficiencyEnterView;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.animate.Swing;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;

/**
 * Report screen hosted inside an activity; every exit path (back icon, dialog button) finishes
 * that host activity.
 */
public class RecruitEfficiencyWeekReportFragment extends BaseViewModelFragment<RecruitEfficiencyWeekReportViewModel> {

    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    @BindView(R.id.rv_activity_title)
    RelativeLayout mRvActivityTitle;
    @BindView(R.id.scroll_view)
    AppScrollView mScrollView;
    @BindView(R.id.recruit_efficiency_loading_view)
    RecruitEfficiencyEnterView mRecruitEfficiencyLoadingView;

    @BindView(R.id.fl_level_descript)
    FrameLayout mLLLevelDescript;

    @BindView(R.id.tv_level_descript)
    TextView mTvLevelDescript;

    @BindView(R.id.composite_view)
    EfficiencyView mEfficiencyView;

    @BindView(R.id.ll_recruit_efficiency)
    LinearLayout mLLRecruitEfficiency;

    @BindView(R.id.ll_jump_recruit_behavior)
    RoundTextView mLLJumpRecruitBehavior;

    @BindView(R.id.ll_jump_recruit_efficiency_share)
    RoundTextView mLLJumpRecruitEfficiencyShare;

    @BindView(R.id.recruit_efficiency_loading_page)
    FrameLayout mRecruitEfficiencyLoadingPage;

    /**
     * Loading-ring animator, counting 0 to 360 over 5 s; created in initData, cancelled early once
     * the observer receives a result, and nulled in onDestroy.
     */
    private ValueAnimator mValueAnimator;

    /**
     * Dial animator, rebuilt on every non-null emission; cancelled and nulled in onDestroy.
     */
    private ValueAnimator mValueAnimator2;

    /**
     * Last non-null report; stays null until data arrives, and the share button ignores clicks
     * while it is null.
     */
    RecruitEfficiency mRecruitEfficiency;

    public static RecruitEfficiencyWeekReportFragment newInstance() {
        return new RecruitEfficiencyWeekReportFragment();
    }

    /**
     * No-data dialog; it is only shown when the observer receives a null report.
     */
    private AppBaseConfirmDialog mAppBaseConfirmDialog;

    @Override
    protected void initView() {
        super.initView();
        // One-button dialog saying last week's report has no data and urging the user to act now;
        // the swing animation plays when it opens.
        mAppBaseConfirmDialog = new AppBaseConfirmDialog(getActivity())
                    .title("上周报告无数据")
                    .content("赶快行动，下周查看")
                    .contentGravity(Gravity.CENTER_HORIZONTAL)
                    .showAnim(new Swing())
                    .btnNum(1)
                    .btnText("马上行动");
        // The only button closes the dialog and finishes the host activity, so an empty report
        // never stays on screen.
        mAppBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mAppBaseConfirmDialog.dismiss();
                            getActivity().finish();
                        }
                    });
        // The tint follows the vertical scroll offset, using the title bar's height as the range
        // and fading from transparent to the app primary colour.
        mScrollView.setOnScollChangedListener(new AppScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(AppScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Math.abs keeps the offset non-negative before it is converted to float.
                float currentY = Math.abs(y) * 1.0f;
                AppColorHelper.handleTitleBarColorEvaluate(getContext(), mRvActivityTitle, currentY, mRvActivityTitle.getHeight(), R.color.transparent, R.color.app_primary_color);
            }
        });
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Runs last, after every bound view has been set up.
        initPop();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Passing the fragment as owner ties the observer to its lifecycle, so no update is
        // delivered once it is destroyed.
        mViewModel.getRecruitEfficiencyMutableLiveData().observe(this, new Observer<RecruitEfficiency>() {
            @Override
            public void onChanged(RecruitEfficiency recruitEfficiency) {
                // A null report means there is nothing to show for last week.
                if (recruitEfficiency == null) {
                    // Stops the ring so it no longer updates a page that is about to fade out.
                    if (mValueAnimator != null && mValueAnimator.isRunning()) {
                        mValueAnimator.cancel();
                    }
                    if (mRecruitEfficiencyLoadingPage != null) {
                        // Fades the loading page over 200 ms, then hides it and the
                        // level-description popup, which initPop may have shown on a first visit,
                        // before opening the dialog.
                        mRecruitEfficiencyLoadingPage.animate().alpha(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (mRecruitEfficiencyLoadingPage != null) {
                                    mRecruitEfficiencyLoadingPage.setVisibility(View.GONE);
                                    mLLLevelDescript.setVisibility(View.GONE);
                                }
                                // The dialog opens only while the activity is still alive, because
                                // the fade can end after the activity has started finishing.
                                if (mAppBaseConfirmDialog != null && getActivity() != null && !getActivity().isFinishing()) {
                                    mAppBaseConfirmDialog.show();
                                }
                            }
                        });
                    }
                } else {
                    // Kept so the share button can pass the loaded report on.
                    mRecruitEfficiency = recruitEfficiency;
                    mTvLevelDescript.setText(recruitEfficiency.getLevelOfAggregationCn());
                    // Adds one block per group to mLLRecruitEfficiency; a null group list would
                    // throw inside the loop.
                    generateContentData(recruitEfficiency.getGroups());

                    // The dial counts from 0 up to the score over 1.5 s, after a 0.5 s delay; for
                    // example, a score of 80 moves the progress through 0..80.
                    mValueAnimator2 = ValueAnimator.ofInt(0, recruitEfficiency.getLevelOfAggregation());
                    mValueAnimator2.setDuration(1500);
                    mValueAnimator2.setStartDelay(500);
                    // When the dial starts, the loading ring is cancelled and the loading page
                    // fades out, so the dial is never hidden behind the loader.
                    mValueAnimator2.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            if (mValueAnimator != null && mValueAnimator.isRunning()) {
                                mValueAnimator.cancel();
                            }
                            if (mRecruitEfficiencyLoadingPage != null) {
                                mRecruitEfficiencyLoadingPage.animate().alpha(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        if (mRecruitEfficiencyLoadingPage != null) {
                                            mRecruitEfficiencyLoadingPage.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        }
                    });
                    mValueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int value = (int) animation.getAnimatedValue();
                            // Each frame pushes the current integer score to the dial.
                            mEfficiencyView.setProgress(value);
                        }
                    });
                    mValueAnimator2.start();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The ring runs for 5 s; if no result has arrived by then, it simply ends and the loader
        // fades out anyway.
        mValueAnimator = ValueAnimator.ofInt(0, 360);
        mValueAnimator.setDuration(5000);

        // ValueAnimator.cancel also fires onAnimationEnd, so this fade starts as well when the
        // observer cancels the ring. View.animate returns the view's single ViewPropertyAnimator,
        // so a fade started right after with its own listener replaces this listener.
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mRecruitEfficiencyLoadingPage != null) {
                    mRecruitEfficiencyLoadingPage.animate().alpha(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (mRecruitEfficiencyLoadingPage != null) {
                                mRecruitEfficiencyLoadingPage.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        });

        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int reservCurrentPos = (int) animation.getAnimatedValue();
                // The current 0..360 value is passed to the ring view as its progress.
                mRecruitEfficiencyLoadingView.setProgressValue(reservCurrentPos);
            }
        });
        mValueAnimator.start();
        // Data is requested only after the ring has started, so the loader is visible for the
        // whole fetch.
        mViewModel.getRecruitEfficiencyData();
    }


    /**
     * Builds one collapsible block per group and one row per item inside it. Each row has a
     * segmented progress bar cut at the item's axis keys, a marker at the item's position, a state
     * badge and an action link. Both the group list and each item list must be non-null.
     */
    public void generateContentData(ArrayList<RecruitEfficiency.GroupsBean> groups) {

        for (RecruitEfficiency.GroupsBean groupsBean : groups) {
            View recruitCategoryLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_recruit_efficiency_category, null);
            TextView tvRecruitActionCategoryName = recruitCategoryLayout.findViewById(R.id.tv_recruit_action_category_name);
            RelativeLayout rvRecruitActionCategoryHeader = recruitCategoryLayout.findViewById(R.id.rv_recruit_action_category_header);
            TextView tvExpand = recruitCategoryLayout.findViewById(R.id.tv_expand);
            LinearLayout expandContent = recruitCategoryLayout.findViewById(R.id.expand_content);
            tvRecruitActionCategoryName.setText(groupsBean.getGroupName());
            for (RecruitEfficiency.GroupsBean.ItemsBean itemsBean : groupsBean.getItems()) {
                View recruitChildCategoryLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_recruit_efficiency_category_child, null);
                TextView tvRecruitChildCategoryName = recruitChildCategoryLayout.findViewById(R.id.tv_recruit_child_category_name);
                View rvRecruitChildCategoryHeader = recruitChildCategoryLayout.findViewById(R.id.rv_recruit_child_category_header);
                RoundTextView tvRecruitChildCategoryState = recruitChildCategoryLayout.findViewById(R.id.tv_recruit_child_category_state);
                LinearLayout recruitChildCategoryContent = recruitChildCategoryLayout.findViewById(R.id.ll_recruit_child_category_content);
                TextView tvRecruitChildCategoryDescription = recruitChildCategoryLayout.findViewById(R.id.tv_recruit_child_category_description);
                ImageView ivDown = recruitChildCategoryLayout.findViewById(R.id.iv_down);
                LinearLayout indicator = recruitChildCategoryLayout.findViewById(R.id.ll_indicator);
                LinearLayout indicatorNumber = recruitChildCategoryLayout.findViewById(R.id.ll_indicator_number);
                TextView tvFirst = recruitChildCategoryLayout.findViewById(R.id.tv_first);
                LinearLayout llTvAction = recruitChildCategoryLayout.findViewById(R.id.ll_tv_action);
                TextView tvAction = recruitChildCategoryLayout.findViewById(R.id.tv_action);
                TextView tvAction1 = recruitChildCategoryLayout.findViewById(R.id.tv_action1);

                // index of the first axis point at or beyond the item's position, 0 if none
                int selectIndex = 0;

                // Example: with keys 0, 0.3, 0.6, 1 and position 0.45, the first key at or above
                // 0.45 is 0.3... no, it is 0.6, so selectIndex becomes 2; a position at or below 0
                // leaves it at 0.
                for (int i = 0; i < itemsBean.getProgressXAxis().size(); i++) {
                    if (itemsBean.getProgressXAxis().get(i).getKey() >= itemsBean.getPosition()) {
                        selectIndex = i;
                        break;
                    }
                }

                // Index k walks the axis keys. k = 0 only fills the leading label and the default
                // action text; each k >= 1 builds the segment between key k-1 and key k. The
                // legends list therefore needs at least size-1 entries and must not be empty.
                for (int k = 0; k < itemsBean.getProgressXAxis().size(); k++) {
                    RoundTextView textView = new RoundTextView(getContext());
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(10);
                    TextView textViewNumber = new TextView(getContext());
                    textViewNumber.setTextSize(8);
                    textViewNumber.setTextColor(Color.parseColor("#ffb8bcc0"));

                    // The default action message comes from legend 0; a later highlighted segment
                    // overwrites it.
                    if (k == 0) {
                        tvFirst.setText(itemsBean.getProgressXAxis().get(k).getValue());
                        tvAction.setText(itemsBean.getProgressLegends().get(k).getExtMsg());
                        tvAction1.setText(itemsBean.getNavTitle());
                    } else {
                        // segment width is weighted by the distance between neighbouring axis keys
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, Float.valueOf(itemsBean.getProgressXAxis().get(k).getKey()) - Float.valueOf(itemsBean.getProgressXAxis().get(k - 1).getKey()));
                        // Segment k carries legend k-1. For example, keys 0, 0.3, 0.6, 1 give
                        // segments k = 1..3 weights of 0.3, 0.3 and 0.4, labelled with legends 0,
                        // 1 and 2.
                        textView.setText(itemsBean.getProgressLegends().get(k - 1).getKey());
                        textView.setTextColor(Color.parseColor("#ffced2d8"));

                        // Segment selectIndex spans key selectIndex-1 to key selectIndex, which
                        // holds the position; for position 0.45 it is k = 2, covering 0.3..0.6.
                        // The colour is stored as hex without the leading hash, so one is added
                        // here.
                        if (k == selectIndex) {
                            textView.getDelegate().setBackgroundColor(Color.parseColor("#" + itemsBean.getColor()));
                            textView.setTextColor(Color.parseColor("#ffffff"));
                            tvAction.setText(itemsBean.getProgressLegends().get(k - 1).getExtMsg());
                            tvAction1.setText(itemsBean.getNavTitle());
                        }

                        // The first segment gets rounded left corners. When selectIndex is 0 it is
                        // also highlighted, and the action text from k = 0 already uses legend 0,
                        // which matches this segment.
                        if (k == 1) {
                            textView.getDelegate().setCornerRadius_BL(UIHelper.dpToPx(getContext(), 4));
                            textView.getDelegate().setCornerRadius_TL(UIHelper.dpToPx(getContext(), 4));
                            if (selectIndex == 0) {
                                textView.getDelegate().setBackgroundColor(Color.parseColor("#" + itemsBean.getColor()));
                                textView.setTextColor(Color.parseColor("#ffffff"));
                            }
                            textView.setLayoutParams(layoutParams);
                            indicator.addView(textView);

                            // The number label shares the segment's weight and is right-aligned,
                            // so each value sits under the end of its segment, at key k.
                            textViewNumber.setText(itemsBean.getProgressXAxis().get(k).getValue());
                            textViewNumber.setGravity(Gravity.RIGHT);
                            textViewNumber.setLayoutParams(layoutParams);
                            indicatorNumber.addView(textViewNumber);
                        } else if (k == itemsBean.getProgressXAxis().size() - 1) {
                            // The last segment gets rounded right corners.
                            textView.getDelegate().setCornerRadius_TR(UIHelper.dpToPx(getContext(), 4));
                            textView.getDelegate().setCornerRadius_BR(UIHelper.dpToPx(getContext(), 4));
                            textView.setLayoutParams(layoutParams);
                            indicator.addView(textView);

                            textViewNumber.setText(itemsBean.getProgressXAxis().get(k).getValue());
                            textViewNumber.setGravity(Gravity.RIGHT);
                            textViewNumber.setLayoutParams(layoutParams);
                            indicatorNumber.addView(textViewNumber);
                        } else {
                            textView.setLayoutParams(layoutParams);
                            indicator.addView(textView);

                            textViewNumber.setText(itemsBean.getProgressXAxis().get(k).getValue());
                            textViewNumber.setGravity(Gravity.RIGHT);
                            textViewNumber.setLayoutParams(layoutParams);
                            indicatorNumber.addView(textViewNumber);
                        }

                        // The marker splits its row by weight into position and 1 - position, so
                        // position is expected as a fraction from 0 to 1; 0.45 gives a 0.45 : 0.55
                        // split. The same values are applied again on each k >= 1.
                        RelativeLayout itemFirst = recruitChildCategoryLayout.findViewById(R.id.item_first);
                        TextView tvProgress = recruitChildCategoryLayout.findViewById(R.id.tv_progress);
                        tvProgress.setText(itemsBean.getValue());
                        tvProgress.setTextColor(Color.parseColor("#" + itemsBean.getColor()));
                        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) itemFirst.getLayoutParams();
                        layoutParams1.weight = itemsBean.getPosition();
                        itemFirst.setLayoutParams(layoutParams1);
                        FrameLayout itemSecond = recruitChildCategoryLayout.findViewById(R.id.item_second);
                        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) itemSecond.getLayoutParams();
                        layoutParams2.weight = 1 - itemsBean.getPosition();
                        itemSecond.setLayoutParams(layoutParams2);
                    }
                }
                // The row title reads as "title value suffix", joined by single spaces.
                tvRecruitChildCategoryName.setText(String.format("%s %s %s", itemsBean.getTitle(), itemsBean.getValue(), itemsBean.getValueSuffix()));
                // The description line is shown only when there is text, and is removed from
                // layout otherwise.
                if (!AppTextHelper.isEmpty(itemsBean.getDescription())) {
                    tvRecruitChildCategoryDescription.setText(itemsBean.getDescription());
                    tvRecruitChildCategoryDescription.setVisibility(View.VISIBLE);
                } else {
                    tvRecruitChildCategoryDescription.setVisibility(View.GONE);
                }

                // Tapping a row header toggles its content and records the new state in the item's
                // select flag. The group's expand indicator is then recomputed and is selected
                // only when every item in the group is open.
                rvRecruitChildCategoryHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (recruitChildCategoryContent.getVisibility() == View.VISIBLE) {
                            recruitChildCategoryContent.setVisibility(View.GONE);
                            ivDown.setSelected(false);
                            itemsBean.setSelect(false);
                        } else {
                            recruitChildCategoryContent.setVisibility(View.VISIBLE);
                            ivDown.setSelected(true);
                            itemsBean.setSelect(true);
                        }
                        boolean isAllOpen = true;

                        for (RecruitEfficiency.GroupsBean.ItemsBean itemsBean : groupsBean.getItems()) {
                            if (!itemsBean.getSelect()) {
                                isAllOpen = false;
                                break;
                            }
                        }
                        if (isAllOpen) {
                            tvExpand.setSelected(true);
                        } else {
                            tvExpand.setSelected(false);
                        }
                    }
                });

                // Rows are added in item order, so the child index in expandContent matches the
                // item index in the group.
                expandContent.addView(recruitChildCategoryLayout);

                // The badge uses the item colour for text and stroke, and the same colour behind
                // an alpha prefix of 1A (about 10% opacity) for the fill. Both parses need the
                // colour to be exactly six hex digits.
                tvRecruitChildCategoryState.setTextColor(Color.parseColor("#" + itemsBean.getColor()));
                tvRecruitChildCategoryState.getDelegate().setStrokeColor(Color.parseColor("#" + itemsBean.getColor()));
                tvRecruitChildCategoryState.getDelegate().setBackgroundColor(Color.parseColor("#1A" + itemsBean.getColor()));
                tvRecruitChildCategoryState.setText(itemsBean.getValueCn());
                // The action link opens whichever screen the item's nav type maps to.
                llTvAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppJumpHelper2.jumpToActivity(getActivity(), itemsBean.getNavType());
                    }
                });
            }
            // Tapping the group header opens or closes all rows at once. It flips the indicator,
            // sets every child's content visibility and arrow to match, and updates every item's
            // select flag, so later single-row taps see a consistent state.
            rvRecruitActionCategoryHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tvExpand.isSelected()) {
                        tvExpand.setSelected(false);
                        for (int i = 0; i < expandContent.getChildCount(); i++) {
                            expandContent.getChildAt(i).findViewById(R.id.ll_recruit_child_category_content).setVisibility(View.GONE);
                            expandContent.getChildAt(i).findViewById(R.id.iv_down).setSelected(false);
                        }
                        for (RecruitEfficiency.GroupsBean.ItemsBean itemsBean : groupsBean.getItems()) {
                            itemsBean.setSelect(false);
                        }
                    } else {
                        tvExpand.setSelected(true);
                        for (int i = 0; i < expandContent.getChildCount(); i++) {
                            expandContent.getChildAt(i).findViewById(R.id.ll_recruit_child_category_content).setVisibility(View.VISIBLE);
                            expandContent.getChildAt(i).findViewById(R.id.iv_down).setSelected(true);
                        }
                        for (RecruitEfficiency.GroupsBean.ItemsBean itemsBean : groupsBean.getItems()) {
                            itemsBean.setSelect(true);
                        }
                    }
                }
            });

            // Groups are appended in list order below any existing children of
            // mLLRecruitEfficiency.
            mLLRecruitEfficiency.addView(recruitCategoryLayout);
        }
    }

    /**
     * On the first visit the level-description guide is shown once. The flag is saved before
     * showing it, so the guide does not appear again even if the screen closes at once; tapping
     * the guide hides it.
     */
    public void initPop() {
        if (!AppConfig.getRecruitEfficiencyGuideState()) {
            AppConfig.setRecruitEfficiencyGuideState(true);
            mLLLevelDescript.setVisibility(View.VISIBLE);
            mLLLevelDescript.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLLLevelDescript.setVisibility(View.GONE);
                }
            });
        }
        // Tapping the dial shows or hides the level description at any time after that.
        mEfficiencyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLLLevelDescript.getVisibility() == View.VISIBLE) {
                    mLLLevelDescript.setVisibility(View.GONE);
                } else {
                    mLLLevelDescript.setVisibility(View.VISIBLE);
                }
            }
        });
        mLLJumpRecruitBehavior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecruitBehaviorActivity.show(getActivity());
            }
        });
        // Share opens only once a report has been loaded; before that, taps do nothing.
        mLLJumpRecruitEfficiencyShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecruitEfficiency != null) {
                    RecruitEfficiencyShareActivity.show(getActivity(), mRecruitEfficiency);
                }
            }
        });
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.recruit_efficiency_week_report_fragment;
    }

    /**
     * Both animators are cancelled so their listeners stop touching views once the fragment is
     * gone. A dialog still showing is dismissed so its window does not outlive the activity.
     */
    @Override
    public void onDestroy() {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
        if (mRecruitEfficiencyLoadingPage != null) {
            mRecruitEfficiencyLoadingPage.clearAnimation();
        }
        if (mValueAnimator2 != null) {
            mValueAnimator2.cancel();
            mValueAnimator2 = null;
        }
        if (mAppBaseConfirmDialog != null && mAppBaseConfirmDialog.isShowing()) {
            mAppBaseConfirmDialog.dismiss();
            mAppBaseConfirmDialog = null;
        }
        super.onDestroy();
    }
}
