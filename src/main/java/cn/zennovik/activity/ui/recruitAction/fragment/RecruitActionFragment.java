/*
 * Shows the recruit-action screen: a task list with one header and two footer views inside a
 * scrolling page, plus a back-press confirmation while tasks are pending. initData opens the
 * visit-record box and asks the view model for the action data and the ranking. The observers
 * registered in initLifeCycles push the results into the header, the footers and the adapter, and
 * keep the latest RecruitAction in mRecruitAction. Later resumes refetch through a second LiveData
 * that updates the same views but skips the intro-dialog bookkeeping. Both the back arrow and
 * onTurnBack consult isNeedShowBackTip, so pending tasks turn a back press into the confirm dialog
 * instead of finishing.
 */
package cn.zennovik.activity.ui.recruitAction.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.AppVisitEntity;
import cn.zennovik.activity.dao.AppVisitEntity_;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.ui.recruitAction.activity.RecruitBehaviorActivity;
import cn.zennovik.activity.ui.recruitAction.activity.RecruitEfficiencyWeekReportActivity;
import cn.zennovik.activity.ui.recruitAction.adapter.RecruitActionAdapter;
import cn.zennovik.activity.ui.recruitAction.bean.Ranking;
import cn.zennovik.activity.ui.recruitAction.bean.RecruitAction;
import cn.zennovik.activity.ui.recruitAction.view.RecruitActionDialog;
import cn.zennovik.activity.ui.recruitAction.view.RecruitActionMenuPop;
import cn.zennovik.activity.ui.recruitAction.viewHolder.RecruitActionFooterRankViewHolder;
import cn.zennovik.activity.ui.recruitAction.viewHolder.RecruitActionFooterWeekKPIViewHolder;
import cn.zennovik.activity.ui.recruitAction.viewHolder.RecruitActionHeaderViewHolder;
import cn.zennovik.activity.ui.recruitAction.viewModel.RecruitActionViewModel;
import cn.zennovik.activity.util.AppJumpHelper2;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.AppColorHelper;
import cn.stzp.framework.utils.AppTimeHelper;
import cn.stzp.framework.view.AppScrollView;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.animate.Swing;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import io.objectbox.Box;

public class RecruitActionFragment extends BaseRvListNoRefreshAndMoreFragment<RecruitActionViewModel> {
    /**
     * Creates the fragment with an empty argument Bundle; nothing in this class reads from it.
     */
    public static RecruitActionFragment newInstance() {
        Bundle bundle = new Bundle();
        RecruitActionFragment fragment = new RecruitActionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.iv_recruit_efficiency_action_question)
    ImageView mIvActionQuestion;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    @BindView(R.id.rv_activity_title)
    RelativeLayout mRvActivityTitle;
    @BindView(R.id.scroll_view)
    AppScrollView mAppScrollView;
    @BindView(R.id.ll_jump_recruit_week_report)
    RoundTextView mLLJumpRecruitWeekReport;
    @BindView(R.id.ll_jump_recruit_behavior)
    RoundTextView mLLJumpRecruitBehavior;
    @BindView(R.id.iv_to_top)
    ImageView mIvToTop;

    /**
     * initView builds these holders, and initLifeCycles and the observers use them, so initView
     * must run first.
     */
    private RecruitActionHeaderViewHolder mRecruitActionHeaderViewHolder;
    private RecruitActionFooterWeekKPIViewHolder mRecruitActionFooterWeekKPIViewHolder;
    private RecruitActionFooterRankViewHolder mRecruitActionFooterRankViewHolder;
    private AppBaseConfirmDialog mAppBaseConfirmDialog;
    private RecruitAction.TasksBean mTasksBean;
    /**
     * Holds the latest data from either LiveData. It stays null until the first emission, and
     * while it is null isNeedShowBackTip returns false, so back simply closes.
     */
    RecruitAction mRecruitAction;
    /**
     * Lets onResume skip the first resume, because initData already fetches at that point.
     */
    private boolean isFirst = true;

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data; the observers fill it through setNewData.
        return new RecruitActionAdapter(null);
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.recruit_action_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // The confirm dialog is built once here and reused by onTurnBack each time a back press is
        // blocked.
        mAppBaseConfirmDialog = (AppBaseConfirmDialog) new AppBaseConfirmDialog(getActivity()).title("今日任务未完成").content("您今天还有未领取奖励，达标即可抢占搜索排名，得分每天0:00清零").showAnim(new Swing()).btnText("暂时退出", "继续领取");
        // Listeners follow the button text order: the first dismisses and finishes the host
        // activity, the second only dismisses so the user stays.
        mAppBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                mAppBaseConfirmDialog.dismiss();
                getActivity().finish();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                mAppBaseConfirmDialog.dismiss();
            }
        });
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the same check as the system back press: CANCEL means the dialog is now
                // showing, so only CLOSE finishes the activity here.
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                    getActivity().finish();
                }
            }
        });
        mIvActionQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on every tap, anchored to the question icon and shifted by
                // -10 on the x axis.
                RecruitActionMenuPop pop = new RecruitActionMenuPop(getActivity());
                pop.anchorView(mIvActionQuestion);
                pop.offset(-10, 0);
                pop.show();
            }
        });
        // Nested scrolling is off for the list; the scroll offsets this screen reacts to come from
        // mAppScrollView's listener below.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecruitActionHeaderViewHolder = new RecruitActionHeaderViewHolder(getActivity());
        mRecruitActionFooterWeekKPIViewHolder = new RecruitActionFooterWeekKPIViewHolder(getActivity());
        mRecruitActionFooterRankViewHolder = new RecruitActionFooterRankViewHolder(getActivity());
        // Adds one header above the tasks and two footers below them, with week KPI first and
        // ranking second, in the order added.
        mBaseAdapter.addHeaderView(mRecruitActionHeaderViewHolder.getView());
        mBaseAdapter.addFooterView(mRecruitActionFooterWeekKPIViewHolder.getView());
        mBaseAdapter.addFooterView(mRecruitActionFooterRankViewHolder.getView());
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Casts the tapped entry to a task and keeps it in mTasksBean; statuses not
                // matched below do nothing.
                mTasksBean = (RecruitAction.TasksBean) adapter.getData().get(position);
                // status 32 changes the task status; 2, 4, 64 and 128 open the task's page
                int status = mTasksBean.getTaskStatus();
                if (status == 2 || status == 4) {
                    AppJumpHelper2.jumpToActivity(getActivity(), mTasksBean.getNavigateAppPage());
                } else if (status == 32) {
                    mViewModel.changeOpTaskStatus(mTasksBean.getId());
                } else if (status == 64 || status == 128) {
                    AppJumpHelper2.jumpToActivity(getActivity(), mTasksBean.getNavigateAppPage());
                }
            }
        });

        mAppScrollView.setOnScollChangedListener(new AppScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(AppScrollView view, int l, int t, int oldl, int oldt) {
                // alpha is just the absolute vertical offset; the helper gets it together with the
                // title bar's height as the range, fading from transparent to the primary color.
                float alpha = Math.abs(t) * 1.0f;
                AppColorHelper.handleTitleBarColorEvaluate(getContext(), mRvActivityTitle,
                        alpha, mRvActivityTitle.getHeight(), R.color.transparent,
                        R.color.app_primary_color);
                // The to-top button appears once the offset reaches ten title heights, for example
                // 1500 px for a 150 px bar, and hides again below that.
                if (alpha >= mRvActivityTitle.getHeight() * 10) {
                    mIvToTop.setVisibility(View.VISIBLE);
                } else {
                    mIvToTop.setVisibility(View.GONE);
                }
            }
        });
        mLLJumpRecruitWeekReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecruitEfficiencyWeekReportActivity.show(getActivity());
            }
        });
        mLLJumpRecruitBehavior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecruitBehaviorActivity.show(getActivity());
            }
        });
        mIvToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the outer scroll view, not the list, back to its top.
                mAppScrollView.fullScroll(View.FOCUS_UP);
            }
        });
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // While any task is pending, shows the dialog and blocks the back press; otherwise lets
        // the caller close.
        if (isNeedShowBackTip()) {
            mAppBaseConfirmDialog.show();
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return AppTurnBackHelper.BackPress.CLOSE;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The header holder observes the fragment lifecycle, so it must already exist from
        // initView.
        lifecycle.addObserver(mRecruitActionHeaderViewHolder);
        mViewModel.getEfficiencyActionMutableLiveData().observe(this, new Observer<RecruitAction>() {
            @Override
            public void onChanged(RecruitAction recruitAction) {
                // The header and the KPI footer get the full data, then the adapter's task list is
                // replaced as a whole.
                mRecruitActionHeaderViewHolder.setData(recruitAction);
                mRecruitActionFooterWeekKPIViewHolder.setData(recruitAction);
                mRecruitAction = recruitAction;
                mBaseAdapter.setNewData(mRecruitAction.getTasks());
                // show the intro dialog on the first visit and then at most once a day, up to 3 times
                AppVisitEntity appVisitEntity = mBox.query(AppVisitEntity_.name.equal(RecruitActionFragment.class.getCanonicalName())).build().findFirst();
                if (appVisitEntity == null) {
                    AppVisitEntity newData = new AppVisitEntity();
                    // Id 0 lets ObjectBox assign a fresh id when the entity is put.
                    newData.setId(0);
                    newData.setDateString(AppTimeHelper.getNowString());
                    newData.setCount(1);
                    newData.setName(RecruitActionFragment.class.getCanonicalName());
                    mBox.put(newData);
                    RecruitActionDialog dialog = new RecruitActionDialog(getContext());
                    dialog.show();
                } else if (appVisitEntity.getCount() < 3 && !AppTimeHelper.isToday(AppTimeHelper.string2Date(appVisitEntity.getDateString()))) {
                    appVisitEntity.setCount(appVisitEntity.getCount() + 1);
                    appVisitEntity.setDateString(AppTimeHelper.getNowString());
                    mBox.put(appVisitEntity);
                    RecruitActionDialog dialog = new RecruitActionDialog(getContext());
                    dialog.show();
                }
            }
        });
        mViewModel.getEfficiencyActionMutableLiveData2().observe(this, new Observer<RecruitAction>() {
            @Override
            public void onChanged(RecruitAction recruitAction) {
                mRecruitActionHeaderViewHolder.setData(recruitAction);
                // Works like the first observer, except the KPI footer gets setData2 and no
                // intro-dialog check runs, so refreshes from onResume never show that dialog.
                mRecruitActionFooterWeekKPIViewHolder.setData2(recruitAction);
                mRecruitAction = recruitAction;
                mBaseAdapter.setNewData(mRecruitAction.getTasks());
            }
        });
        mViewModel.getRankingMutableLiveData().observe(this, new Observer<Ranking>() {
            @Override
            public void onChanged(Ranking ranking) {
                // Ranking arrives on its own LiveData and only touches the ranking footer.
                mRecruitActionFooterRankViewHolder.setData(ranking);
            }
        });
    }

    /**
     * Box of visit records, opened in initData and null until then.
     */
    private Box<AppVisitEntity> mBox;

    @Override
    protected void initData() {
        super.initData();
        // The box is opened before either request so that the first observer can query it.
        mBox = ObjectBox.get().boxFor(AppVisitEntity.class);
        mViewModel.getRecruitEfficiencyActionData();
        mViewModel.getRankingListData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows initData's fetch and is skipped; each later resume, such as
        // returning from a task page, reloads through the second LiveData.
        if (isFirst) {
            isFirst = false;
        } else {
            mViewModel.getRecruitEfficiencyActionData2();
        }
    }


    /**
     * Stops at the first task whose status is 2 or 32; no data, or no such task, means back may
     * close directly.
     */
    public boolean isNeedShowBackTip() {
        if (mRecruitAction != null) {
            for (RecruitAction.TasksBean tasksBean : mRecruitAction.getTasks()) {
                int status = tasksBean.getTaskStatus();
                if (status == 2 || status == 32)
                    return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Dismisses the dialog only while it is showing so it does not outlive the fragment; the
        // reference is cleared only in that case.
        if (mAppBaseConfirmDialog != null && mAppBaseConfirmDialog.isShowing()) {
            mAppBaseConfirmDialog.dismiss();
            mAppBaseConfirmDialog = null;
        }
        super.onDestroy();
    }
}
