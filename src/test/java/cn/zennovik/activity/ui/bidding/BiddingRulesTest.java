/*
 * Robolectric tests check the bidding rules against the stub server, each starting with a login
 * through ManageScreens and then driving the bidding screens with the helpers in BiddingScreens
 * and BiddingJobsTest. Every step waits on the main looper for the server's answer, and then the
 * test reads the outcome both from the screen and from the stub's tables ("biddingAccounts",
 * "promotions", "orders"). The asserts expect company 1001 to start with a balance of 300 and
 * promotion 901 with a click price of 1.5 and a budget of 50. A refused action must leave both the
 * screen open and the stored rows unchanged.
 */
package cn.zennovik.activity.ui.bidding;

import static cn.zennovik.activity.ui.bidding.BiddingJobsTest.openList;
import static cn.zennovik.activity.ui.bidding.BiddingJobsTest.promotion;
import static cn.zennovik.activity.ui.bidding.BiddingScreens.awaitDialogText;
import static cn.zennovik.activity.ui.bidding.BiddingScreens.awaitStarted;
import static cn.zennovik.activity.ui.bidding.BiddingScreens.num;
import static cn.zennovik.activity.ui.bidding.BiddingScreens.page;
import static cn.zennovik.activity.ui.bidding.BiddingScreens.pickWheel;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.row;
import static cn.zennovik.activity.ui.bidding.BiddingScreens.typeInto;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.click;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.clickInRow;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.list;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.next;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.open;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.rows;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.start;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.text;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.waitFor;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.bidding.activity.AccurateRecommendListActivity;
import cn.zennovik.activity.ui.bidding.activity.AccurateRecommendModifyActivity;
import cn.zennovik.activity.ui.bidding.activity.ToTopRecommendAddActivity;
import cn.zennovik.activity.ui.bidding.activity.ToTopRecommendListActivity;
import cn.zennovik.activity.ui.recruitManage.ManageScreens;
import cn.zennovik.server.StubServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules bidding rests on: members only, the balance pays (and a recharge counts once paid), bids are checked. */
@RunWith(RobolectricTestRunner.class)
public class BiddingRulesTest {

    @Test
    public void biddingIsForMembersOnly() {
        // This login uses a different account from the default one, and the list it opens must
        // show the members-only notice rather than bids.
        ManageScreens.login("13800000002", "hr654321");
        Activity screen = open(AccurateRecommendListActivity.class, AccurateRecommendListActivity::show);
        // The notice is filled only after the server answers, so the wait first checks that the
        // view exists and then that its text is non-empty.
        waitFor("closed notice", () -> screen.findViewById(R.id.tv_bidding_vip_empty) != null
                && ((TextView) screen.findViewById(R.id.tv_bidding_vip_empty)).getText().length() > 0);
        assertEquals("开通招聘会员后才能使用竞价推广", text(page(screen), R.id.tv_bidding_vip_empty));
    }

    @Test
    public void aTopSpotTheBalanceCannotPayIsRefused() {
        ManageScreens.login();
        // The job belongs to company 1001 and is in state "1", so the job wheel on the add screen
        // can offer it by name.
        StubServer.insert("jobs", "{\"Job_SN\":5004,\"EntSN\":\"1001\",\"State\":\"1\",\"Job_Name\":\"大客户经理\",\"JobCategory\":\"10101\"}");
        Activity screen = openList(ToTopRecommendListActivity.class, ToTopRecommendListActivity::show, 2);
        click(page(screen), R.id.ll_bidding_promote);
        // The add screen is started only after a server answer, so the test waits for the start
        // instead of taking it at once.
        Activity add = start(ToTopRecommendAddActivity.class, awaitStarted(screen, ToTopRecommendAddActivity.class));
        click(page(add), R.id.ll_top_recommend_job);
        pickWheel("大客户经理");
        // 30 days at 12.00 a day less 10%: 324.00, more than the 300 there are.
        waitFor("prices", () -> text(page(add), R.id.tv_top_data_30_price).equals("￥324.00"));
        click(page(add), R.id.ll_top_data_30);
        click(page(add), R.id.tv_top_recommend_action);
        // The refusal is shown as a toast, and no payment request may follow it.
        waitForToast("竞价余额不足，请先充值");
        // A refused purchase keeps the add screen open so another length can be picked.
        assertFalse(add.isFinishing());
        // The balance is still the starting 300, so nothing was charged.
        assertEquals(300.0, num(row("biddingAccounts", "EntSN", "1001"), "Balance"), 0);
        // No promotion row exists for job 5004, so no top spot was booked.
        assertEquals(null, row("promotions", "JobSn", 5004));
    }

    @Test
    public void bidsAreCheckedBeforeTheyChange() {
        ManageScreens.login();
        Activity screen = openList(AccurateRecommendListActivity.class, AccurateRecommendListActivity::show, 1);
        // This taps the modify action in row 1 of the list; the promotion it opens is the one
        // whose detail shows the city 白城.
        clickInRow(list(page(screen), R.id.fw_recycler_view), 1, R.id.tv_accurate_recommend_modify_action);
        Activity modify = start(AccurateRecommendModifyActivity.class, next(screen, AccurateRecommendModifyActivity.class));
        // The detail arrives from the server, and typing before it loads could be overwritten by
        // the loaded values.
        waitFor("detail", () -> "白城".equals(((cn.stzp.framework.view.AppBlankSpacesView) modify
                .findViewById(R.id.ll_accurate_recommend_city)).getTvBlankSpacesValueString()));
        // 20.00 was spent today: a lower budget is refused on the phone.
        typeInto(modify, R.id.ll_accurate_recommend_price_day, "10");
        click(page(modify), R.id.tv_accurate_recommend_action);
        waitForToast("今日花费已达预算，请提高预算");
        // The server refuses a click price under 0.1.
        typeInto(modify, R.id.ll_accurate_recommend_price_day, "80");
        typeInto(modify, R.id.ll_accurate_recommend_price, "0.05");
        click(page(modify), R.id.tv_accurate_recommend_action);
        waitForToast("每次点击出价不能低于0.1元");
        // The stored promotion 901 keeps its original click price (1.5) and budget (50), so
        // neither refused edit was written.
        Map<String, Object> unchanged = promotion(901);
        assertEquals(1.5, num(unchanged, "Pay"), 0);
        assertEquals(50.0, num(unchanged, "Budget"), 0);
        assertFalse(modify.isFinishing());
    }

    @Test
    public void aRechargeByAlipayCountsOncePaid() {
        ManageScreens.login();
        Activity screen = openList(AccurateRecommendListActivity.class, AccurateRecommendListActivity::show, 1);
        // Tapping the balance opens the recharge dialog, and awaitDialogText picks the 500 option
        // in it.
        click(page(screen), R.id.ll_bidding_money);
        awaitDialogText("充值500元");
        ManageScreens.clickDialogText("支付宝");
        // The order row is created on the server before any payment is attempted.
        waitFor("order", () -> rows("orders").size() == 1);
        // The payment fails in the test environment, yet the order stays unpaid on the server.
        waitForToast("支付失败");
        // The order number is kept so the stub can mark exactly this order as paid.
        String orderNum = String.valueOf(rows("orders").get(0).get("OrderNum"));
        Activity again = openList(AccurateRecommendListActivity.class, AccurateRecommendListActivity::show, 1);
        // An unpaid order does not count, so the balance stays 300.00.
        assertEquals("300.00", text(page(again), R.id.tv_bidding_money));
        StubServer.setPaid(orderNum);
        Activity paid = openList(AccurateRecommendListActivity.class, AccurateRecommendListActivity::show, 1);
        // Once the order is paid, reopening the list shows 300 + 500 = 800.00.
        waitFor("balance", () -> text(page(paid), R.id.tv_bidding_money).equals("800.00"));
        // Counted once only.
        Activity later = openList(AccurateRecommendListActivity.class, AccurateRecommendListActivity::show, 1);
        waitFor("balance", () -> text(page(later), R.id.tv_bidding_money).equals("800.00"));
        // The stored balance is 800 rather than 1300, so loading the list again did not credit the
        // same order twice.
        assertEquals(800.0, num(row("biddingAccounts", "EntSN", "1001"), "Balance"), 0);
    }
}
