/*
 * Exercises creating a live session from the main screen's live tab, through LiveCreateActivity,
 * the package page and the pay page. It checks the rows written to the lives and orders tables.
 * Text pages are answered by feeding a result straight into the create page, wheel dialogs are
 * confirmed through the latest dialog, and jobs are picked through the dialog adapter's listener.
 * The second test changes the day in the time picker, cancels the time, and checks that the start
 * sent still matches the text shown before.
 */
package cn.zennovik.activity.ui.live;

import static cn.zennovik.activity.ui.discovery.DiscoveryScreens.fragment;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.row;
import static cn.zennovik.activity.ui.login.LoginScreens.click;
import static cn.zennovik.activity.ui.login.LoginScreens.loggedIn;
import static cn.zennovik.activity.ui.login.LoginScreens.start;
import static cn.zennovik.activity.ui.login.LoginScreens.started;
import static cn.zennovik.activity.ui.login.LoginScreens.waitFor;
import static cn.zennovik.activity.ui.login.LoginScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.stzp.framework.base.AppBlankSpacesActivity;
import cn.stzp.framework.view.AppBlankSpacesView;
import cn.stzp.framework.view.MainNavigateTabBar;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.discovery.DiscoveryScreens;
import cn.zennovik.activity.ui.discovery.fragment.LiveFragment;
import cn.zennovik.activity.ui.live.activity.LiveCreateActivity;
import cn.zennovik.activity.ui.live.activity.LiveCreatePayActivity;
import cn.zennovik.activity.ui.live.activity.LiveCreatePaySuccessActivity;
import cn.zennovik.activity.ui.live.activity.LiveCreateSelectProductActivity;
import cn.zennovik.activity.ui.login.LoginScreens;
import cn.zennovik.activity.ui.main.MainActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

/** Create a live session, choose its package and pay (the pay step ends unpaid). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveCreateJobsTest {

    @Before
    public void setUp() {
        // State is reset before logging in, so each test starts from what reset leaves plus the HR
        // login.
        LoginScreens.reset();
        loggedIn("zennovik_hr", "hr123456");
    }

    /** The 直播 page of the main screen's video/live tab. */
    static LiveFragment liveTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainNavigateTabBar bar = DiscoveryScreens.find(main.findViewById(android.R.id.content), MainNavigateTabBar.class);
        // The tab click must be processed before the fragment lookup, hence the idle in between.
        bar.getTabView(7).performClick();
        LoginScreens.idle();
        return fragment(main, LiveFragment.class);
    }

    private static void edit(Activity a, int row, String value) {
        click(a, row);
        // The row must ask for AppBlankSpacesActivity for a result. That page never runs; its
        // answer is fed in under blank_spaces_value with RESULT_OK.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AppBlankSpacesActivity.class.getName(), asked.intent.getComponent().getClassName());
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("blank_spaces_value", value));
        LoginScreens.idle();
    }

    private static void confirmWheel() {
        Dialog wheel = ShadowDialog.getLatestDialog();
        // The idle after the confirm lets a following dialog, if any, become the latest one.
        wheel.findViewById(R.id.fw_wheel_confirm).performClick();
        LoginScreens.idle();
    }

    @Test
    public void createALiveAndPayForIt() {
        LiveFragment live = liveTab();
        live.getView().findViewById(R.id.ivCreate).performClick();
        LiveCreateActivity create = start(LiveCreateActivity.class, DiscoveryScreens.next(LiveCreateActivity.class));
        RecyclerView covers = create.findViewById(R.id.rvCover);
        // The covers load asynchronously; two are expected.
        waitFor("the covers", () -> covers.getAdapter().getItemCount() == 2);

        click(create, R.id.tvNext);
        // The expected text keeps its trailing space exactly as written.
        waitForToast("请输入直播标题 ");
        edit(create, R.id.llLiveTitle, "春招直播");
        edit(create, R.id.llLiveHighLight, "五险一金，周末双休");
        click(create, R.id.llLiveTime);
        confirmWheel(); // the day (three days from now at the earliest)
        confirmWheel(); // the first half hour offered
        click(create, R.id.tvNext);
        waitForToast("请选择直播职位 ");

        pickSecondJob(create);
        click(create, R.id.tvNext);
        // The live row appears only after the save, so it is awaited by title before its fields
        // are read. Its numbers come back as Double.
        waitFor("the live", () -> row("lives", "title", "春招直播") != null);
        Map<String, Object> made = row("lives", "title", "春招直播");
        assertEquals(1.0, made.get("status")); // waits for payment
        assertEquals(1, ((List<?>) made.get("jobSnList")).size());
        assertEquals("五险一金，周末双休", made.get("tag"));

        LiveCreateSelectProductActivity product = start(LiveCreateSelectProductActivity.class, DiscoveryScreens.next(LiveCreateSelectProductActivity.class));
        BaseQuickAdapter packages = DiscoveryScreens.list(product.findViewById(R.id.fw_recycler_view));
        waitFor("the packages", () -> packages.getData().size() == 2);
        // No package is tapped; tvAction moves straight on to the pay page.
        click(product, R.id.tvAction);
        LiveCreatePayActivity pay = start(LiveCreatePayActivity.class, DiscoveryScreens.next(LiveCreatePayActivity.class));
        waitFor("the balance", () -> LoginScreens.text(pay, R.id.tvRecharge).contains("余额"));

        click(pay, R.id.tvAction); // from the balance, which is empty
        waitForToast("余额不足，请选择其他支付方式");
        click(pay, R.id.llPayAli);
        click(pay, R.id.tvAction);
        // Paying with llPayAli selected writes an order row signed live_single. The extra idle
        // lets whatever follows run before the checks.
        waitFor("the order", () -> row("orders", "Sign", "live_single") != null);
        LoginScreens.idle();
        Map<String, Object> order = row("orders", "Sign", "live_single");
        // The live's Double id is turned into a whole-number string to match the order's LiveId.
        assertEquals(String.valueOf(((Double) made.get("id")).longValue()), order.get("LiveId"));
        assertEquals(false, order.get("Paid"));
        // Drains every intent started so far; none may be the success page while the order is
        // unpaid.
        for (Intent i = started(); i != null; i = started()) {
            assertNotEquals("no success page while unpaid", LiveCreatePaySuccessActivity.class.getName(), i.getComponent().getClassName());
        }
        assertFalse(pay.isFinishing());
        assertEquals(1.0, row("lives", "title", "春招直播").get("status"));
    }

    /** A day turned to in the picker but left without a time (the time wheel cancelled) is not the start sent. */
    @Test
    public void aDayLeftWithoutATimeIsNotTheStartSent() throws Exception {
        LiveFragment live = liveTab();
        live.getView().findViewById(R.id.ivCreate).performClick();
        LiveCreateActivity create = start(LiveCreateActivity.class, DiscoveryScreens.next(LiveCreateActivity.class));
        edit(create, R.id.llLiveTitle, "夏招直播");
        edit(create, R.id.llLiveHighLight, "包吃住");
        click(create, R.id.llLiveTime);
        confirmWheel();
        confirmWheel();
        // Keeps the start text from the first day and time pick as the value expected to survive.
        String shown = ((AppBlankSpacesView) create.findViewById(R.id.llLiveTime)).getTvBlankSpacesValueString();

        click(create, R.id.llLiveTime);
        // A date six days ahead, split into year, month and day for the first three wheels.
        java.time.LocalDate later = java.time.LocalDate.now().plusDays(6);
        int[] day = {later.getYear(), later.getMonthValue(), later.getDayOfMonth()};
        ViewGroup wheels = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.fw_wheel_container)).getChildAt(0);
        for (int i = 0; i < 3; i++) {
            // Each wheel's value is set through its non-public setValueInternal, with true as the
            // second argument.
            ReflectionHelpers.callInstanceMethod(wheels.getChildAt(i), "setValueInternal",
                    ReflectionHelpers.ClassParameter.from(int.class, day[i]), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        }
        confirmWheel(); // the later day
        ShadowDialog.getLatestDialog().findViewById(R.id.fw_wheel_cancel).performClick(); // but no time
        LoginScreens.idle();
        assertEquals(shown, ((AppBlankSpacesView) create.findViewById(R.id.llLiveTime)).getTvBlankSpacesValueString());

        pickSecondJob(create);
        click(create, R.id.tvNext);
        waitFor("the live", () -> row("lives", "title", "夏招直播") != null);
        // startTime is read as a Double and cut to a long of milliseconds.
        long sent = ((Double) row("lives", "title", "夏招直播").get("startTime")).longValue();
        // The shown text is parsed with the pattern it is displayed in, in the default time zone.
        // The sent start must therefore be the first pick, not the later day.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd HH:mm").parse(shown).getTime(), sent);
    }

    /** Picks the second of the company's two open jobs for the live. */
    private static void pickSecondJob(Activity create) {
        // Opens the job dialog and waits for the company's two jobs to load.
        click(create, R.id.llLiveJobs);
        Dialog pick = ShadowDialog.getLatestDialog();
        BaseQuickAdapter jobs = (BaseQuickAdapter) ((RecyclerView) pick.findViewById(R.id.rv_list)).getAdapter();
        waitFor("my jobs", () -> jobs.getData().size() == 2);
        // The item click listener is called directly, with a null view and position 1, to select
        // the second job before confirming.
        jobs.getOnItemClickListener().onItemClick(jobs, null, 1);
        pick.findViewById(R.id.tv_confirm).performClick();
    }
}
