package cn.zennovik.activity.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.view.MainNavigateTabBar;

import com.elvishew.xlog.XLog;

/**
 * 主页: the bottom bar (MainNavigateTabBar) and the container of the tab pages. The tab to show
 * comes as the "jump_action" extra (a tab code, see TAB_CODES), also when the screen is already
 * open (it is singleTask: onNewIntent); "jump_home_action" picks a page of the home tab
 * (HomeFragment reads it).
 */
public class MainActivity extends BaseActivity {

    public static final String ARGUMENT_INT_JUMP_ACTION = "jump_action";
    public static final String ARGUMENT_INT_JUMP_HOME_ACTION = "jump_home_action";

    /**
     * The tabs in bar order: code (as callers pass it to show), root page, text. 0 首页, 1 对我感兴趣的
     * 求职者, 2 职位 (with the résumé search), 4 消息, 7 视频, 9 人才推荐, 5 我的. A root is named, not
     * referenced, so that a tab shows as soon as its root page is in the build and this screen runs
     * without the ones that are not (README, "Start").
     */
    private static final int[] TAB_CODES = {0, 1, 2, 4, 7, 9, 5};
    private static final String[] TAB_ROOTS = {
            "cn.zennovik.activity.ui.home.home.fragment.HomeFragment",
            "cn.zennovik.activity.ui.tim.fragment.TIMInterestListFragment",
            "cn.zennovik.activity.ui.recruitManage.fragment.RecruitManageFragment",
            "cn.zennovik.activity.ui.tim.fragment.TIMConversationList2Fragment",
            "cn.zennovik.activity.ui.discovery.fragment.PolymerizationFragment",
            "cn.zennovik.activity.ui.tim.fragment.TIMRecommendListFragment",
            "cn.zennovik.activity.ui.personal.fragment.PersonalCenterFragment2"};
    private static final String[] TAB_TEXTS = {"首页", "感兴趣", "职位", "消息", "视频", "推荐", "我的"};

    @BindView(R.id.main_navigate_tabbar)
    MainNavigateTabBar mNavigateTabBar;
    @BindView(R.id.main_container)
    FrameLayout mMainContainer;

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
     * Opens the main screen as it was (on the home tab when it opens anew).
     */
    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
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
        for (int i = 0; i < TAB_CODES.length; i++) {
            Class<? extends Fragment> root = tabRoot(TAB_ROOTS[i]);
            if (root != null) {
                mNavigateTabBar.addTab(TAB_CODES[i], root, TAB_TEXTS[i], R.drawable.start_main_tab_icon);
            }
        }
    }

    @Override
    protected void initData() {
        selectTab(mBundle);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept as the screen's intent: HomeFragment reads "jump_home_action" from it when resumed.
        setIntent(intent);
        selectTab(intent.getExtras());
    }

    /**
     * Shows the tab the extras name; without one, the home tab when none is shown yet (the first
     * tab of the bar while the home tab is not in the build).
     */
    private void selectTab(Bundle extras) {
        int tab = extras != null ? extras.getInt(ARGUMENT_INT_JUMP_ACTION, -1) : -1;
        if (tab < 0 && mNavigateTabBar.getCurrentSelectedTab() < 0) {
            tab = 0;
        }
        if (tab >= 0 && tab != mNavigateTabBar.getCurrentSelectedTab()) {
            mNavigateTabBar.setCurrentSelectedTab(tab);
        }
        for (int i = 0; i < TAB_CODES.length && mNavigateTabBar.getCurrentSelectedTab() < 0; i++) {
            mNavigateTabBar.setCurrentSelectedTab(TAB_CODES[i]);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Fragment> tabRoot(String name) {
        try {
            return (Class<? extends Fragment>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            XLog.w("main tab root not in the build: " + name);
            return null;
        }
    }
}
