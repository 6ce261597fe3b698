/*
 * Drives the auto refresh screens end to end under Robolectric: buying a package without paying,
 * configuring refresh once a paid order exists, the refresh history list, the intro shade, and the
 * recruit screen's entry point that switches on the purchase flag. Each test seeds or reads stub
 * server tables through StubServer, rows and waitFor, and opens screens through ManageScreens
 * after the login in the @Before method. The AppConfig auto refresh flag is shared state. The
 * settings screen sets it from a paid order, and the last test sets it directly, so the buy screen
 * and the settings screen each see whatever the previous step left.
 */
package cn.zennovik.activity.ui.refresh;

import static cn.zennovik.activity.ui.recruitManage.ManageScreens.click;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.clickDialogText;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.dataCount;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.list;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.open;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.rows;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.settle;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.text;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.waitFor;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.personal.activity.AutoRefreshAndRecruitUtilShadeActivity;
import cn.zennovik.activity.ui.recruitManage.ManageScreens;
import cn.zennovik.activity.ui.recruitManage.activity.AutoRefreshSettingActivity;
import cn.zennovik.activity.ui.refresh.activity.AutoRefreshBuyActivity;
import cn.zennovik.activity.ui.refresh.activity.RefreshHistoryActivity;
import cn.stzp.framework.view.MultiplePageView;
import cn.zennovik.server.StubServer;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Buying auto refresh (unpaid here), its settings, the refresh history and the intro shades. */
@RunWith(RobolectricTestRunner.class)
public class AutoRefreshJobsTest {

    @Before
    public void login() {
        // Runs before every test so each screen opens with a logged-in account that the stub
        // server recognises.
        ManageScreens.login();
    }

    /**
     * Uses the window's decor view rather than the content view, so lookups by id also reach title
     * bars and other views outside the layout.
     */
    private static View page(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void buyingAPackageLeavesAnUnpaidOrder() {
        // Waits for three packages before reading the amount, because the amount is filled in only
        // after the package list loads.
        Activity buy = open(AutoRefreshBuyActivity.class, AutoRefreshBuyActivity::show);
        waitFor("packages", () -> dataCount(list(page(buy), R.id.fw_recycler_view)) == 3);
        assertEquals("￥30", text(page(buy), R.id.tv_auto_refresh_pay_amount));
        click(page(buy), R.id.tv_auto_refresh_pay_action);
        clickDialogText("微信");
        // Choosing a payment method must create the order row before any result arrives; the test
        // then checks that the row stays unpaid.
        waitFor("order", () -> rows("orders").size() == 1);
        Map<String, Object> order = rows("orders").get(0);
        assertEquals("autorefresh", order.get("Sign"));
        // The row values come back as Object, so the expected values 30.0 and false are boxed;
        // this passes only if numbers are stored as Double, not Integer.
        assertEquals(30.0, order.get("Times"));
        assertEquals(false, order.get("Paid"));
        settle();
        // Nothing paid: no settings screen, auto refresh not enabled; a failed payment says so.
        assertNull(shadowOf(buy).getNextStartedActivity());
        // Posting false on the payment result event mimics a refused payment; the screen must show
        // the failure toast and stay open, and the flag must stay false.
        LiveEventBus.get("WX_PAY_RESULT_EVENT").post(false);
        waitForToast("支付失败");
        assertFalse(AppConfig.getCanAutoRefreshRecruit());
        assertFalse(buy.isFinishing());
    }

    /** Picks {@code item} in the shown list dialog (AlertDialog items). */
    private static void pickItem(String item) {
        // Pauses first so the dialog opened by the previous click is already shown before the list
        // of shown dialogs is read.
        ManageScreens.pause();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Takes the newest shown dialog, so a dialog left open by an earlier step cannot be picked
        // by mistake.
        AlertDialog dialog = (AlertDialog) dialogs.get(dialogs.size() - 1);
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are compared through String.valueOf, so adapters that hold non-string items
            // still match on their displayed text.
            if (item.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                items.performItemClick(null, i, i);
                ManageScreens.idle();
                return;
            }
        }
        // Reached when no item matches, including when the list is empty, so the test fails with
        // the missing item's name.
        throw new AssertionError("no item " + item);
    }

    @Test
    public void configuresAutoRefreshAfterBuying() {
        // A paid order with Times 100 is what the settings screen reads; the remaining count check
        // below expects exactly 100 points and the purchase flag turned on.
        StubServer.insert("orders", "{\"OrderNum\":\"ZN1\",\"EntSN\":\"1001\",\"Sign\":\"autorefresh\",\"Times\":100,\"Paid\":true}");
        FragmentActivity setting = (FragmentActivity) open(AutoRefreshSettingActivity.class, AutoRefreshSettingActivity::show);
        waitFor("detail", () -> text(page(setting), R.id.tv_auto_refresh_setting_left_count).equals("剩余刷新点：100"));
        assertTrue(AppConfig.getCanAutoRefreshRecruit());
        // Keeps the first fragment so the last assertion can show that saving keeps the settings
        // fragment attached.
        Fragment fragment = setting.getSupportFragmentManager().getFragments().get(0);

        // Switching on shows the shade; closing it switches on.
        click(page(setting), R.id.tb_auto_refresh_setting_refresh);
        // Turning the toggle on starts the shade instead of switching at once; the shade is
        // started by hand from the captured intent, and its result code is handed back so the
        // toggle switches on.
        Intent shadeRequest = shadowOf(setting).getNextStartedActivity();
        Activity shade = ManageScreens.start(AutoRefreshShadeActivity.class, shadeRequest);
        shade.findViewById(R.id.rl_start_refresh_shade_tip1).performLongClick();
        waitFor("shade closed", shade::isFinishing);
        shadowOf(setting).receiveResult(shadeRequest, shadowOf(shade).getResultCode(), null);
        // Lets the result reach the toggle before the save click below, which relies on the
        // switched-on state.
        ManageScreens.idle();

        // Switched on without refresh times: refused before anything is sent.
        click(page(setting), R.id.tv_auto_refresh_setting_save);
        // Switched on with no count chosen, the save is refused by a toast; the saved rows are
        // read only after the later successful save.
        waitForToast("请输入刷新次数");

        click(page(setting), R.id.ll_auto_refresh_setting_start_time);
        pickItem("20:00");
        click(page(setting), R.id.ll_auto_refresh_setting_interval);
        clickDialogText("60分钟");
        click(page(setting), R.id.ll_auto_refresh_setting_times);
        pickItem("3次");
        assertEquals("3次", text(page(setting), R.id.tv_auto_refresh_setting_times));
        // The tip follows the picked count: 3 refreshes a day is shown as costing 6 points a day.
        assertEquals("每天刷新3次，每天消耗6个刷新点", text(page(setting), R.id.tv_consume_tip));
        click(page(setting), R.id.tv_auto_refresh_setting_save);
        waitForToast("设置保存成功");
        Map<String, Object> saved = rows("autoRefresh").get(0);
        assertEquals("20:00", saved.get("StartTime"));
        // The 60 minute interval and the count 3 come back as the doubles 60.0 and 3.0;
        // IsStartReset true records that the toggle was on when saving.
        assertEquals(60.0, saved.get("TimeInterval"));
        assertEquals(3.0, saved.get("RefCount"));
        assertEquals(true, saved.get("IsStartReset"));
        assertTrue(fragment.isAdded());
    }

    @Test
    public void listsTheRefreshHistory() {
        Activity empty = open(RefreshHistoryActivity.class, RefreshHistoryActivity::show);
        MultiplePageView page = empty.findViewById(R.id.multiplepageview);
        // Opens the screen before any history rows exist, so the empty state of the multi-page
        // view is checked first.
        waitFor("empty history", () -> page.getViewStatus() == MultiplePageView.STATUS_EMPTY);

        StubServer.insert("refreshHistory", "{\"EntSN\":\"1001\",\"JobName\":\"销售代表\",\"OperatorName\":\"王经理\",\"RefreshTime\":\"2026-01-02 08:00:00\"}");
        StubServer.insert("refreshHistory", "{\"EntSN\":\"1001\",\"JobName\":\"普工\",\"OperatorName\":\"王经理\",\"RefreshTime\":\"2026-01-03 09:00:00\"}");
        // A fresh screen is opened because the empty one loaded before the rows were inserted.
        Activity history = open(RefreshHistoryActivity.class, RefreshHistoryActivity::show);
        waitFor("rows", () -> dataCount(list(page(history), R.id.fw_recycler_view)) == 2);
        // Position 0 must hold the row with the later refresh time, so the list is ordered newest
        // first.
        View newest = list(page(history), R.id.fw_recycler_view).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("普工", text(newest, R.id.tv_position));
        assertEquals("2026-01-03 09:00:00", text(newest, R.id.tv_refresh_time));
    }

    @Test
    public void showsTheAutoRefreshAndToolsIntro() {
        // A bare FragmentActivity hosts a headless fragment added with commitNow, because show
        // takes a fragment and needs it attached before it can start the shade.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment from = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(from, "host").commitNow();
        AutoRefreshAndRecruitUtilShadeActivity.show(from);
        Activity shade = ManageScreens.start(AutoRefreshAndRecruitUtilShadeActivity.class, shadowOf(host).getNextStartedActivity());
        // Back must not finish the shade; it can only be left by tapping through both tips.
        shade.onBackPressed();
        assertFalse("back does not close it", shade.isFinishing());
        click(page(shade), R.id.ll_tip1);
        // Tapping the first tip hides it, which reveals the second tip; tapping that one finishes
        // the shade.
        waitFor("second tip", () -> shade.findViewById(R.id.ll_tip1).getVisibility() == View.GONE);
        click(page(shade), R.id.ll_tip2);
        waitFor("closed", shade::isFinishing);
    }

    @Test
    public void entryFollowsWhetherAutoRefreshWasBought() {
        // The 有效 tab's tip leads to the packages until a package is bought, then to the settings.
        AppConfig.setCanAutoRefreshRecruit(false);
        // The same recruit screen is used for both clicks, so the destination depends on the flag
        // as read at click time, not when the screen was opened.
        FragmentActivity manage = (FragmentActivity) open(cn.zennovik.activity.ui.recruitManage.activity.RecruitManageActivity1.class,
                cn.zennovik.activity.ui.recruitManage.activity.RecruitManageActivity1::show);
        click(page(manage), R.id.ll_jump_job_refresh);
        ManageScreens.next(manage, AutoRefreshBuyActivity.class);
        AppConfig.setCanAutoRefreshRecruit(true);
        click(page(manage), R.id.ll_jump_job_refresh);
        ManageScreens.next(manage, AutoRefreshSettingActivity.class);
    }
}
