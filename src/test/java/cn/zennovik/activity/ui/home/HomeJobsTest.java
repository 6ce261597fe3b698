/*
 * Robolectric tests of the main screen's home tab and the salary screens, run against data seeded
 * in StubServer. They use `HomeScreens` helpers to open `MainActivity`, reach the home pages, read
 * started intents and wait on the looper. Every test starts with a reset server and an empty
 * account signed in, so it runs as a guest until it calls `login`. A city change through
 * `AppConfig` is followed by opening a new `MainActivity`, which loads for the new city. Screens
 * asked for a result are built by hand from the recorded intent, and their result is passed back
 * with `receiveResult`.
 */
package cn.zennovik.activity.ui.home;

import static cn.zennovik.activity.ui.home.HomeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import cn.stzp.framework.select.activity.SelectIntentJobActivity;
import cn.stzp.framework.view.MainNavigateTabBar;
import cn.stzp.framework.view.MultiplePageView;
import cn.stzp.framework.widget.tablayout.AppSlidingTabLayout;
import cn.zennovik.activity.data.bean.AccountState;
import cn.zennovik.activity.ui.discovery.activity.EntVideoDetailListActivity;
import cn.zennovik.activity.ui.home.home.activity.HomeSearchJobSortActivity;
import cn.zennovik.activity.ui.home.home.fragment.HomeSearchResumeTabFragment;
import cn.zennovik.activity.ui.home.home.fragment.SearchResumeMoreFilterActivity;
import cn.zennovik.activity.ui.home.salaryCalculator.activity.SalaryCalculatorCityPickerActivity;
import cn.zennovik.activity.ui.home.salaryCalculator.activity.SalaryConsultWebViewActivity;
import cn.zennovik.activity.ui.home.salaryCalculator.activity.WorkPlaceExponentActivity;
import cn.zennovik.activity.ui.login.activity.LoginByCodeActivity;
import cn.zennovik.activity.ui.vip.VipViewPagerActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import com.chad.library.adapter.base.DraggableController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.home.home.fragment.HomeFragment;
import cn.zennovik.activity.ui.home.home.fragment.HomeSubLikeFragment;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.server.StubServer;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home tab's jobs (the city picker is CityPickerTest), each from the main screen's home tab or its own intent, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobsTest {

    @Before
    public void resetServerAndLogOut() {
        // Clears rows and logins left over from earlier tests.
        StubServer.reset();
        // Signing in a blank `Account` replaces any session from earlier tests, so each test
        // starts as a guest.
        AppAccountHelper.signIn(new cn.zennovik.activity.data.bean.Account());
    }

    /**
     * Assumes the page's recycler view uses a `BaseQuickAdapter`; any other adapter fails on the
     * cast.
     */
    private static BaseQuickAdapter<?, ?> list(View page) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.fw_recycler_view)).getAdapter();
    }

    /** The "最新" page shows the site's banners, menu and the latest resumes of the city (白城 before any pick); a site without resumes shows the empty page. */
    @Test
    public void latestResumesWithBannersAndMenus() {
        // Opened with the default city, since no city has been picked yet.
        MainActivity main = openMain();
        HomeSubLikeFragment latest = homePage(home(main), 0, HomeSubLikeFragment.class);
        waitFor("latest resumes", () -> list(latest.getView()).getData().size() > 0);
        assertEquals(4, list(latest.getView()).getData().size()); // not 孙磊, who wants 长春
        RecyclerView menu = latest.getView().findViewById(R.id.rv_home_column);
        // The menu's adapter is set only after the server answers, so the test waits both for it
        // to exist and for five entries.
        waitFor("the menu", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 5);
        // The banner's `ViewPager` sits somewhere under the banner view; `findPager` searches for
        // it.
        ViewPager banner = findPager(latest.getView().findViewById(R.id.app_banner));
        assertEquals(2, banner.getAdapter().getCount());

        // a menu entry without its own screen opens its page on the web
        menu.measure(0, 0);
        // Gives the menu a size before its item listener is called directly.
        menu.layout(0, 0, 720, 200);
        ((BaseQuickAdapter<?, ?>) menu.getAdapter()).getOnItemClickListener().onItemClick((BaseQuickAdapter) menu.getAdapter(), null, 4);
        // Entry 4 is the one expected to open the web page.
        assertEquals(AppShareWebViewActivity.class.getName(), started().getComponent().getClassName());

        // 昆明 has no resumes yet
        AppConfig.setSelectCityCode("5301");
        // Both the city code and the site code are changed before the next main screen is opened.
        AppConfig.setSelectCitySiteCode("ynzp");
        MainActivity kunming = openMain();
        HomeSubLikeFragment empty = homePage(home(kunming), 0, HomeSubLikeFragment.class);
        MultiplePageView pages = empty.getView().findViewById(R.id.multiplepageview);
        // The empty status is set only after the empty answer arrives, so the test waits for it.
        waitFor("the empty page", () -> pages.getViewStatus() == MultiplePageView.STATUS_EMPTY);
    }


    /** A job's tab lists the resumes matching the job in the city (白城 before any pick); the more-filters screen narrows it, to none here. */
    @Test
    public void browseResumesMatchingOneOfMyJobs() {
        // Only a logged-in company has job tabs.
        login("zennovik_hr", "hr123456");
        MainActivity main = openMain();
        HomeFragment home = home(main);
        AppSlidingTabLayout tabs = home.getView().findViewById(R.id.ll_tab_layout);
        // Three tabs; the first job is at index 1.
        waitFor("the job tabs", () -> tabs.getTabCount() == 3);
        assertEquals("销售代表", tabs.getTitleView(1).getText().toString());
        ((View) tabs.getTitleView(1).getParent()).performClick();
        // Runs the page switch the tab click posted.
        idle();
        HomeSearchResumeTabFragment sales = homePage(home, 1, HomeSearchResumeTabFragment.class);
        waitFor("the job's resumes in 白城", () -> list(sales.getView()).getData().size() == 1);
        // the member's chat quota is shown over the list (T.GET_IM_COUNT1)
        waitFor("the chat quota tip", () -> list(sales.getView()).getHeaderLayoutCount() == 1);

        sales.getView().findViewById(R.id.ll_action_jump_more_filter_wrapper).performClick();
        // The fragment's request is recorded on its host activity, so the result is later
        // delivered to `main`.
        Intent asked = startedForResult(main);
        assertEquals(SearchResumeMoreFilterActivity.class.getName(), asked.getComponent().getClassName());
        // Built from the recorded intent, so the filter screen sees the extras the fragment sent.
        SearchResumeMoreFilterActivity filters = org.robolectric.Robolectric.buildActivity(SearchResumeMoreFilterActivity.class, asked).setup().get();
        View sex = filters.findViewById(R.id.ll_sex);
        withText(sex, "女").performClick();
        filters.findViewById(R.id.btn_save).performClick();
        // Saving finishes the filter screen with a result intent, which is handed back unchanged.
        assertTrue(filters.isFinishing());
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, shadowOf(filters).getResultIntent());
        MultiplePageView pages = sales.getView().findViewById(R.id.multiplepageview);
        // No resume for this job matches the added filter, so the list turns to the empty page.
        waitFor("no woman for this job", () -> pages.getViewStatus() == MultiplePageView.STATUS_EMPTY);
    }

    /** The job tabs are reordered by drag and saved; the home tabs follow. Logged out, the screen asks for a login. */
    @Test
    public void reorderTheJobTabs() {
        MainActivity guest = openMain();
        home(guest).getView().findViewById(R.id.ll_action_modify_job_tags).performClick();
        // A guest's tap toasts and opens the login screen instead of the sort screen.
        assertEquals("请先登录，再执行操作！", toast());
        assertEquals(LoginByCodeActivity.class.getName(), started().getComponent().getClassName());

        login("zennovik_hr", "hr123456");
        MainActivity main = openMain();
        HomeFragment home = home(main);
        AppSlidingTabLayout tabs = home.getView().findViewById(R.id.ll_tab_layout);
        waitFor("the job tabs", () -> tabs.getTabCount() == 3);
        home.getView().findViewById(R.id.ll_action_modify_job_tags).performClick();
        HomeSearchJobSortActivity sort = start(HomeSearchJobSortActivity.class);
        RecyclerView jobs = sort.findViewById(R.id.fw_recycler_view);
        // Two jobs to sort, while the tab bar shows three tabs.
        waitFor("the jobs", () -> jobs.getAdapter().getItemCount() == 2);
        // Measured and laid out at a fixed size so that `findViewHolderForAdapterPosition` finds
        // holders for positions 0 and 1.
        jobs.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        jobs.layout(0, 0, 720, 1000);
        // Moves job 0 onto job 1, as a drag would, swapping the two.
        new DraggableController((BaseQuickAdapter) jobs.getAdapter()).onItemDragMoving(
                jobs.findViewHolderForAdapterPosition(0), jobs.findViewHolderForAdapterPosition(1));
        withText(sort.getWindow().getDecorView(), "保存").performClick();
        waitFor("saved", () -> ShadowToast.showedToast("排序成功"));
        assertTrue(sort.isFinishing());
        // After the save, tab 1 shows the job that was second before the swap.
        waitFor("the tabs in the new order", () -> tabs.getTabCount() == 3 && "普工".equals(tabs.getTitleView(1).getText().toString()));
    }

    /** A refresh of the home tab fetches the account's job status (no jobs, some paused); a lost session leaves it. */
    @Test
    public void accountAndJobStatus() {
        // A new company with no jobs, used to test account states.
        StubServer.insert("accounts", "{\"EntSN\":\"1003\",\"LoginID\":\"new_shop\",\"Mobile\":\"13800000003\",\"Password\":\"shop1234\","
                + "\"SiteCode\":\"bczp\",\"Info\":{\"Ent_Name\":\"白城新店\",\"HasUploadLicense\":false,\"LicenseStatus\":\"\",\"IsZPMember\":false}}");
        login("new_shop", "shop1234");
        MainActivity main = openMain();
        MainNavigateTabBar bar = main.findViewById(R.id.main_navigate_tabbar);
        // Tapping the home tab refreshes the account's job status from the server.
        bar.getTabView(0).performClick();
        waitFor("no job yet", () -> AppAccountHelper.getAccountInfo().getAccountState().getState() == AccountState.STATE.EMPTY);

        // A job with State "2" counts as paused, so the next refresh gives WITHOUT.
        StubServer.insert("jobs", "{\"Job_SN\":5101,\"EntSN\":\"1003\",\"State\":\"2\",\"Job_Name\":\"厨师\",\"JobCategory\":\"402\"}");
        bar.getTabView(0).performClick();
        waitFor("only paused jobs", () -> AppAccountHelper.getAccountInfo().getAccountState().getState() == AccountState.STATE.WITHOUT);

        // After the reset, account 1003 no longer exists, so the next refresh cannot renew the
        // session.
        StubServer.reset();
        bar.getTabView(0).performClick();
        // A condition that is always true returns after one frame; the state is then checked
        // unchanged.
        waitFor("the server's answer", () -> true);
        assertEquals(AccountState.STATE.WITHOUT, AppAccountHelper.getAccountInfo().getAccountState().getState());
    }

    /** The salary column opens the lookup: the city's average salary, another city, then the job's page. */
    @Test
    public void averageSalaryForACityAndJob() {
        // A job in code 220100 paying 3000 to 5000, seeded for the city lookup below.
        StubServer.insert("jobs", "{\"Job_SN\":5201,\"EntSN\":\"1002\",\"State\":\"1\",\"Job_Name\":\"服务员\",\"JobCategory\":\"402\","
                + "\"Job_Workplace_Code\":\"220100\",\"Salary_Low\":3000,\"Salary_High\":5000}");
        MainActivity main = openMain();
        HomeSubLikeFragment latest = homePage(home(main), 0, HomeSubLikeFragment.class);
        ViewGroup column = latest.getView().findViewById(R.id.ll_home_special_column_small);
        // The column becomes visible only after the home data loads.
        waitFor("the salary column", () -> column.isShown());
        column.getChildAt(0).performClick();
        WorkPlaceExponentActivity exponent = start(WorkPlaceExponentActivity.class);
        View page = exponent.getWindow().getDecorView();
        waitFor("白城's average", () -> "¥4250".equals(text(page, R.id.tv_avg_salary)));
        assertEquals("白城平均工资", text(page, R.id.tv_salary_consult_name));

        page.findViewById(R.id.ll_salary_consult_search).performClick();
        // Searching before a job category is chosen only toasts.
        assertEquals("请选择职位分类", toast());

        page.findViewById(R.id.ll_city).performClick();
        Intent askCity = startedForResult(exponent);
        SalaryCalculatorCityPickerActivity cities = org.robolectric.Robolectric.buildActivity(SalaryCalculatorCityPickerActivity.class, askCity).setup().get();
        RecyclerView cityList = cities.findViewById(R.id.fw_recycler_view);
        // Three cities are listed; index 1 is clicked as the new city.
        waitFor("the cities", () -> cityList.getAdapter().getItemCount() == 3);
        BaseQuickAdapter cityAdapter = (BaseQuickAdapter) cityList.getAdapter();
        // Picking a city finishes the picker with a result intent, which is handed back below.
        cityAdapter.getOnItemClickListener().onItemClick(cityAdapter, null, 1);
        assertTrue(cities.isFinishing());
        shadowOf(exponent).receiveResult(askCity, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        waitFor("长春's average", () -> "¥4000".equals(text(page, R.id.tv_avg_salary)));

        page.findViewById(R.id.ll_job_type).performClick();
        Intent askJob = startedForResult(exponent);
        // The job picker is answered directly with its extras, without building its screen.
        shadowOf(exponent).receiveResult(askJob, Activity.RESULT_OK, new Intent()
                .putExtra(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE, "402").putExtra(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_NAME, "厨师"));
        assertEquals("厨师", text(page, R.id.tv_job_type_name));
        page.findViewById(R.id.ll_salary_consult_search).performClick();
        SalaryConsultWebViewActivity result = start(SalaryConsultWebViewActivity.class);
        WebView web = result.findViewById(R.id.fw_web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        // Only the prefix is checked: it carries the picked site code and category and an empty
        // Salary, and the text after `v=` is not compared.
        assertTrue(url, url.startsWith(AppConfig.BASE_URL_WEB_URL + "/Vane/Job.aspx?&SiteCode=cczp&JobCategory=402&Salary=&v="));
        assertEquals("在长春厨师到底应该拿多少钱", text(result.getWindow().getDecorView(), R.id.tv_activity_title));
    }

    /** The calculator tab is the calculator page; a page opened inside it goes back to it before the screen closes. */
    @Test
    public void salaryCalculatorPage() {
        // Built directly, without the home tab.
        WorkPlaceExponentActivity exponent = org.robolectric.Robolectric.buildActivity(WorkPlaceExponentActivity.class).setup().get();
        idle();
        ViewPager pager = exponent.findViewById(R.id.viewpager);
        // The calculator tab is the second child inside the segment bar's first child.
        View tab = ((ViewGroup) ((ViewGroup) exponent.findViewById(R.id.ll_segment_tab)).getChildAt(0)).getChildAt(1);
        tab.performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        WebView web = null;
        // The web view is the one of the calculator page's fragment.
        for (androidx.fragment.app.Fragment f : exponent.getSupportFragmentManager().getFragments()) {
            if (f instanceof cn.zennovik.activity.ui.home.salaryCalculator.fragment.SalaryCalculatorFragment) web = f.getView().findViewById(R.id.fw_web_view);
        }
        assertNotNull(web);
        assertEquals(AppConfig.BASE_URL_WEB_URL + "/Vane/Calculator.aspx?&v=" + AppConfig.VERSION_CODE + "&DEVICE=1", shadowOf(web).getLastLoadedUrl());

        // a link inside the page opened another page
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        // The web view's history now holds two entries, so it can go back.
        shadowOf(web).pushEntryToHistory(AppConfig.BASE_URL_WEB_URL + "/Vane/Result.aspx");
        // With history present, back goes back in the web view instead of closing the screen.
        exponent.onBackPressed();
        assertFalse(exponent.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        // The right title button opens a dialog.
        exponent.findViewById(R.id.tv_right_title).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The home page shows one company video of the site, another on "换一个", and opens it; a site without videos hides the strip. */
    @Test
    public void companyVideosStrip() {
        MainActivity main = openMain();
        HomeSubLikeFragment latest = homePage(home(main), 0, HomeSubLikeFragment.class);
        View strip = latest.getView().findViewById(R.id.ll_home_video_wrapper);
        waitFor("the videos", () -> strip.getVisibility() == View.VISIBLE);
        RecyclerView video = latest.getView().findViewById(R.id.rv_home_video);
        BaseQuickAdapter videos = (BaseQuickAdapter) video.getAdapter();
        // One video is shown at a time.
        assertEquals(1, videos.getData().size());
        Object first = videos.getData().get(0);
        latest.getView().findViewById(R.id.ll_action_change_video_info).performClick();
        // An identity check: "换一个" must put another item object in slot 0.
        assertTrue(first != videos.getData().get(0));
        videos.getOnItemClickListener().onItemClick(videos, null, 0);
        assertEquals(EntVideoDetailListActivity.class.getName(), started().getComponent().getClassName());
        latest.getView().findViewById(R.id.ll_action_more_video_info).performClick();
        Intent more = started();
        assertEquals(MainActivity.class.getName(), more.getComponent().getClassName());
        // The "more" link reopens `MainActivity` with jump action 7.
        assertEquals(7, more.getIntExtra(MainActivity.ARGUMENT_INT_JUMP_ACTION, -1));

        AppConfig.setSelectCityCode("220100");
        AppConfig.setSelectCitySiteCode("cczp");
        HomeSubLikeFragment changchun = homePage(home(openMain()), 0, HomeSubLikeFragment.class);
        View none = changchun.getView().findViewById(R.id.ll_home_video_wrapper);
        // Waiting for resumes makes sure the page has loaded before the strip is checked as
        // hidden.
        waitFor("the resumes", () -> list(changchun.getView()).getData().size() > 0);
        assertEquals(View.GONE, none.getVisibility());
    }

    /** An account with an old package is offered the VIP change; the change opens the VIP page; a second one is refused. */
    @Test
    public void vipChangeNotice() {
        login("zennovik_hr", "hr123456");
        // Company 1001 has no old package, so the notice stays hidden.
        assertEquals(View.GONE, home(openMain()).getView().findViewById(R.id.ll_vip_change).getVisibility());

        StubServer.insert("accounts", "{\"EntSN\":\"1004\",\"LoginID\":\"old_vip\",\"Mobile\":\"13800000004\",\"Password\":\"vip12345\","
                + "\"SiteCode\":\"bczp\",\"Info\":{\"Ent_Name\":\"白城老会员\",\"HasUploadLicense\":true,\"LicenseStatus\":\"审核通过\","
                + "\"mHaveOldPt\":true,\"OldPtJobNum\":5,\"OldPtIMCount\":30}}");
        login("old_vip", "vip12345");
        View notice = home(openMain()).getView().findViewById(R.id.ll_vip_change);
        assertEquals(View.VISIBLE, notice.getVisibility());
        notice.findViewById(R.id.ll_vip_change_jump).performClick();
        // The notice hides once the change has been handled.
        waitFor("the VIP page", () -> notice.getVisibility() == View.GONE);
        assertEquals(VipViewPagerActivity.class.getName(), started().getComponent().getClassName());
        // The stored change carries `JobNum` 5, taken from the account's `OldPtJobNum`.
        assertTrue(AppConfig.getAppVipChange(), AppConfig.getAppVipChange().contains("\"JobNum\":5"));

        // A fresh main screen, tapped again, must be refused now that the package has been
        // changed.
        View again = home(openMain()).getView().findViewById(R.id.ll_vip_change);
        again.findViewById(R.id.ll_vip_change_jump).performClick();
        waitFor("the refusal", () -> ShadowToast.showedToast("您没有可转换的套餐"));
    }

    /**
     * A depth-first search that returns the first `ViewPager` under `v`, or null if there is none.
     */
    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = findPager(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }
}
