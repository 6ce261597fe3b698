/*
 * Robolectric tests that drive the ad plan screens and AttractTalentViewModel against StubServer,
 * with every test starting logged in. One test walks the UI: openPlans, a row's modify action,
 * then BuyMoreActivity's date picker. It checks the toast and the ad's server row. The other two
 * call the view model directly with parameters from jobAd, wait for a toast or a LiveData value,
 * and read server tables through row, rows and num. Dates use the DAY format shared from
 * AttractTalentJobsTest.
 */
package cn.zennovik.activity.ui.attracttalent;

import static cn.zennovik.activity.ui.attracttalent.AttractTalentJobsTest.DAY;
import static cn.zennovik.activity.ui.attracttalent.AttractTalentJobsTest.ad;
import static cn.zennovik.activity.ui.attracttalent.AttractTalentJobsTest.openPlans;
import static cn.zennovik.activity.ui.bidding.BiddingScreens.clickInDialog;
import static cn.zennovik.activity.ui.bidding.BiddingScreens.num;
import static cn.zennovik.activity.ui.bidding.BiddingScreens.page;
import static cn.zennovik.activity.ui.bidding.BiddingScreens.pickDate;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.row;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.click;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.clickInRow;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.list;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.next;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.rows;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.start;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.text;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.waitFor;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.RechargeBean;
import cn.zennovik.activity.ui.attracttalent.activity.BuyMoreActivity;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalentAddParams;
import cn.zennovik.activity.ui.attracttalent.viewmodel.AttractTalentViewModel;
import cn.zennovik.activity.ui.recruitManage.ManageScreens;
import cn.zennovik.server.StubServer;

import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules ads rest on: dates fit the way of charging; the server checks what an ad buys; an ad paid by WeChat shows once paid. */
@RunWith(RobolectricTestRunner.class)
public class AttractTalentRulesTest {

    @Before
    public void login() {
        ManageScreens.login();
    }

    @Test
    public void anAdChargedPerClickRunsAWeekAtLeast() {
        Activity plans = openPlans(2);
        clickInRow(list(page(plans), R.id.fw_recycler_view), 1, R.id.ll_action_modify_attract_talent);
        Activity change = start(BuyMoreActivity.class, next(plans, BuyMoreActivity.class));
        click(page(change), R.id.show_time_picker);
        // Start tomorrow and end in three days, a two-day span that is below the seven-day minimum
        // the toast names.
        pickDate(R.id.ed_start_time, LocalDate.now().plusDays(1));
        pickDate(R.id.ed_end_time, LocalDate.now().plusDays(3));
        clickInDialog(R.id.tv_confirm);
        // The toast says per-click charging needs a span of at least 7 days.
        waitForToast("点击付费时间间隔必须大于等于7天");
        // Ad 801 still ends on 2099/12/31 on the server, so the rejected dates were never saved.
        assertEquals("2099/12/31", ad("801").get("ShowEndTime"));
    }

    /** An ad of job 5002 charged 2000 shows at 0.05, paid by {@code payType}. */
    private static AttractTalentAddParams jobAd(String jobSn, int payType) {
        AttractTalentAddParams p = new AttractTalentAddParams();
        p.setShowType(1);
        p.setTitle("普工");
        p.setSlogan("包吃住");
        p.setJobSn(jobSn);
        p.setJobCategory("0");
        p.setCityCode("220800");
        p.setSiteCode("bczp");
        p.setConsumeType(1);
        p.setPayCount(2000);
        // Start today and end seven days later, a span that meets the seven-day minimum checked in
        // the test above.
        p.setStartTime(LocalDate.now().format(DAY));
        p.setEndTime(LocalDate.now().plusDays(7).format(DAY));
        p.setPicUrl("/img/ad_pic_1.png");
        p.setAppPicUrl("/img/ad_pic_2.png");
        p.setPayType(payType);
        p.setPortType(4);
        return p;
    }

    @Test
    public void theServerChecksWhatAnAdBuys() {
        // A job may have one ad; the balance must cover the counts bought.
        AttractTalentViewModel model = new AttractTalentViewModel();
        // Job 5001 already has an ad, so the server refuses with 该职位已在推广中 (already being
        // promoted).
        model.postBuyAllPort(jobAd("5001", 1));
        waitForToast("该职位已在推广中");
        AttractTalentAddParams big = jobAd("5002", 1);
        // Raising the count to 10000 makes the cost more than the balance, which the server
        // rejects as insufficient bidding balance.
        big.setPayCount(10000);
        model.postBuyAllPort(big);
        waitForToast("竞价余额不足");
        // A rejected purchase creates no plan row for job 5002 and leaves the 300 balance
        // untouched.
        assertEquals(null, row("adPlans", "JobSn", "5002"));
        assertEquals(300.0, num(row("biddingAccounts", "EntSN", "1001"), "Balance"), 0);
    }

    @Test
    public void anAdPaidByWeChatShowsOncePaid() {
        AttractTalentViewModel model = new AttractTalentViewModel();
        AtomicReference<RechargeBean> order = new AtomicReference<>();
        // observeForever needs no lifecycle owner, so the order the view model posts lands in the
        // reference as soon as it arrives.
        model.getBuyAllPortForAppLiveData().observeForever(order::set);
        model.postBuyAllPortForApp(jobAd("5002", 3));
        waitFor("order", () -> order.get() != null);
        // The order keeps the pay type that was sent (3) and a pay amount written with two
        // decimals.
        assertEquals(3, order.get().payType);
        assertEquals("100.00", order.get().Pay);
        Activity unpaid = openPlans(2);
        // Before payment, the bidding balance header still shows 300.0.
        assertEquals("300.0", text(page(unpaid), R.id.tv_bidding_money));

        // Once the server marks the order paid, the reopened plan list shows the new ad first and
        // in review (审核中). The balance stays at 300.0.
        StubServer.setPaid(order.get().OrderNum);
        Activity paid = openPlans(3);
        View newest = list(page(paid), R.id.fw_recycler_view).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("普工", text(newest, R.id.tv_attract_talent_target));
        assertEquals("审核中", text(newest, R.id.tv_attract_talent_state));
        assertEquals("300.0", text(page(paid), R.id.tv_bidding_money));
        // The order row now carries an Applied value.
        assertNotNull(rows("orders").get(0).get("Applied"));
    }
}
