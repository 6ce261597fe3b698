/*
 * Walks the recruitment ad screens against StubServer using the BiddingScreens, ManageScreens and
 * CompanyScreens helpers. A test opens a screen, takes the intent it started with next, starts
 * that screen with start and hands its result back with returnResult. It then checks both the UI
 * and the server's rows in adPlans, biddingAccounts and orders. The seeded data gives two plans,
 * ads 801 and 802, and a bidding balance of 300.0, which is where the money checks come from:
 * buying 2000 shows costs 100.0, ending ad 801 refunds 150.0, and renewing 200 clicks costs
 * 200.00. Screens that need a calling fragment are opened from a bare host activity.
 */
package cn.zennovik.activity.ui.attracttalent;

import static cn.zennovik.activity.ui.bidding.BiddingScreens.clickInDialog;
import static cn.zennovik.activity.ui.bidding.BiddingScreens.num;
import static cn.zennovik.activity.ui.bidding.BiddingScreens.page;
import static cn.zennovik.activity.ui.bidding.BiddingScreens.pickEndDate;
import static cn.zennovik.activity.ui.bidding.BiddingScreens.pickWheel;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.row;
import static cn.zennovik.activity.ui.bidding.BiddingScreens.typeInto;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.click;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.clickInRow;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.dataCount;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.list;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.next;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.open;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.returnResult;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.rows;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.start;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.text;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.waitFor;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.event.EventWXPay;
import cn.zennovik.activity.ui.attracttalent.activity.AttractTalentActivity;
import cn.zennovik.activity.ui.attracttalent.activity.AttractTalentAddActivity;
import cn.zennovik.activity.ui.attracttalent.activity.AttractTalentCollectFeesMethodActivity;
import cn.zennovik.activity.ui.attracttalent.activity.AttractTalentHelperActivity;
import cn.zennovik.activity.ui.attracttalent.activity.AttractTalentSelectPicActivity;
import cn.zennovik.activity.ui.attracttalent.activity.BuyMoreActivity;
import cn.zennovik.activity.ui.attracttalent.activity.BuyMoreTimeActivity;
import cn.zennovik.activity.ui.attracttalent.activity.JobTitleListActivity;
import cn.zennovik.activity.ui.attracttalent.activity.LaunchStrategyActivity;
import cn.zennovik.activity.ui.attracttalent.activity.ShowAdDemoActivity;
import cn.zennovik.activity.ui.attracttalent.activity.UCropBaseActivity;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalentAddParams;
import cn.zennovik.activity.ui.attracttalent.bean.DemoAdBean;
import cn.zennovik.activity.ui.attracttalent.fragment.AttractTalentSelectPicFragment;
import cn.zennovik.activity.ui.entInfo.CompanyScreens;
import cn.zennovik.activity.ui.recruitManage.ManageScreens;
import cn.zennovik.activity.ui.recruitManage.data.RecruitItemBean;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Recruitment ads ("抢人"): the plan list, buying, changing and renewing an ad, its pictures and helps. */
@RunWith(RobolectricTestRunner.class)
public class AttractTalentJobsTest {
    /**
     * Format for comparing the server's ShowStartTime and ShowEndTime values with dates computed
     * in the test.
     */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    @Before
    public void login() {
        ManageScreens.login();
    }

    /** The ad plan list with its rows and balance loaded. */
    static Activity openPlans(int rows) {
        Activity plans = open(AttractTalentActivity.class, AttractTalentActivity::show);
        // rows is the exact count expected from the server; every caller here passes 2.
        waitFor("plans", () -> dataCount(list(page(plans), R.id.fw_recycler_view)) == rows);
        // Waited for separately because the balance comes from its own request, which one test
        // makes fail.
        waitFor("balance", () -> !text(page(plans), R.id.tv_bidding_money).isEmpty());
        return plans;
    }

    /** Starts, as a screen of a plain host fragment, the screen {@code show} asks for. */
    static Activity openFromFragment(Class<? extends Activity> type, java.util.function.Consumer<Fragment> show) {
        // A bare FragmentActivity hosts a plain Fragment, so screens whose show method needs a
        // Fragment can start without their real parent screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment from = new Fragment();
        // commitNow attaches the fragment synchronously, so it is attached before show uses it.
        host.getSupportFragmentManager().beginTransaction().add(from, "host").commitNow();
        show.accept(from);
        // The intent show started is recorded on the host activity, so next reads it from there.
        return start(type, next(host, type));
    }

    /**
     * Reads the ad's current row from the server store, so each call sees every change made since
     * the last one.
     */
    static Map<String, Object> ad(String id) {
        return row("adPlans", "ID", id);
    }

    @Test
    public void listsPlansWithTheBalanceAndFilters() {
        Activity plans = openPlans(2);
        // The seeded bidding balance, printed as a double.
        assertEquals("300.0", text(page(plans), R.id.tv_bidding_money));
        RecyclerView rows = list(page(plans), R.id.fw_recycler_view);
        // Position 0 holds the newest plan, ad 802, which is paused.
        View newest = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("白城泽诺科技", text(newest, R.id.tv_attract_talent_target));
        assertEquals("暂停", text(newest, R.id.tv_attract_talent_state));
        assertEquals("/展现付费/投放时间：2026/12/01 - 2099/12/31", text(newest, R.id.tv_attract_talent_info));
        // The two views' texts, joined, must read as the row's JobCategoryName in parentheses.
        assertEquals("(" + ad("802").get("JobCategoryName") + ")",
                text(newest, R.id.tv_attract_talent_job_category) + text(newest, R.id.tv_attract_talent_job_category_placeholder));

        // Filters to running plans, which leaves only ad 801.
        click(page(plans), R.id.normal);
        waitFor("running only", () -> dataCount(rows) == 1);
        View running = list(page(plans), R.id.fw_recycler_view).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("销售代表", text(running, R.id.tv_attract_talent_target));
        assertEquals("150", text(running, R.id.tv_rest_count));
        // Switching to the app port keeps ad 801, because an all-port ad shows on every port.
        click(page(plans), R.id.app);
        // The count stays at one, so no wait condition can tell when the reload is done; settle
        // lets it finish before the assert.
        ManageScreens.settle();
        assertEquals("an all-port ad shows on the app port too", 1, dataCount(rows));
    }

    /** Chooses the ad picture on the picture screen {@code add} opens from {@code rowId}: uploads a cropped one for the web. */
    static void uploadPicture(Activity add, int rowId) throws Exception {
        click(page(add), rowId);
        Intent request = next(add, AttractTalentSelectPicActivity.class);
        Activity pic = start(AttractTalentSelectPicActivity.class, request);
        click(page(pic), R.id.ll_add_pic);
        // Picks a 424 by 104 picture, which the picture screen passes on to the crop screen before
        // uploading.
        CompanyScreens.pick(pic, CompanyScreens.picture("ad.png", 424, 104));
        // The pick is handled asynchronously; this blocks until the picture screen asks for the
        // crop screen.
        Intent cropRequest = CompanyScreens.awaitForResult(pic, UCropBaseActivity.class);
        Activity crop = start(UCropBaseActivity.class, cropRequest);
        CompanyScreens.settle();
        crop.findViewById(R.id.ll_action_crop).performClick();
        waitFor("crop", crop::isFinishing);
        // Feeds the crop result back to the picture screen, which then uploads the cropped picture
        // and finishes.
        CompanyScreens.answer(pic, cropRequest, crop);
        waitFor("upload", pic::isFinishing);
        // Delivers the picture screen's result to the add screen as its answer to request.
        returnResult(pic, add, request);
    }

    @Test
    public void buysAnAdForAJobFromTheBalance() throws Exception {
        // Granted up front for the picture pick in uploadPicture.
        CompanyScreens.grantStorage();
        Activity plans = openPlans(2);
        click(page(plans), R.id.create_plan);
        Intent addRequest = next(plans, AttractTalentAddActivity.class);
        Activity add = start(AttractTalentAddActivity.class, addRequest);

        click(page(add), R.id.select_popularize_objective);
        // Chooses the own-job objective in the dialog, then confirms it.
        clickInDialog(R.id.cl_my_job);
        clickInDialog(R.id.tv_confirm);

        // Details: the job (the one with an ad already cannot be picked) and the slogan.
        click(page(add), R.id.select_popularize_detail);
        Intent detailRequest = next(add, LaunchStrategyActivity.class);
        Activity detail = start(LaunchStrategyActivity.class, detailRequest);
        click(page(detail), R.id.select_strategy_title);
        Intent jobRequest = next(detail, JobTitleListActivity.class);
        Activity jobs = start(JobTitleListActivity.class, jobRequest);
        RecyclerView jobRows = list(page(jobs), R.id.fw_recycler_view);
        waitFor("jobs", () -> dataCount(jobRows) == 2);
        List<?> data = ((BaseQuickAdapter<?, ?>) jobRows.getAdapter()).getData();
        // The test does not rely on adapter order: it locates job 5002, the one without an ad yet,
        // in the adapter's data.
        int free = "5002".equals(((RecruitItemBean) data.get(0)).getJobSN()) ? 0 : 1;
        clickInRow(jobRows, free, R.id.ll_item);
        click(page(jobs), R.id.tv_right_title);
        returnResult(jobs, detail, jobRequest);
        typeInto(detail, R.id.select_strategy_slogan, "诚聘普工 包吃住");
        click(page(detail), R.id.tv_right_title);
        returnResult(detail, add, detailRequest);

        // Charged per show: 2000 shows at 0.05.
        click(page(add), R.id.select_promotion_method);
        Intent methodRequest = next(add, AttractTalentCollectFeesMethodActivity.class);
        Activity method = start(AttractTalentCollectFeesMethodActivity.class, methodRequest);
        // Opened for a new ad, the fee-method screen lists three charging plans.
        waitFor("plans", () -> dataCount(list(page(method), R.id.fw_recycler_view)) == 3);
        click(page(method), R.id.select_show_count);
        pickWheel("2000");
        // 2000 shows at 0.05 each: 2000 × 0.05 = 100.0.
        assertEquals("100.0元", text(page(method), R.id.tv_show_all_pay));
        click(page(method), R.id.tv_right_title);
        returnResult(method, add, methodRequest);

        // The end date is ten days ahead; the start stays today, as the row check below confirms.
        LocalDate end = LocalDate.now().plusDays(10);
        click(page(add), R.id.show_time_picker);
        pickEndDate(end);
        uploadPicture(add, R.id.select_web_ad_pic);
        click(page(add), R.id.select_app_ad_pic);
        Intent appPicRequest = next(add, AttractTalentSelectPicActivity.class);
        Activity appPic = start(AttractTalentSelectPicActivity.class, appPicRequest);
        RecyclerView defaults = appPic.findViewById(R.id.rv_default_ad);
        waitFor("default pictures", () -> defaults.getAdapter() != null && defaults.getAdapter().getItemCount() == 2);
        // Row 1 is the second default picture, which the server row later shows as ad_pic_2.
        clickInRow(list(page(appPic), R.id.rv_default_ad), 1, 0);
        click(page(appPic), R.id.tv_right_title);
        returnResult(appPic, add, appPicRequest);

        click(page(add), R.id.select_pay_type);
        // type_1 pays from the bidding balance, as the drop from 300.0 to 200.0 below shows.
        clickInDialog(R.id.type_1);
        click(page(add), R.id.ll_action_add_attract_talent);
        waitFor("bought", add::isFinishing);
        assertEquals("推广已提交", ManageScreens.toast());

        Map<String, Object> bought = row("adPlans", "JobSn", "5002");
        assertEquals("普工", bought.get("Title"));
        assertEquals("诚聘普工 包吃住", bought.get("Slogan"));
        assertEquals("5", bought.get("Status"));
        assertEquals(LocalDate.now().format(DAY), bought.get("ShowStartTime"));
        assertEquals(end.format(DAY), bought.get("ShowEndTime"));
        assertEquals(2000.0, num(bought, "RestCount"), 0);
        // The uploaded web picture's URL lies under the server's /files/ path.
        assertTrue(String.valueOf(bought.get("PicUrl")).contains("/files/"));
        assertTrue(String.valueOf(bought.get("AppPicUrl")).endsWith("/img/ad_pic_2.png"));
        // 300.0 less the 100.0 fee.
        assertEquals(200.0, num(row("biddingAccounts", "EntSN", "1001"), "Balance"), 1e-6);
        returnResult(add, plans, addRequest);
        // Once the result is returned, the plan list reloads and shows the third plan and the
        // lowered balance.
        waitFor("new plan", () -> dataCount(list(page(plans), R.id.fw_recycler_view)) == 3);
        waitFor("balance", () -> text(page(plans), R.id.tv_bidding_money).equals("200.0"));
    }

    @Test
    public void pausesAnAdChangesItsDatesAndRefundsIt() {
        Activity plans = openPlans(2);
        // Row 1 is ad 801, the running ad with 150 clicks left.
        clickInRow(list(page(plans), R.id.fw_recycler_view), 1, R.id.ll_action_modify_attract_talent);
        Activity change = start(BuyMoreActivity.class, next(plans, BuyMoreActivity.class));

        click(page(change), R.id.select_ad_state);
        pickWheel("暂停推广");
        // Every state change is confirmed in a dialog before it is sent.
        clickInDialog(R.id.fw_dialog_btn_right);
        waitForToast("更改广告状态成功");
        assertEquals("0", ad("801").get("Status"));

        LocalDate end = LocalDate.now().plusDays(40);
        click(page(change), R.id.show_time_picker);
        pickEndDate(end);
        // A new end date is saved as soon as it is picked, with no separate save button.
        waitForToast("修改推广时间成功");
        assertEquals(end.format(DAY), ad("801").get("ShowEndTime"));

        click(page(change), R.id.select_ad_state);
        pickWheel("终止并退款");
        clickInDialog(R.id.fw_dialog_btn_right);
        waitFor("refunded", change::isFinishing);
        // Checked on the server row, because the change screen is already finishing.
        assertEquals("7", ad("801").get("Status"));
        // The 150 clicks left at 1.0 come back.
        assertEquals(450.0, num(row("biddingAccounts", "EntSN", "1001"), "Balance"), 1e-6);
    }

    @Test
    public void renewingByWeChatLeavesAnUnpaidOrder() {
        Activity plans = openPlans(2);
        clickInRow(list(page(plans), R.id.fw_recycler_view), 1, R.id.ll_action_buy_more_count);
        Activity more = start(BuyMoreTimeActivity.class, next(plans, BuyMoreTimeActivity.class));
        // Saving with no count chosen is refused before any request is sent.
        click(page(more), R.id.tv_save_info);
        waitForToast("请选择推广次数");

        pickTwoHundredClicks(more);
        click(page(more), R.id.select_pay_type);
        pickWheel("微信支付");
        click(page(more), R.id.tv_save_info);

        // Paying by WeChat creates an order on the server first; the wait ends once exactly one
        // order exists.
        waitFor("order", () -> rows("orders").size() == 1);
        Map<String, Object> order = rows("orders").get(0);
        assertEquals("adrenew", order.get("Sign"));
        // 200 clicks at the ad's per-click price of 1.0.
        assertEquals("200.00", order.get("Amount"));
        assertEquals("801", order.get("AdId"));
        assertEquals(false, order.get("Paid"));
        // Posts a failed-payment event. The screen stays open and the ad keeps its 150 clicks,
        // because nothing was paid.
        EventBus.getDefault().post(new EventWXPay(false));
        waitForToast("支付失败");
        assertFalse(more.isFinishing());
        assertEquals(150.0, num(ad("801"), "RestCount"), 0);
    }

    @Test
    public void renewingFromTheBalanceBeforeItLoadedSaysItIsShort() {
        // The balance call fails, so the plan list has no balance to hand on.
        cn.zennovik.server.StubServer.failNext("/Ent/GetCheckBlance.ashx");
        Activity plans = open(AttractTalentActivity.class, AttractTalentActivity::show);
        waitFor("plans", () -> dataCount(list(page(plans), R.id.fw_recycler_view)) == 2);
        clickInRow(list(page(plans), R.id.fw_recycler_view), 1, R.id.ll_action_buy_more_count);
        Activity more = start(BuyMoreTimeActivity.class, next(plans, BuyMoreTimeActivity.class));
        pickTwoHundredClicks(more);
        click(page(more), R.id.select_pay_type);
        pickWheel("竞价余额");
        click(page(more), R.id.tv_save_info);
        // The server balance of 300.0 would cover 200.00, yet the screen refuses because it never
        // received a balance to check against.
        waitForToast("竞价余额不足");
        assertFalse(more.isFinishing());
        // Unchanged, so no charge reached the server.
        assertEquals(300.0, num(row("biddingAccounts", "EntSN", "1001"), "Balance"), 1e-6);
    }

    @Test
    public void choosesADefaultAdPicture() {
        DemoAdBean touch = new DemoAdBean();
        touch.setPortType(2);
        touch.setShowType(1);
        Activity pic = openFromFragment(AttractTalentSelectPicActivity.class, f -> AttractTalentSelectPicActivity.show(f, 7, touch));
        // Confirming with no picture selected is refused, and the screen stays open.
        click(page(pic), R.id.tv_right_title);
        waitForToast("没有选中图片");
        RecyclerView defaults = pic.findViewById(R.id.rv_default_ad);
        waitFor("default pictures", () -> defaults.getAdapter() != null && defaults.getAdapter().getItemCount() == 2);
        // Chooses the first default picture; its path comes back in the result under AD_PIC_PATH.
        clickInRow(list(page(pic), R.id.rv_default_ad), 0, 0);
        click(page(pic), R.id.tv_right_title);
        assertTrue(pic.isFinishing());
        // Read from the activity's own result intent because the host fragment never receives it.
        String chosen = org.robolectric.Shadows.shadowOf(pic).getResultIntent().getStringExtra(AttractTalentSelectPicFragment.AD_PIC_PATH);
        assertTrue(chosen, chosen.endsWith("/img/ad_pic_1.png"));
    }

    @Test
    public void showsTheAdExamples() {
        Activity demo = openFromFragment(ShowAdDemoActivity.class, ShowAdDemoActivity::show);
        RecyclerView examples = list(page(demo), R.id.rv_show_ad_demo);
        waitFor("examples", () -> dataCount(examples) == 3);
        View web = list(page(demo), R.id.rv_show_ad_demo).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("网页端 · 首页横幅", text(web, R.id.tv_ad_demo_port));
        assertEquals("展现 0.05元/次  点击 1.0元/次", text(web, R.id.tv_ad_demo_price));
    }

    @Test
    public void setsACompanyAdsLaunchStrategy() {
        // The ad runs in the city the app is set to: 白城 until another is picked.
        AttractTalentAddParams params = new AttractTalentAddParams();
        params.setShowType(2);
        Activity strategy = openFromFragment(LaunchStrategyActivity.class, f -> LaunchStrategyActivity.show(f, 9, params));
        // With show type 2, the job-intent row is hidden.
        assertEquals(View.GONE, strategy.findViewById(R.id.select_strategy_intent).getVisibility());
        typeInto(strategy, R.id.select_strategy_title, "泽诺科技诚聘");
        click(page(strategy), R.id.tv_right_title);
        waitForToast("请填写广告语");
        typeInto(strategy, R.id.select_strategy_slogan, "五险一金");
        click(page(strategy), R.id.select_strategy_sex);
        // count_3 in the sex dialog is saved as sex 2, as the assert on getSex shows.
        clickInDialog(R.id.count_3);
        click(page(strategy), R.id.tv_right_title);
        assertTrue(strategy.isFinishing());
        AttractTalentAddParams saved = (AttractTalentAddParams) org.robolectric.Shadows.shadowOf(strategy).getResultIntent()
                .getSerializableExtra(LaunchStrategyActivity.ARGUMENT_CLASS_CHAT_REQUEST_PARAMS);
        assertEquals("泽诺科技诚聘", saved.getTitle());
        assertEquals("五险一金", saved.getSlogan());
        assertEquals(2, saved.getSex());
        assertEquals("220800", saved.getCityCode());
        assertEquals("bczp", saved.getSiteCode());
    }

    @Test
    public void introCardsLeadToThePlans() {
        // The price text is passed as an intent extra and displayed exactly as given.
        Activity helper = Robolectric.buildActivity(AttractTalentHelperActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AttractTalentHelperActivity.class).putExtra("price", "0.04元/次起")).setup().get();
        assertEquals(4, dataCount(list(page(helper), R.id.rv_utils_guide)));
        assertEquals("0.04元/次起", text(page(helper), R.id.tv_price));
        click(page(helper), R.id.tv_right_title);
        // next checks that the right title opened the web share screen.
        next(helper, AppShareWebViewActivity.class);
        click(page(helper), R.id.ll_jump_attract_talent);
        next(helper, AttractTalentActivity.class);
        // Jumping to the plans also closes this intro screen.
        assertTrue(helper.isFinishing());
    }

    /** On the renewal screen, picks the ad's way of charging with 200 more clicks. */
    private static void pickTwoHundredClicks(Activity more) {
        click(page(more), R.id.select_promotion_method);
        Intent methodRequest = next(more, AttractTalentCollectFeesMethodActivity.class);
        Activity method = start(AttractTalentCollectFeesMethodActivity.class, methodRequest);
        // From an ad, only its own way of charging (per click) is offered.
        waitFor("plan", () -> dataCount(list(page(method), R.id.fw_recycler_view)) == 1);
        // 200 more clicks at 1.0 each gives the 200.00 order in the WeChat renewal test.
        click(page(method), R.id.select_show_count);
        pickWheel("200");
        click(page(method), R.id.tv_right_title);
        returnResult(method, more, methodRequest);
    }
}
