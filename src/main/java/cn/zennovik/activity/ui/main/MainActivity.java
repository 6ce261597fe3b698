package cn.zennovik.activity.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.component.AppUpdateCompoent;
import cn.zennovik.activity.data.bean.AccountInfo;
import cn.zennovik.activity.ui.ad.AppAdHelper;
import cn.zennovik.activity.ui.ad.bean.AppAdListResponse;
import cn.zennovik.activity.ui.ad.bean.HomeAdBean;
import cn.zennovik.activity.ui.ad.viewmodel.AdViewModel;
import cn.zennovik.activity.ui.discovery.fragment.PolymerizationFragment;
import cn.zennovik.activity.ui.home.home.fragment.HomeFragment;
import cn.zennovik.activity.ui.login.activity.RegisterFourthActivity;
import cn.zennovik.activity.ui.personal.fragment.PersonalCenterFragment2;
import cn.zennovik.activity.ui.recruitManage.fragment.RecruitManageFragment;
import cn.zennovik.activity.ui.resume.activity.InterviewCommentActivity;
import cn.zennovik.activity.ui.resume.data.InterviewCommentResultBean;
import cn.zennovik.activity.ui.resume.data.SimpleInterviewBean;
import cn.zennovik.activity.ui.resume.view.InterviewCommentDialog;
import cn.zennovik.activity.ui.resume.viewmodel.InterviewCommentViewModel;
import cn.zennovik.activity.ui.splash.activity.GuideActivity;
import cn.zennovik.activity.ui.tim.fragment.TIMConversationList2Fragment;
import cn.zennovik.activity.ui.tim.fragment.TIMInterestListFragment;
import cn.zennovik.activity.ui.tim.fragment.TIMRecommendListFragment;
import cn.zennovik.activity.ui.tim.thirdpush.UMPushCustom;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.activity.util.XgJumpHelper;
import cn.zennovik.activity.view.AppAdDialog;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseViewModelActivity;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.view.MainNavigateTabBar;
import cn.stzp.framework.widget.gson.GsonConvert;

/**
 * 主页: the bottom bar (MainNavigateTabBar) over the container of the tab pages, by tab code:
 * 0 首页, 1 对我感兴趣的求职者, 2 职位 (with the résumé search), 4 消息, 7 视频, 9 人才推荐, 5 我的.
 * The tab to show comes as the "jump_action" extra, also when the screen is already open (it is
 * singleTask: onNewIntent); "jump_home_action" picks a page of the home tab (HomeFragment reads
 * it). On start it opens the radar page for a logged-in user (MainRouter) and shows the pop-up ad
 * of the home, search and message pages (AdViewModel, AppAdDialog); a logged-in company is also
 * asked, once a day, to rate its finished interview not rated yet (InterviewCommentDialog). A push
 * the app was started from opens its page over this screen (XgJumpHelper).
 */
public class MainActivity extends BaseViewModelActivity<MainViewModel> {

    public static final String ARGUMENT_INT_JUMP_ACTION = "jump_action";
    public static final String ARGUMENT_INT_JUMP_HOME_ACTION = "jump_home_action";

    @BindView(R.id.main_navigate_tabbar)
    MainNavigateTabBar mNavigateTabBar;
    @BindView(R.id.main_container)
    FrameLayout mMainContainer;

    private AdViewModel mAdViewModel;
    private InterviewCommentDialog mInterviewCommentDialog;
    /** The review screen (RegisterFourthActivity) opened from here is over this screen. */
    private boolean mReviewShowing;

    /**
     * Opens the main screen on the tab of code tab, e.g. show(context, 4) for the messages.
     */
    public static void show(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(ARGUMENT_INT_JUMP_ACTION, tab);
        start(context, intent);
    }

    /**
     * Opens the home tab on its page homeTab.
     */
    public static void showHomeTab(Context context, int homeTab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(ARGUMENT_INT_JUMP_ACTION, 0);
        intent.putExtra(ARGUMENT_INT_JUMP_HOME_ACTION, homeTab);
        start(context, intent);
    }

    /**
     * Opens the main screen as it was (on the home tab when it opens anew), or the first-run guide
     * while it has not been seen; the guide comes back here when done.
     */
    public static void show(Activity activity) {
        if (AppConfig.isNeedShowGuide()) {
            GuideActivity.show(activity);
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        mNavigateTabBar.setFrameLayoutId(R.id.main_container);
        // Tab codes as callers pass them to show(context, code); the bar keeps this order.
        mNavigateTabBar.addTab(0, HomeFragment.class, "首页", R.drawable.start_main_tab_icon);
        mNavigateTabBar.addTab(1, TIMInterestListFragment.class, "感兴趣", R.drawable.start_main_tab_icon);
        mNavigateTabBar.addTab(2, RecruitManageFragment.class, "职位", R.drawable.start_main_tab_icon);
        mNavigateTabBar.addTab(4, TIMConversationList2Fragment.class, "消息", R.drawable.start_main_tab_icon);
        mNavigateTabBar.addTab(7, PolymerizationFragment.class, "视频", R.drawable.start_main_tab_icon);
        mNavigateTabBar.addTab(9, TIMRecommendListFragment.class, "推荐", R.drawable.start_main_tab_icon);
        mNavigateTabBar.addTab(5, PersonalCenterFragment2.class, "我的", R.drawable.start_main_tab_icon);
        mNavigateTabBar.setOnTabSelectedListener(new MainNavigateTabBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int tabId) {
                handleAdDialog(tabId);
            }
        });
    }

    @Override
    protected void initData() {
        selectTab(mBundle);
        if (AppAccountHelper.isLogin()) {
            mViewModel.getAccountInfo();
            initInterviewComment();
        }
        MainRouter.jumpRadarView(this);
        initPopAd();
        // A newer release is offered at start; "already latest" is not told here.
        new AppUpdateCompoent(this).start(true);
        jumpToPush();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // shown again: the review screen opened from here is gone
        mReviewShowing = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept as the screen's intent: HomeFragment reads "jump_home_action" from it when resumed.
        setIntent(intent);
        selectTab(intent.getExtras());
        jumpToPush();
    }

    /**
     * Shows the tab the extras name; without one (or for a code with no tab, e.g. 3 of push route
     * 109), the current tab stays, the home tab when none is shown yet.
     */
    private void selectTab(Bundle extras) {
        int tab = extras != null ? extras.getInt(ARGUMENT_INT_JUMP_ACTION, -1) : -1;
        if (mNavigateTabBar.getTabView(tab) == null) {
            tab = -1;
        }
        if (tab < 0 && mNavigateTabBar.getCurrentSelectedTab() < 0) {
            tab = 0;
        }
        if (tab >= 0 && tab != mNavigateTabBar.getCurrentSelectedTab()) {
            mNavigateTabBar.setCurrentSelectedTab(tab);
        }
    }

    /**
     * Opens, over this screen, the page of the push the app was started from (kept by
     * AppPushHelper.parseAppPushData), once.
     */
    private void jumpToPush() {
        String push = AppConfig.getAppUMPushData();
        if (!AppTextHelper.isEmpty(push)) {
            AppConfig.setAppUMPushData("");
            XgJumpHelper.jumpToActivity(this, GsonConvert.fromJson(push, UMPushCustom.class), false);
        }
    }

    private void initPopAd() {
        mAdViewModel = new ViewModelProvider(this).get(AdViewModel.class);
        mAdViewModel.getPopAdLiveData().observe(this, new Observer<AppAdListResponse>() {
            @Override
            public void onChanged(AppAdListResponse response) {
                handleAdDialog(mNavigateTabBar.getCurrentSelectedTab());
            }
        });
        mAdViewModel.getAdDrawableLiveData().observe(this, new Observer<HomeAdBean>() {
            @Override
            public void onChanged(HomeAdBean bean) {
                // Only while the page the ad was loaded for is still shown.
                if (bean.mTag.equals(adPage(mNavigateTabBar.getCurrentSelectedTab())) && !isFinishing()) {
                    AppAdDialog dialog = new AppAdDialog(MainActivity.this);
                    dialog.setData(AppAdHelper.get().getAdData(bean.mTag), bean.mDrawable);
                    dialog.show();
                    mAdViewModel.updateAdDialogCount(bean.mTag);
                }
            }
        });
        mAdViewModel.getAppPopAdData();
    }

    /**
     * A company not yet a member (会员类型 1, 未认证) waits for its review on RegisterFourthActivity
     * each time its account info is loaded here (at start, and by the me tab), but not again while
     * that screen is over this one (opened on the me tab, both loads answer); it closes once the
     * account is a member.
     */
    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getAccountInfoLiveData().observe(this, new Observer<AccountInfo>() {
            @Override
            public void onChanged(AccountInfo info) {
                if (info.getMgtSN() == 1 && !mReviewShowing) {
                    mReviewShowing = true;
                    RegisterFourthActivity.show(MainActivity.this);
                }
            }
        });
    }

    /**
     * Good or bad rates the interview at once (the dialog then shows its result panel); from the
     * result, "submit" opens the full rating screen with that answer chosen.
     */
    private void initInterviewComment() {
        final InterviewCommentViewModel viewModel = new ViewModelProvider(this).get(InterviewCommentViewModel.class);
        viewModel.getTodayInterviewLiveData().observe(this, new Observer<SimpleInterviewBean>() {
            @Override
            public void onChanged(final SimpleInterviewBean bean) {
                if (isFinishing()) return;
                mInterviewCommentDialog = new InterviewCommentDialog(MainActivity.this);
                mInterviewCommentDialog.setData(bean);
                mInterviewCommentDialog.setListener(new InterviewCommentDialog.OnClickListener() {
                    @Override
                    public void onClick(boolean isGood, int interviewId) {
                        viewModel.commentInterview(interviewId, isGood);
                    }

                    @Override
                    public void toCommentView() {
                        InterviewCommentResultBean result = viewModel.getCommentResultLiveData().getValue();
                        Intent intent = new Intent(MainActivity.this, InterviewCommentActivity.class);
                        intent.putExtra(InterviewCommentActivity.ARGUMENT_INT_INTERVIEW_ID, bean.getId());
                        intent.putExtra(InterviewCommentActivity.ARGUMENT_INT_COMMENT_ID, viewModel.getLastResultCommentId());
                        intent.putExtra(InterviewCommentActivity.ARGUMENT_INT_DEFAULT_STATE, result == null ? -1 : result.isInterview() ? 1 : 0);
                        startActivity(intent);
                        mInterviewCommentDialog.dismiss();
                    }
                });
                mInterviewCommentDialog.show();
            }
        });
        viewModel.getCommentResultLiveData().observe(this, new Observer<InterviewCommentResultBean>() {
            @Override
            public void onChanged(InterviewCommentResultBean result) {
                if (mInterviewCommentDialog != null && mInterviewCommentDialog.isShowing()) {
                    mInterviewCommentDialog.onCheck();
                }
            }
        });
        viewModel.getUnReviewInterview(AppAccountHelper.getEntAccountId());
    }

    private void handleAdDialog(int tab) {
        String page = adPage(tab);
        if (mAdViewModel != null && page != null) {
            mAdViewModel.handleAdDialog(page);
        }
    }

    /**
     * The pop-up ad page of a tab (AppAdHelper's page names), null for a tab without ads.
     */
    private static String adPage(int tab) {
        switch (tab) {
            case 0:
                return "首页";
            case 2:
                return "搜索";
            case 4:
                return "消息";
            default:
                return null;
        }
    }
}
