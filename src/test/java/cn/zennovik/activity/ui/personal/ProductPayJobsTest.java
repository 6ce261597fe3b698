/*
 * Robolectric tests of buying products: open ProductActivity for a category or from the me tab's
 * VIP row, pick a product, then submit through the pay sheet, a dialog fragment tagged
 * AppProductPayDialog in the pager's product page. Orders the screens send are read back from the
 * stub through orders(). By default the pay step answers unpaid, so the sheet closes and the
 * product screen stays. One test sets the static sPaid flag by reflection to reach the success
 * branch and resets it afterward. Other tests check the coupon list's states and the refusals
 * ProductViewModel.payProduct receives.
 */
package cn.zennovik.activity.ui.personal;

import static cn.zennovik.activity.ui.recruitManage.ManageScreens.clickInRow;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.list;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.text;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.personal.activity.EntCouponListActivity;
import cn.zennovik.activity.ui.personal.activity.ProductActivity;
import cn.zennovik.activity.ui.personal.viewmodel.ProductViewModel;
import cn.zennovik.activity.ui.recruitManage.ManageScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Buy a product pack, buy VIP (both end unpaid at the billing stand-in), my coupons. */
@RunWith(RobolectricTestRunner.class)
public class ProductPayJobsTest {

    @Before
    public void login() {
        // Every test starts logged in, so orders and coupons belong to that account.
        ManageScreens.login();
    }

    private static Activity openProducts(String category) {
        // ManageScreens.open is given a lambda that launches through ProductActivity.show with the
        // category.
        return ManageScreens.open(ProductActivity.class, host -> ProductActivity.show(host, category));
    }

    /** The product page shown in the pager of ProductFragment. */
    private static Fragment productPage(Activity products) {
        Fragment root = MeScreens.page(products);
        // The pager adds its pages after the root fragment starts, so the test waits for a child.
        // The first child is taken as the product page.
        ManageScreens.waitFor("product page", () -> !root.getChildFragmentManager().getFragments().isEmpty());
        return root.getChildFragmentManager().getFragments().get(0);
    }

    private static DialogFragment payDialog(Fragment page) {
        // The sheet is added after submit, not at once, so the test polls the page's child
        // fragment manager for its tag.
        waitFor("pay dialog", () -> page.getChildFragmentManager().findFragmentByTag("AppProductPayDialog") != null);
        return (DialogFragment) page.getChildFragmentManager().findFragmentByTag("AppProductPayDialog");
    }

    private static List<Map<String, Object>> orders() {
        return MeScreens.mine("orders");
    }

    @Test
    public void buyChatCardsWithCouponEndsUnpaid() {
        Activity products = openProducts("chatcard");
        Fragment page = productPage(products);
        View root = page.getView();
        // The chat card category lists two products; selecting row 1 shows its price of 120.
        waitFor("products", () -> ManageScreens.dataCount(root.findViewById(R.id.fw_recycler_view)) == 2);
        assertEquals("聊天卡", MeScreens.pageText(root, R.id.tvTitle));
        clickInRow(list(root, R.id.fw_recycler_view), 1, 0);
        assertEquals("120", MeScreens.pageText(root, R.id.tvPrice));

        ManageScreens.click(root, R.id.llSubmit);
        DialogFragment pay = payDialog(page);
        View sheet = pay.getDialog().getWindow().getDecorView();
        waitFor("coupons", () -> "2张抵扣券可用".equals(text(sheet, R.id.tvCouponTip)));
        ManageScreens.click(sheet, R.id.llCoupon);
        ManageScreens.waitFor("coupon list", () -> MeScreens.shownDialog() != null
                && MeScreens.shownDialog().findViewById(R.id.rv_list) != null);
        RecyclerView coupons = MeScreens.shownDialog().findViewById(R.id.rv_list);
        // The first listed coupon, 3001, is chosen. It takes 10 off, so the stored order amount is
        // 120 − 10 = 110.00.
        clickInRow(coupons, 0, R.id.ivUse);
        assertEquals("聊天卡立减10元", text(sheet, R.id.tvCoupon));
        // Choosing the WeChat pay option makes the order's PayType 2 rather than the default 1.
        ManageScreens.click(sheet, R.id.tv_wx_pay);
        ManageScreens.click(sheet, R.id.ll_bottom_button);

        waitFor("order", () -> orders().size() == 1);
        Map<String, Object> order = orders().get(0);
        assertEquals("chatcard30", order.get("Sign"));
        assertEquals("110.00", order.get("Amount"));
        assertEquals("2", order.get("PayType"));
        assertEquals("3001", order.get("CouponId"));
        // The pay step answers unpaid: the sheet closes, no success is shown, the product screen stays.
        waitFor("sheet closed", () -> page.getChildFragmentManager().findFragmentByTag("AppProductPayDialog") == null);
        assertEquals(false, order.get("Paid"));
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertFalse(products.isFinishing());
    }

    /** The me tab's VIP row offers a company that is not a VIP member the membership. */
    @Test
    public void buyVipEndsUnpaid() {
        Activity products = MeScreens.tap(MeScreens.meTab(), R.id.ll_vip, ProductActivity.class);
        Fragment page = productPage(products);
        View root = page.getView();
        // The price text appears once the VIP product loads, so the other fields are read after
        // that.
        waitFor("vip product", () -> "998/年".equals(text(root, R.id.tvPrice)));
        assertEquals("300", text(root, R.id.tvIMCount));
        assertEquals("200", text(root, R.id.tvContactCount));

        ManageScreens.click(root, R.id.llSubmit);
        DialogFragment pay = payDialog(page);
        View sheet = pay.getDialog().getWindow().getDecorView();
        waitFor("coupons", () -> "1张抵扣券可用".equals(text(sheet, R.id.tvCouponTip)));
        // Submitting without picking a coupon or pay option stores the full 998.00 with PayType 1,
        // even though one coupon is available.
        ManageScreens.click(sheet, R.id.ll_bottom_button);

        waitFor("order", () -> orders().size() == 1);
        Map<String, Object> order = orders().get(0);
        assertEquals("zpmembervip", order.get("Sign"));
        assertEquals("998.00", order.get("Amount"));
        assertEquals("1", order.get("PayType"));
        waitFor("sheet closed", () -> page.getChildFragmentManager().findFragmentByTag("AppProductPayDialog") == null);
        assertEquals(false, order.get("Paid"));
        assertFalse(products.isFinishing());
    }

    @Test
    public void myCouponsListsUsedAndExpiredToo() {
        MainActivity main = MeScreens.meTab();
        Activity coupons = MeScreens.tap(main, R.id.ll_my_coupon, EntCouponListActivity.class);
        View root = MeScreens.page(coupons).getView();
        // The list includes used and expired coupons, four in all.
        waitFor("coupons", () -> ManageScreens.dataCount(root.findViewById(R.id.fw_recycler_view)) == 4);
        RecyclerView rows = list(root, R.id.fw_recycler_view);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("聊天卡抵用券", text(first, R.id.tvName));
        assertEquals("有效期：2099-12-31", text(first, R.id.tvDate));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivUse).getVisibility());
        View used = rows.findViewHolderForAdapterPosition(2).itemView;
        // A used coupon shows its state icon and hides its use button, while the usable one in row
        // 0 shows the button.
        assertEquals(View.VISIBLE, used.findViewById(R.id.ivState).getVisibility());
        assertEquals(View.GONE, used.findViewById(R.id.ivUse).getVisibility());
    }

    /** The app's branch for a payment the payment app reports done (set by the test only): success, screen closes. */
    @Test
    public void aPaymentReportedDoneClosesTheProductScreen() throws Exception {
        // sPaid is static, so it is set on the class with a null target; the finally block resets
        // it so later tests in the same process see the unpaid branch again.
        java.lang.reflect.Field paid = Class.forName("cn.zennovik.activity.util.PayStandIn").getDeclaredField("sPaid");
        paid.setAccessible(true);
        paid.set(null, true);
        try {
            Activity products = openProducts("resumepack");
            Fragment page = productPage(products);
            waitFor("products", () -> ManageScreens.dataCount(page.getView().findViewById(R.id.fw_recycler_view)) == 1);
            ManageScreens.click(page.getView(), R.id.llSubmit);
            View sheet = payDialog(page).getDialog().getWindow().getDecorView();
            waitFor("coupons", () -> "1张抵扣券可用".equals(text(sheet, R.id.tvCouponTip)));
            ManageScreens.click(sheet, R.id.ll_bottom_button);
            // In the paid branch, a success toast is shown and the product screen finishes.
            ManageScreens.waitForToast("支付成功");
            assertTrue(products.isFinishing());
        } finally {
            paid.set(null, false);
        }
    }

    /** Rules of the pay step: a coupon that does not fit the product, an unknown product. */
    @Test
    public void serverRefusesCouponsThatDoNotFitAndUnknownProducts() {
        // The view model is made directly, with no screen, so only its refusals and LiveData are
        // checked.
        ProductViewModel model = new ProductViewModel();
        model.payProduct(3003, "resumepack20", 1);          // already used
        ManageScreens.waitForToast("该抵用券不可用");
        model.payProduct(3001, "resumepack20", 1);          // for chat cards only
        // waitForToast would already match the first refusal, so the test waits for a second toast
        // before checking its text.
        ManageScreens.waitFor("second refusal", () -> ShadowToast.shownToastCount() >= 2);
        assertEquals("该抵用券不可用", ShadowToast.getTextOfLatestToast());
        model.payProduct(0, "nosuchpack", 1);
        ManageScreens.waitForToast("该产品已下架");
        // None of the three refused calls stored an order or set a pay result.
        assertTrue(orders().isEmpty());
        assertNull(model.getProductPayLiveData().getValue());
    }
}
