/*
 * Shows a list of beginner tasks below a header, together with a bid balance text, and acts on
 * taps according to each task's status. Data arrives through three LiveData streams of the view
 * model. The first load fills the header, list and balance. A reload on each later resume
 * refreshes only the list and balance. The answer to a completion request refreshes everything
 * and, when a completion was pending, shows a reward dialog. Taps either open the task's app page
 * or ask the view model to complete the task, storing that task so the third observer can read its
 * reward. The title bar is recoloured as the scroll view moves, and tapping the balance text opens
 * a web page.
 */
package cn.zennovik.activity.ui.recruitAction.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.recruitAction.adapter.NoviceTaskAdapter;
import cn.zennovik.activity.ui.recruitAction.bean.NoviceTaskAction;
import cn.zennovik.activity.ui.recruitAction.viewHolder.NoviceTaskActionHeaderViewHolder;
import cn.zennovik.activity.ui.recruitAction.viewModel.NoviceTaskActionViewModel;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.activity.util.AppJumpHelper2;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.base.listener.AppOnItemQuickClickListener;
import cn.stzp.framework.utils.AppColorHelper;
import cn.stzp.framework.view.AppScrollView;
import cn.stzp.framework.widget.tip.dialog.AppBaseTipDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;

/**
 * Each update replaces the whole task list through setNewData rather than appending to it.
 */
public class NoviceTaskActionFragment extends BaseRvListNoRefreshAndMoreFragment<NoviceTaskActionViewModel> {

    @BindView(R.id.tv_novice_task_gold)
    TextView mTvNoviceTaskGold;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    @BindView(R.id.rv_activity_title)
    RelativeLayout mRvActivityTitle;
    @BindView(R.id.scroll_view)
    AppScrollView mScrollView;

    /**
     * Created in initView and registered as a lifecycle observer in initLifeCycles, so initView
     * has to run first.
     */
    private NoviceTaskActionHeaderViewHolder mNoviceTaskActionHeaderViewHolder;

    /**
     * Created in initView from the hosting activity and reused for every reward message.
     */
    private AppBaseTipDialog mAppBaseTipDialog;

    /**
     * The task last clicked.
     */
    private NoviceTaskAction.TasksBean mTasksBean;

    /**
     * The task whose completion was requested last. The reward dialog in the third observer reads
     * it once and then clears it.
     */
    private NoviceTaskAction.TasksBean mCompletingTasksBean;

    /**
     * Stays true until the first onResume, which skips the reload because initData has already
     * started the first load.
     */
    private boolean isFirst = true;

    /**
     * Attaches an empty Bundle as the arguments.
     */
    public static NoviceTaskActionFragment newInstance() {
        Bundle args = new Bundle();
        NoviceTaskActionFragment fragment = new NoviceTaskActionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Created with null data; rows arrive later through setNewData in the observers.
        return new NoviceTaskAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        mAppBaseTipDialog = new AppBaseTipDialog(getActivity());

        // Nested scrolling is turned off on the list; the page's scroll position is followed
        // through mScrollView instead.
        mRecyclerView.setNestedScrollingEnabled(false);

        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // Adding the header view to the adapter places it above the task rows in the same list.
        mNoviceTaskActionHeaderViewHolder = new NoviceTaskActionHeaderViewHolder(getActivity());
        mBaseAdapter.addHeaderView(mNoviceTaskActionHeaderViewHolder.getView());

        mBaseAdapter.setOnItemClickListener(new AppOnItemQuickClickListener() {

            @Override
            public void onFastClick(BaseQuickAdapter adapter, View view, int position) {
                // A task waiting to be completed is also kept for the completion dialog, which
                // reads its reward after the async status change.
                mTasksBean = (NoviceTaskAction.TasksBean) adapter.getData().get(position);
                // 32: task waiting to be completed; 2, 4, 64, 128: open the task's app page
                switch (mTasksBean.getTaskStatus()) {
                    // Statuses 2 and 4 do the same jump as 64 and 128; any other status falls
                    // through the switch and the tap does nothing.
                    case 2:
                    case 4:
                        AppJumpHelper2.jumpToActivity(getActivity(), mTasksBean.getNavigateAppPage());
                        break;
                    // The task is copied into a separate field before the request because the
                    // dialog runs later, on the third LiveData, and another tap could replace
                    // mTasksBean in the meantime.
                    case 32:
                        mCompletingTasksBean = mTasksBean;
                        mViewModel.changeOpTaskStatus(mTasksBean.getId());
                        break;
                    case 64:
                    case 128:
                        AppJumpHelper2.jumpToActivity(getActivity(), mTasksBean.getNavigateAppPage());
                        break;
                }
            }
        });

        mScrollView.setOnScollChangedListener(new AppScrollView.OnScollChangedListener() {

            @Override
            public void onScrollChanged(AppScrollView view, int l, int t, int oldl, int oldt) {
                // The absolute vertical offset t becomes a float, for example t = 120 gives 120f,
                // and is handed to AppColorHelper with the title bar height and the transparent
                // and primary colour resources.
                float aa = Math.abs(t) * 1f;
                //设置顶部背景色
                AppColorHelper.handleTitleBarColorEvaluate(getContext(), mRvActivityTitle, aa, mRvActivityTitle.getHeight(),
                        R.color.transparent, R.color.app_primary_color);
            }
        });

        mTvNoviceTaskGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens an in-app web page with no share button, a title refreshed from the page,
                // a fixed title and title colour, and a path appended to
                // AppConfig.BASE_URL_WEB_URL.
                AppWebViewParams appWebViewParams = new AppWebViewParams();
                appWebViewParams.setNeedShare(false);
                appWebViewParams.setNeedRefreshTitle(true);
                appWebViewParams.setTitle("道具商城");
                appWebViewParams.setTitleColor(Color.parseColor("#F4AF51"));
                appWebViewParams.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ent/ZhiPing/Tool.aspx");
                AppShareWebViewActivity.show(getContext(), appWebViewParams);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Lets the header view holder receive this fragment's lifecycle events.
        lifecycle.addObserver(mNoviceTaskActionHeaderViewHolder);

        // Result of the first load: the header, task list and balance are all refreshed. Observing
        // with this ties delivery to the fragment's lifecycle, so updates arrive only while it is
        // at least started.
        mViewModel.getNoviceTaskActionMutableLiveData().observe(this, new Observer<NoviceTaskAction>() {
            @Override
            public void onChanged(NoviceTaskAction noviceTaskAction) {
                mNoviceTaskActionHeaderViewHolder.setData(noviceTaskAction);
                mBaseAdapter.setNewData(noviceTaskAction.getTasks());

                // Zero is printed plainly. Otherwise two decimals are shown, for example 12.3
                // becomes "12.30".
                if (noviceTaskAction.getPay() == 0) {
                    mTvNoviceTaskGold.setText(String.format("竞价余额\n%s元", String.valueOf(noviceTaskAction.getPay())));
                } else {
                    DecimalFormat df = new DecimalFormat("0.00");
                    mTvNoviceTaskGold.setText(String.format("竞价余额\n%s元", df.format(noviceTaskAction.getPay())));
                }
            }
        });

        // Result of the reload from onResume: only the list and balance are refreshed, and the
        // header keeps its earlier data.
        mViewModel.getNoviceTaskActionMutableLiveData2().observe(this, new Observer<NoviceTaskAction>() {
            @Override
            public void onChanged(NoviceTaskAction noviceTaskAction) {
                mBaseAdapter.setNewData(noviceTaskAction.getTasks());

                if (noviceTaskAction.getPay() == 0) {
                    mTvNoviceTaskGold.setText(String.format("竞价余额\n%s元", String.valueOf(noviceTaskAction.getPay())));
                } else {
                    DecimalFormat df = new DecimalFormat("0.00");
                    mTvNoviceTaskGold.setText(String.format("竞价余额\n%s元", df.format(noviceTaskAction.getPay())));
                }
            }
        });

        // Result of a completion request made by a tap on a status-32 task.
        mViewModel.getNoviceTaskActionMutableLiveData3().observe(this, new Observer<NoviceTaskAction>() {
            @Override
            public void onChanged(NoviceTaskAction noviceTaskAction) {
                // mCompletingTasksBean is null unless a status-32 tap has happened since the last
                // dialog, so other emissions update the page without showing a dialog.
                if (null != mCompletingTasksBean) {
                    String reward = String.format("完成任务,竞价奖励金 +%s元", mCompletingTasksBean.getReward());
                    SpannableString style = new SpannableString(reward);
                    // The span starts r + 2 characters from the end, where r is the reward length,
                    // and covers the plus sign, the reward and the final character. For reward
                    // "5", the 14-character text is coloured from index 11 to 14, its last 3
                    // characters.
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9900")),
                            reward.length() - mCompletingTasksBean.getReward().length() - 2, reward.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mAppBaseTipDialog.title("完成任务").content(style).autoDismiss(true).autoDismissDelay(2000).show();
                    // Cleared so that a later emission of this LiveData does not show the same
                    // reward again.
                    mCompletingTasksBean = null;
                }

                mNoviceTaskActionHeaderViewHolder.setData(noviceTaskAction);
                mBaseAdapter.setNewData(noviceTaskAction.getTasks());

                if (noviceTaskAction.getPay() == 0) {
                    mTvNoviceTaskGold.setText(String.format("竞价余额\n%s元", String.valueOf(noviceTaskAction.getPay())));
                } else {
                    DecimalFormat df = new DecimalFormat("0.00");
                    mTvNoviceTaskGold.setText(String.format("竞价余额\n%s元", df.format(noviceTaskAction.getPay())));
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the first load; its result reaches the first observer.
        mViewModel.getNoviceTaskActionData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            // Later resumes, for example after returning from a page opened by a task tap, reload
            // through getNoviceTaskActionData2, whose result reaches the second observer.
            mViewModel.getNoviceTaskActionData2();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.novice_task_action_fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog that is still showing is dismissed so it is not left on screen after the
        // fragment is gone.
        if (null != mAppBaseTipDialog && mAppBaseTipDialog.isShowing()) {
            mAppBaseTipDialog.dismiss();
            mAppBaseTipDialog = null;
        }
    }
}
