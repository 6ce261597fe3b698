/*
 * Robolectric tests for the bidding features: precise, intelligent and to-top promotions, the rank
 * search, recharge and the guide screens, each starting logged in. Tests drive the real screens
 * and wait for server replies with waitFor or waitForToast. They then check both the UI and the
 * StubServer tables (promotions, biddingAccounts, orders) through promotion, row and num. When a
 * screen starts another, the test starts it from the captured intent and, for add or edit screens,
 * hands the result back with returnResult, after which the list reloads. page, promotion,
 * openList, precisePromotions and dialogText are the shared helpers.
 */
package cn.zennovik.activity.ui.bidding;

import static cn.zennovik.activity.ui.recruitManage.ManageScreens.clickInRow;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.dataCount;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.list;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.open;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.text;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.waitFor;
import static cn.zennovik.activity.ui.bidding.BiddingScreens.num;
import static cn.zennovik.activity.ui.bidding.BiddingScreens.pickCities;
import static cn.zennovik.activity.ui.bidding.BiddingScreens.pickWheel;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.row;
import static cn.zennovik.activity.ui.bidding.BiddingScreens.typeInto;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.click;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.clickDialogText;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.next;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.returnResult;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.rows;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.start;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.event.EventWXPay;
import cn.zennovik.activity.ui.bidding.activity.AccurateRecommendAddActivity;
import cn.zennovik.activity.ui.bidding.activity.AccurateRecommendGuideActivity;
import cn.zennovik.activity.ui.bidding.activity.AccurateRecommendListActivity;
import cn.zennovik.activity.ui.bidding.activity.BiddingReportActivity;
import cn.zennovik.activity.ui.bidding.activity.IntelligentRecommendGuideActivity;
import cn.zennovik.activity.ui.bidding.activity.IntelligentRecommendListActivity;
import cn.zennovik.activity.ui.bidding.activity.IntelligentRecommendModifyActivity;
import cn.zennovik.activity.ui.bidding.activity.SearchBiddingActivity;
import cn.zennovik.activity.ui.bidding.activity.ToTopRecommendAddActivity;
import cn.zennovik.activity.ui.bidding.activity.ToTopRecommendGuideActivity;
import cn.zennovik.activity.ui.bidding.activity.ToTopRecommendListActivity;
import cn.zennovik.activity.ui.bidding.activity.ToTopRecommendModifyActivity;
import cn.stzp.framework.select.activity.SelectIntentJobActivity;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.recruitManage.ManageScreens;
import cn.zennovik.activity.view.AppAdDialog;
import cn.zennovik.server.StubServer;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Bidding promotions (precise, intelligent, to-top), search ranking, recharge (unpaid), guides. */
@RunWith(RobolectricTestRunner.class)
public class BiddingJobsTest {

    @Before
    public void login() {
        ManageScreens.login();
    }

    static View page(Activity a) {
        // The window's decor view is the root in which the id-based helpers look up views.
        return a.getWindow().getDecorView();
    }

    /** The promotion row (with this CompeteId) in the server's table. */
    static java.util.Map<String, Object> promotion(int competeId) {
        // Scans the promotion rows in order and returns the first whose CompeteId matches. The
        // value is read through Number, so whatever numeric type the table holds is compared by
        // its int value.
        for (java.util.Map<String, Object> row : ManageScreens.rows("promotions")) {
            if (((Number) row.get("CompeteId")).intValue() == competeId) return row;
        }
        // Null when no row has that id.
        return null;
    }

    /** The precise promotions as a user reaches them: the home page's pop-up ad names them (menu code accuratetoattract). */
    static Activity precisePromotions() {
        // The pop-up below is inserted for site cczp, so the selected city site is set to match
        // before the home screen starts.
        AppConfig.setSelectCitySiteCode("cczp");
        // A home pop-up whose app URL is the menu code accuratetoattract, with its image served
        // from the stub server's base URL.
        StubServer.insert("popAds", "{\"SiteCode\":\"cczp\",\"Position\":1,\"ValidDays\":7,\"Title\":\"精准推广\",\"ImgUrl\":\""
                + StubServer.start() + "/img/pop_ad_home.png\",\"IsAppPage\":true,\"AppUrl\":\"accuratetoattract\"}");
        // setup takes the home screen through create, start and resume.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities(); // the radar page
        // Wait until the newest dialog is the AppAdDialog, then tap its image, which starts the
        // precise promotion list.
        waitFor("pop-up ad", () -> ShadowDialog.getLatestDialog() instanceof AppAdDialog);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.iv_ad_home_dialog_content);
        Activity screen = start(AccurateRecommendListActivity.class, next(main, AccurateRecommendListActivity.class));
        // The helper returns only once the list holds its one precise promotion.
        waitFor("promotions", () -> dataCount(list(page(screen), R.id.fw_recycler_view)) == 1);
        return screen;
    }

    @Test
    public void listsPrecisePromotionsAndPausesAndStartsOne() {
        Activity screen = precisePromotions();
        RecyclerView rows = list(page(screen), R.id.fw_recycler_view);
        // The header shows the balance (300.00) and the day total (50.00).
        assertEquals("300.00", text(page(screen), R.id.tv_bidding_money));
        assertEquals("50.00", text(page(screen), R.id.tv_bidding_money_day));
        View row = list(page(screen), R.id.fw_recycler_view).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("销售代表", text(row, R.id.tv_bidding_accurate_recommend_job));
        // A running promotion offers 暂停 (pause).
        assertEquals("暂停", text(row, R.id.tv_accurate_recommend_status_action));

        // Pausing sets Status 0 on promotion 901 and the day total drops to 0.00. Starting it
        // again restores Status 1 and 50.00, so the header counts only running budgets.
        clickInRow(rows, 1, R.id.tv_accurate_recommend_status_action);
        waitFor("paused", () -> ((Number) promotion(901).get("Status")).intValue() == 0);
        waitFor("header", () -> text(page(screen), R.id.tv_bidding_money_day).equals("0.00"));
        clickInRow(rows, 1, R.id.tv_accurate_recommend_status_action);
        waitFor("started", () -> ((Number) promotion(901).get("Status")).intValue() == 1);
        waitFor("header", () -> text(page(screen), R.id.tv_bidding_money_day).equals("50.00"));

        // The detail action starts the bidding report screen, which next looks for.
        clickInRow(rows, 1, R.id.tv_accurate_recommend_detail_action);
        ManageScreens.next(screen, BiddingReportActivity.class);
    }

    /** Opens a bidding list screen and waits for its rows. */
    static Activity openList(Class<? extends Activity> type, java.util.function.Consumer<androidx.fragment.app.FragmentActivity> show, int rows) {
        Activity screen = open(type, show);
        // The wait ends when the list holds exactly the given number of rows.
        waitFor("promotions", () -> dataCount(list(page(screen), R.id.fw_recycler_view)) == rows);
        return screen;
    }

    @Test
    public void createsAPrecisePromotion() {
        Activity screen = precisePromotions();
        click(page(screen), R.id.ll_bidding_promote);
        // The add screen's intent is kept so its result can be returned to the list later.
        Intent addRequest = BiddingScreens.awaitStarted(screen, AccurateRecommendAddActivity.class);
        Activity add = start(AccurateRecommendAddActivity.class, addRequest);

        // An empty form is rejected with 请先选择地区 (choose a region first).
        click(page(add), R.id.tv_accurate_recommend_action);
        waitForToast("请先选择地区");
        click(page(add), R.id.ll_accurate_recommend_job);
        pickWheel("普工");
        typeInto(add, R.id.ll_accurate_recommend_price, "1");
        // The field shows the two city names joined by a comma, and the server stores them as the
        // codes 220800,220100.
        pickCities(add, R.id.ll_accurate_recommend_city, "白城", "长春");
        assertEquals("白城,长春", ((cn.stzp.framework.view.AppBlankSpacesView) add.findViewById(R.id.ll_accurate_recommend_city)).getTvBlankSpacesValueString());
        typeInto(add, R.id.ll_accurate_recommend_price_day, "400");
        // A budget above the balance (300) offers a recharge.
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_accurate_recommend_add_money).getVisibility());
        // The budget of 400 is saved even though it exceeds the balance; the form only offers a
        // recharge.
        click(page(add), R.id.tv_accurate_recommend_action);
        waitFor("saved", add::isFinishing);
        assertEquals("推广成功", ManageScreens.toast());
        // The new promotion gets CompeteId 100001 on the server.
        Map<String, Object> created = promotion(100001);
        assertEquals("220800,220100", created.get("CityList"));
        assertEquals(1.0, num(created, "Pay"), 0);
        assertEquals(400.0, num(created, "Budget"), 0);
        // Precise promotions are saved with PromoType 1; the intelligent promotion added in the
        // next test gets 2.
        assertEquals(1.0, num(created, "PromoType"), 0);
        assertEquals(1.0, num(created, "Status"), 0);

        // Handing the add result back reloads the list to two rows, and the day total becomes 50 +
        // 400 = 450.00.
        returnResult(add, screen, addRequest);
        waitFor("new row", () -> dataCount(list(page(screen), R.id.fw_recycler_view)) == 2);
        waitFor("header", () -> text(page(screen), R.id.tv_bidding_money_day).equals("450.00"));
        // Every open job has its precise promotion now.
        click(page(screen), R.id.ll_bidding_promote);
        // With every open job promoted, the promote button only reports that no job is left.
        waitForToast("没有更多推广的职位");
    }

    @Test
    public void changesPausesAndAddsIntelligentPromotions() {
        Activity screen = openList(IntelligentRecommendListActivity.class, IntelligentRecommendListActivity::show, 1);
        RecyclerView rows = list(page(screen), R.id.fw_recycler_view);
        // The modify action of the row at position 1 opens the edit screen for promotion 902.
        clickInRow(rows, 1, R.id.tv_accurate_recommend_modify_action);
        Intent modifyRequest = next(screen, IntelligentRecommendModifyActivity.class);
        Activity modify = start(IntelligentRecommendModifyActivity.class, modifyRequest);
        cn.stzp.framework.view.AppBlankSpacesView city = modify.findViewById(R.id.ll_accurate_recommend_city);
        // The edit screen loads the promotion first, so editing waits until its city 白城 is shown.
        waitFor("detail", () -> "白城".equals(city.getTvBlankSpacesValueString()));
        typeInto(modify, R.id.ll_accurate_recommend_price, "1.2");
        typeInto(modify, R.id.ll_accurate_recommend_price_day, "60");
        click(page(modify), R.id.tv_accurate_recommend_action);
        waitFor("saved", modify::isFinishing);
        assertEquals("修改成功", ManageScreens.toast());
        // 1.2 has no exact binary value, hence the small tolerance.
        assertEquals(1.2, num(promotion(902), "Pay"), 1e-6);
        assertEquals(60.0, num(promotion(902), "Budget"), 0);
        returnResult(modify, screen, modifyRequest);

        View item = list(page(screen), R.id.fw_recycler_view).findViewHolderForAdapterPosition(1).itemView;
        // The row writes both bid and budget with two decimals.
        waitFor("row", () -> text(item, R.id.tv_bidding_accurate_recommend_money).equals("出价 1.20 元 / 预算 60.00 元"));
        assertEquals("暂停", text(item, R.id.tv_accurate_recommend_status_action));
        // The day total follows the new budget of 60.00, then falls to 0.00 once the promotion is
        // paused.
        assertEquals("60.00", text(page(screen), R.id.tv_bidding_money_day));
        clickInRow(rows, 1, R.id.tv_accurate_recommend_status_action);
        waitFor("paused", () -> num(promotion(902), "Status") == 0);
        waitFor("header", () -> text(page(screen), R.id.tv_bidding_money_day).equals("0.00"));

        // A second job gets its intelligent promotion.
        click(page(screen), R.id.ll_bidding_promote);
        // A second job, 销售代表, gets a promotion with a bid of 0.5 and a budget of 20 in one city.
        Intent addRequest = BiddingScreens.awaitStarted(screen, cn.zennovik.activity.ui.bidding.activity.IntelligentRecommendAddActivity.class);
        Activity add = start(cn.zennovik.activity.ui.bidding.activity.IntelligentRecommendAddActivity.class, addRequest);
        click(page(add), R.id.ll_accurate_recommend_job);
        pickWheel("销售代表");
        typeInto(add, R.id.ll_accurate_recommend_price, "0.5");
        pickCities(add, R.id.ll_accurate_recommend_city, "白城");
        typeInto(add, R.id.ll_accurate_recommend_price_day, "20");
        click(page(add), R.id.tv_accurate_recommend_action);
        waitFor("saved", add::isFinishing);
        Map<String, Object> created = promotion(100001);
        // It is saved as PromoType 2 for job 5001 and also takes id 100001.
        assertEquals(2.0, num(created, "PromoType"), 0);
        assertEquals(5001.0, num(created, "JobSn"), 0);
        returnResult(add, screen, addRequest);
        waitFor("new row", () -> dataCount(list(page(screen), R.id.fw_recycler_view)) == 2);
    }

    /** The text of a shown dialog that contains {@code part}, or null. */
    static String dialogText(String part) {
        // Searches the shown dialogs from the end of the list, so a later dialog wins over an
        // earlier one with matching text.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            String found = findText(dialogs.get(i).getWindow().getDecorView(), part);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Depth-first over the view tree. The first TextView whose text contains part is returned
     * whole; null means nothing matched.
     */
    private static String findText(View v, String part) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(part)) {
            return ((android.widget.TextView) v).getText().toString();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                String f = findText(((android.view.ViewGroup) v).getChildAt(i), part);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void endsAJobsTopSpotWithARefund() {
        // The to-top list starts with two promotions. Position 2 is the running one for 销售代表 and
        // offers 关闭 (close).
        Activity screen = openList(ToTopRecommendListActivity.class, ToTopRecommendListActivity::show, 2);
        RecyclerView rows = list(page(screen), R.id.fw_recycler_view);
        View running = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("销售代表", text(running, R.id.tv_bidding_accurate_recommend_job));
        assertEquals("关闭", text(running, R.id.tv_accurate_recommend_status_action));
        clickInRow(rows, 2, R.id.tv_accurate_recommend_status_action);
        // Started 26 hours ago for 3 days (35.28): the 46 unused hours come back.
        waitFor("refund", () -> dialogText("可退金额") != null);
        // 35.28 over 72 hours is 0.49 an hour, and 46 unused hours × 0.49 = 22.54. The dialog also
        // shows the 1 day 2 hours already used.
        assertEquals("置顶时长：1天2小时\n可退金额：22.54 元", dialogText("可退金额"));
        // Closing sets Status 2 and adds the refund to the balance (300 + 22.54 = 322.54). The
        // header updates and the row leaves the list, so one row remains.
        assertEquals(2.0, num(promotion(903), "Status"), 0);
        assertEquals(322.54, num(row("biddingAccounts", "EntSN", "1001"), "Balance"), 1e-6);
        assertEquals("322.54", text(page(screen), R.id.tv_bidding_money));
        assertEquals(1, dataCount(rows));
    }

    @Test
    public void buysAndRenewsTopSpots() {
        // Job 5003 (服务员) is added so it can be picked for a new top spot.
        ManageScreens.insertJob(5003, "服务员", "1");
        Activity screen = openList(ToTopRecommendListActivity.class, ToTopRecommendListActivity::show, 2);
        click(page(screen), R.id.ll_bidding_promote);
        Intent addRequest = BiddingScreens.awaitStarted(screen, ToTopRecommendAddActivity.class);
        Activity add = start(ToTopRecommendAddActivity.class, addRequest);
        click(page(add), R.id.ll_top_recommend_job);
        pickWheel("服务员");
        // The seven-day option costs 67.20 against a listed 70.00.
        waitFor("prices", () -> text(page(add), R.id.tv_top_data_7_price).equals("￥67.20"));
        assertEquals("￥70.00", text(page(add), R.id.tv_top_data_7_price_discount));
        click(page(add), R.id.ll_top_data_7);
        click(page(add), R.id.tv_top_recommend_action);
        waitFor("bought", add::isFinishing);
        assertEquals("推广成功", ManageScreens.toast());
        Map<String, Object> bought = row("promotions", "JobSn", 5003);
        assertEquals(7.0, num(bought, "NumDays"), 0);
        // Buying charges the balance, 300 − 67.20 = 232.80, and the new row has NumDays 7.
        assertEquals(232.8, num(row("biddingAccounts", "EntSN", "1001"), "Balance"), 1e-6);
        returnResult(add, screen, addRequest);
        waitFor("new row", () -> dataCount(list(page(screen), R.id.fw_recycler_view)) == 3);

        // The expired top spot of 普工 (row 2, newest first) runs again for 3 days.
        RecyclerView rows = list(page(screen), R.id.fw_recycler_view);
        View expired = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("普工", text(expired, R.id.tv_bidding_accurate_recommend_job));
        // An expired spot offers 开启 (open), which starts the renew screen rather than changing the
        // status in place.
        assertEquals("开启", text(expired, R.id.tv_accurate_recommend_status_action));
        clickInRow(rows, 2, R.id.tv_accurate_recommend_status_action);
        Intent renewRequest = next(screen, ToTopRecommendModifyActivity.class);
        Activity renew = start(ToTopRecommendModifyActivity.class, renewRequest);
        // Three days cost 29.40. Promotion 904 runs again with 3 days left, and the balance falls
        // to 232.80 − 29.40 = 203.40.
        waitFor("prices", () -> text(page(renew), R.id.tv_top_data_3_price).equals("￥29.40"));
        click(page(renew), R.id.ll_top_data_3);
        click(page(renew), R.id.tv_top_recommend_action);
        waitFor("renewed", renew::isFinishing);
        assertEquals(1.0, num(promotion(904), "Status"), 0);
        assertEquals(3.0, num(promotion(904), "DaysRemaining"), 0);
        assertEquals(203.4, num(row("biddingAccounts", "EntSN", "1001"), "Balance"), 1e-6);
    }

    @Test
    public void checksWhereABidWouldRank() {
        Activity search = open(SearchBiddingActivity.class, SearchBiddingActivity::show);
        waitFor("form", () -> search.findViewById(R.id.tv_bidding_search_action) != null);
        click(page(search), R.id.tv_bidding_search_action);
        // Searching without a city is rejected with 推广城市不能为空 (the city must not be empty).
        waitForToast("推广城市不能为空");
        pickCities(search, R.id.ll_bidding_search_city, "白城");
        // The job type picker answers with the category chosen.
        click(page(search), R.id.ll_bidding_search_job);
        Intent jobRequest = next(search, SelectIntentJobActivity.class);
        // The job type picker is never driven; its result is delivered directly with a type code
        // and a name.
        shadowOf(search).receiveResult(jobRequest, Activity.RESULT_OK, new Intent()
                .putExtra(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE, "10101")
                .putExtra(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_NAME, "销售代表"));
        // Idle so the picked job is applied before the bid is typed.
        ManageScreens.idle();
        typeInto(search, R.id.ll_bidding_search_pay, "1.8");
        click(page(search), R.id.tv_bidding_search_action);
        // A bid of 1.8 in 白城 ranks second in search and third on the home page, and three bids are
        // listed with the top one's company checked.
        waitFor("ranking", () -> text(page(search), R.id.tv_bidding_search_ranking).equals("搜索排名：2"));
        assertEquals("首页排名：3", text(page(search), R.id.tv_bidding_index_ranking));
        RecyclerView bids = list(page(search), R.id.fw_recycler_view);
        assertEquals(3, dataCount(bids));
        assertEquals("白城恒达商贸有限公司", ((cn.zennovik.activity.ui.bidding.bean.BiddingSearchRankingItemBean)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) bids.getAdapter()).getData().get(0)).getEntName());
    }

    @Test
    public void rechargeLeavesAnUnpaidOrder() {
        Activity screen = precisePromotions();
        click(page(screen), R.id.ll_bidding_money);
        // Tapping the balance opens a recharge dialog offering 1000; choosing 微信 (WeChat) creates
        // one order.
        BiddingScreens.awaitDialogText("充值1000元");
        clickDialogText("微信");
        waitFor("order", () -> rows("orders").size() == 1);
        Map<String, Object> order = rows("orders").get(0);
        // Apart from Paid, the order row holds its values as strings: sign bidding, amount 1000
        // and pay type 2, still unpaid.
        assertEquals("bidding", order.get("Sign"));
        assertEquals("1000", order.get("Amount"));
        assertEquals("2", order.get("PayType"));
        assertEquals(false, order.get("Paid"));
        // WeChat reports the payment failed: nothing is added.
        EventBus.getDefault().post(new EventWXPay(false));
        // The failure toast appears, and neither the server balance nor the header moves from 300.
        waitForToast("支付失败");
        assertEquals(300.0, num(row("biddingAccounts", "EntSN", "1001"), "Balance"), 0);
        assertEquals("300.00", text(page(screen), R.id.tv_bidding_money));
    }

    @Test
    public void guidesLeadToTheirPromotions() {
        // Each entry lists a guide screen, its jump button, and the list that button must start.
        Object[][] guides = {
                {AccurateRecommendGuideActivity.class, R.id.ll_jump_accurate_recommend, AccurateRecommendListActivity.class},
                {IntelligentRecommendGuideActivity.class, R.id.ll_jump_intelligent_recommend, IntelligentRecommendListActivity.class},
                {ToTopRecommendGuideActivity.class, R.id.ll_jump_totop_recommend, ToTopRecommendListActivity.class}};
        for (Object[] g : guides) {
            // The array holds Object, so the class needs an unchecked cast.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) g[0];
            // The guide shows the price extra in tv_price.
            Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type)
                    .putExtra("price", "0.10元/点击起");
            Activity guide = Robolectric.buildActivity(type, intent).setup().get();
            assertEquals("0.10元/点击起", text(page(guide), R.id.tv_price));
            click(page(guide), (Integer) g[1]);
            next(guide, (Class<?>) g[2]);
        }
        // Opened from a list's help (no price), a guide has no way back into the list.
        Activity list = precisePromotions();
        // The list's right title opens the same guide without a price extra.
        click(page(list), R.id.tv_right_title);
        Activity help = start(AccurateRecommendGuideActivity.class, next(list, AccurateRecommendGuideActivity.class));
        assertEquals(View.GONE, help.findViewById(R.id.ll_jump_accurate_recommend).getVisibility());
    }

    @Test
    public void legacyPromotePageStartsAndPausesASmartPromotion() {
        // The older promote screen gets the job, promotion id 902 and the balance as extras.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PromoteActivity.class)
                .putExtra(PromoteActivity.Type, true).putExtra(PromoteActivity.JOBTYPE, "601").putExtra(PromoteActivity.JOBNAME, "普工")
                .putExtra(PromoteActivity.JOBSN, 5002).putExtra(PromoteActivity.COMPETEID, 902).putExtra(PromoteActivity.BALANCE, "300");
        Activity promote = Robolectric.buildActivity(PromoteActivity.class, intent).setup().get();
        // The detail fills in a bid of 0.8 and a daily amount of 30.0, and while the promotion is
        // paused the open control is visible.
        waitFor("detail", () -> "0.8".equals(((EditText) promote.findViewById(R.id.et_price)).getText().toString()));
        assertEquals("30.0", ((EditText) promote.findViewById(R.id.et_expect_price)).getText().toString());
        assertEquals(View.VISIBLE, promote.findViewById(R.id.ll_open).getVisibility());
        // Opening sets Status 1 and shows the no-open panel; tv_close then pauses the promotion
        // back to Status 0.
        click(page(promote), R.id.ll_open);
        waitForToast("操作成功");
        assertEquals(1.0, num(promotion(902), "Status"), 0);
        waitFor("open", () -> promote.findViewById(R.id.ll_no_open).getVisibility() == View.VISIBLE);
        click(page(promote), R.id.tv_close);
        waitForToast("推广已暂停");
        assertEquals(0.0, num(promotion(902), "Status"), 0);
    }
}
