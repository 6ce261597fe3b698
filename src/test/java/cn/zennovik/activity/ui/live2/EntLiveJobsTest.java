/*
 * Drives the enterprise product-live screens under Robolectric as the logged-in company 1001 and
 * checks the screens together with the stub server's stored rows. productPage opens the product
 * page through its static show method, waits until the live's detail has loaded and returns it.
 * Passing an empty company sn opens it as a viewer, while "1001" opens the company's own live with
 * its start panel. Claims and explaining are checked through row and rows, which read the server's
 * discountClaims, liveDiscounts, liveEntAudience and lives data after each click.
 */
package cn.zennovik.activity.ui.live2;

import static cn.zennovik.activity.ui.discovery.DiscoveryScreens.fragment;
import static cn.zennovik.activity.ui.discovery.DiscoveryScreens.list;
import static cn.zennovik.activity.ui.discovery.DiscoveryScreens.next;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.row;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.rows;
import static cn.zennovik.activity.ui.login.LoginScreens.app;
import static cn.zennovik.activity.ui.login.LoginScreens.click;
import static cn.zennovik.activity.ui.login.LoginScreens.loggedIn;
import static cn.zennovik.activity.ui.login.LoginScreens.start;
import static cn.zennovik.activity.ui.login.LoginScreens.text;
import static cn.zennovik.activity.ui.login.LoginScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.discovery.DiscoveryScreens;
import cn.zennovik.activity.ui.live.data.TIMLiveDisCountProduct;
import cn.zennovik.activity.ui.live2.activity.TIMLiveEntAnchorRoomActivity;
import cn.zennovik.activity.ui.live2.activity.TIMLiveEntAudienceActivity;
import cn.zennovik.activity.ui.live2.activity.TIMLiveProductsDetailActivity;
import cn.zennovik.activity.ui.live2.fragment.TIMLiveEntAnchorProductsDialog;
import cn.zennovik.activity.ui.login.LoginScreens;
import cn.zennovik.server.StubServer;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Host an enterprise product live, watch one and claim a discount, live product page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EntLiveJobsTest {

    @Before
    public void setUp() {
        // The shared login and server state is reset before the login, so claims made in one test
        // do not show in another.
        LoginScreens.reset();
        loggedIn("zennovik_hr", "hr123456");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * show is called on the shared host activity, and next then picks up the intent it launched.
     */
    private static TIMLiveProductsDetailActivity productPage(String liveId, String entSn) {
        TIMLiveProductsDetailActivity.show(DiscoveryScreens.host(), liveId, entSn);
        TIMLiveProductsDetailActivity page = start(TIMLiveProductsDetailActivity.class, next(TIMLiveProductsDetailActivity.class));
        // The subtitle is filled only when the live's detail arrives, so any text there means the
        // page is ready.
        waitFor("the live", () -> text(page, R.id.tvSubTitle).length() > 0);
        return page;
    }

    /** A viewer sees the offers and claims one once; an offer not started yet is refused. */
    @Test
    public void liveProductPage() {
        TIMLiveProductsDetailActivity page = productPage("602", "");
        assertEquals("食材团购优惠", text(page, R.id.tvSubTitle));
        assertEquals(View.GONE, page.findViewById(R.id.llStatePending).getVisibility());
        // The offers list is found by searching from the content root, not by a fixed view id.
        BaseQuickAdapter offers = list(page.findViewById(android.R.id.content));
        waitFor("the offers", () -> offers.getData().size() == 2);
        // Offer 0's claim button is clicked, and the test waits for the server to store a claim
        // for activity 703.
        DiscoveryScreens.childClick(page.findViewById(android.R.id.content), 0, R.id.ll_action_discount);
        waitFor("the claim", () -> row("discountClaims", "activityId", "703") != null);
        DiscoveryScreens.childClick(page.findViewById(android.R.id.content), 1, R.id.ll_action_discount);
        // The second claim, on offer 704, is allowed to finish. The claim count stays at 1 because
        // that offer has not started.
        LoginScreens.idle();
        assertEquals(1, rows("discountClaims").size()); // 704 has not started

        // Opening the page again fetches the offers afresh, so isApply on offer 0 reflects the
        // claim the server stored.
        TIMLiveProductsDetailActivity again = productPage("602", "");
        BaseQuickAdapter reloaded = list(again.findViewById(android.R.id.content));
        waitFor("the offers", () -> reloaded.getData().size() == 2);
        assertTrue(((TIMLiveDisCountProduct) reloaded.getData().get(0)).isApply());
    }

    /** A claim the server fails is not kept as claimed: the offer can be claimed again. */
    @Test
    public void aFailedClaimCanBeMadeAgain() {
        TIMLiveProductsDetailActivity page = productPage("602", "");
        BaseQuickAdapter offers = list(page.findViewById(android.R.id.content));
        waitFor("the offers", () -> offers.getData().size() == 2);
        // The server fails only the next claim request. The click below therefore sends a claim
        // that fails.
        StubServer.failNext("/live/api/EntLive/GetDiscountProduct");
        DiscoveryScreens.childClick(page.findViewById(android.R.id.content), 0, R.id.ll_action_discount);
        // The list is looked up again on each poll. The test waits until offer 0 is no longer
        // marked as claimed after the failure.
        waitFor("the offer claimable again", () -> !((TIMLiveDisCountProduct) list(page.findViewById(android.R.id.content)).getData().get(0)).isApply());
        assertEquals(0, rows("discountClaims").size());
        // A second click, with the server no longer failing, must store the claim for activity
        // 703.
        DiscoveryScreens.childClick(page.findViewById(android.R.id.content), 0, R.id.ll_action_discount);
        waitFor("the claim", () -> row("discountClaims", "activityId", "703") != null);
    }

    /** The company's product live opens its anchor room from the product page; an offer is explained, the live ends. */
    @Test
    public void hostAProductLive() {
        TIMLiveProductsDetailActivity page = productPage("601", "1001");
        // Live 601 belongs to company 1001, so its start panel is visible. For the viewer page
        // above it is GONE.
        assertEquals(View.VISIBLE, page.findViewById(R.id.llStatePending).getVisibility());
        click(page, R.id.tvStartLive);
        TIMLiveEntAnchorRoomActivity room = start(TIMLiveEntAnchorRoomActivity.class, next(TIMLiveEntAnchorRoomActivity.class));
        waitFor("the room", () -> "白城泽诺科技有限公司".equals(text(room, R.id.tim_live_room_name)));
        assertEquals("40热度", text(room, R.id.tim_live_room_count));

        click(room, R.id.ll_action_job);
        DialogFragment products = fragment(room, TIMLiveEntAnchorProductsDialog.class);
        BaseQuickAdapter offers = list(products.getDialog().getWindow().getDecorView());
        waitFor("the offers", () -> offers.getData().size() == 2);
        // Offer 1 is explained. The liveDiscounts row with id 702 then records explainingStatus 1.
        DiscoveryScreens.childClick(products.getDialog().getWindow().getDecorView(), 1, R.id.tvSpeak);
        waitFor("explaining", () -> Double.valueOf(1).equals(row("liveDiscounts", "id", "702").get("explainingStatus")));
        assertEquals(1.0, row("liveDiscounts", "id", "702").get("status")); // explaining starts the offer
        products.dismiss();

        click(room, R.id.ll_action_close);
        // The left button of the confirm dialog ends the live, after which the room finishes and
        // the live's state becomes 3.
        ShadowDialog.getLatestDialog().findViewById(R.id.fw_dialog_btn_left).performClick(); // 结束直播
        waitFor("the end", room::isFinishing);
        assertEquals(3.0, row("lives", "id", "601").get("state"));
    }

    /** Watching another company's live counts it as a viewer, shows the offer being explained, and a claim is kept. */
    @Test
    public void watchAndClaimADiscount() {
        // The viewer, company 1001, opens live 602 of company 1002.
        TIMLiveEntAudienceActivity.show(DiscoveryScreens.host(), "602", "1002");
        TIMLiveEntAudienceActivity watch = start(TIMLiveEntAudienceActivity.class, next(TIMLiveEntAudienceActivity.class));
        waitFor("the room", () -> "白城小河餐饮店".equals(text(watch, R.id.tim_live_room_name)));
        // Entering stores an audience row for the viewing company.
        waitFor("entered", () -> row("liveEntAudience", "entSn", "1001") != null);
        // The view count of 11 is expected once the audience row exists.
        assertEquals(11.0, row("lives", "id", "602").get("viewCount"));
        // The banner shows the offer currently being explained, and its wrapper must be visible.
        waitFor("the offer explained", () -> "食材八折券".equals(text(watch, R.id.tv_live_room_product_name)));
        assertEquals(View.VISIBLE, watch.findViewById(R.id.ll_tim_live_product_tip_wrapper).getVisibility());

        click(watch, R.id.tv_action_product_list);
        Dialog sheet = ShadowDialog.getLatestDialog();
        BaseQuickAdapter offers = list(sheet.getWindow().getDecorView());
        waitFor("the offers", () -> offers.getData().size() == 2);
        DiscoveryScreens.childClick(sheet.getWindow().getDecorView(), 0, R.id.ll_action_discount);
        waitFor("the claim", () -> row("discountClaims", "activityId", "703") != null);
        Map<String, Object> claim = row("discountClaims", "activityId", "703");
        // The claim is stored under the viewer's company, 1001, not under the host's.
        assertEquals("1001", claim.get("EntSN"));
    }
}
