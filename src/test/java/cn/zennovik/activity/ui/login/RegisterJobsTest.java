/*
 * Checks company registration and the review screens shown to a company not yet a member. The
 * registration test walks the three register screens, feeding picker results back by hand and
 * waiting on the server between steps. It then checks the next screen started, the logged-in
 * account and the new row in the stub server. The review test inserts an unreviewed account, logs
 * it in, and opens the main screen on its me tab. It checks that exactly one review screen is
 * requested, then changes the server row so that a refresh moves on to the licence screen, and
 * finally signs out there.
 */
package cn.zennovik.activity.ui.login;

import static cn.zennovik.activity.ui.login.LoginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.activity.PostJobStep1Activity;
import cn.zennovik.activity.ui.login.activity.LoginByCodeActivity;
import cn.zennovik.activity.ui.login.activity.RegisterFifthActivity;
import cn.zennovik.activity.ui.login.activity.RegisterFirstActivity;
import cn.zennovik.activity.ui.login.activity.RegisterFourthActivity;
import cn.zennovik.activity.ui.login.activity.RegisterSecondActivity;
import cn.zennovik.activity.ui.login.activity.RegisterThirdActivity;
import cn.zennovik.activity.ui.login.activity.SelectIndustryActivity;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.uploadBusiness.activity.UploadBusinessLicenseStep1Activity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.server.StubServer;
import cn.stzp.framework.select.activity.SelectCityActivity;
import cn.stzp.framework.select.bean.PickMultiCityParams;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Registering a company in three steps, the review screens of a company not yet a member (from the main screen, once). */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {
    /**
     * Number for the newly registered account; its SMS code is read back from the stub server.
     */
    private static final String MOBILE = "13900000009";

    @Before
    public void reset() {
        LoginScreens.reset();
    }

    @Test
    public void registerCompanyInThreeSteps() {
        LoginByCodeActivity login = open(LoginByCodeActivity.class, () -> LoginByCodeActivity.show(app()));
        click(login, R.id.tv_login_sms_register);
        RegisterFirstActivity first = start(RegisterFirstActivity.class, started());
        type(first, R.id.edit_account_name, "hr");
        click(first, R.id.ll_action_next);
        // "hr" is two characters, below the six-character minimum, so step one refuses it locally
        // and shows the rule as a toast.
        assertEquals("账号必须为字母、数字的组合，长度为6至15个字符", toast());
        type(first, R.id.edit_account_name, "newhr01");
        type(first, R.id.edit_account_phone, MOBILE);
        click(first, R.id.ll_action_get_verify_code);
        waitForToast("发送验证码成功");
        type(first, R.id.edit_verify_code, smsCode(MOBILE));
        type(first, R.id.edit_account_password, "abc12345");
        click(first, R.id.ll_action_next);
        // Step two is only started after the server accepts step one; peek leaves the intent
        // queued, so started() on the next line still gets it.
        waitFor("step 2", () -> shadowOf(app()).peekNextStartedActivity() != null);
        RegisterSecondActivity second = start(RegisterSecondActivity.class, started());

        click(second, R.id.ll_action_next);
        // Pressing next with no company name is refused before any picker is used.
        assertEquals("请填输入业名称", toast());
        type(second, R.id.edit_ent_name, "白城新创科技有限公司");
        click(second, R.id.edit_industry);
        // The picker's request intent is kept because receiveResult must be given the same intent
        // that started it.
        Intent pickIndustry = started();
        SelectIndustryActivity industry = start(SelectIndustryActivity.class, pickIndustry);
        RecyclerView list = industry.findViewById(R.id.rv_list);
        // Waits until the industry list has data and its second row is bound, since clicking
        // position 1 needs that row's view holder.
        waitFor("industries", () -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(industry, R.id.tv_right_title);
        // The two screens were built separately, so the picker's result intent is handed back to
        // step two by hand.
        shadowOf(second).receiveResult(pickIndustry, Activity.RESULT_OK, shadowOf(industry).getResultIntent());
        click(second, R.id.edit_ent_type);
        // Confirming the wheel dialog without scrolling accepts its first option as the company
        // type.
        ShadowDialog.getLatestDialog().findViewById(R.id.fw_wheel_confirm).performClick();
        click(second, R.id.edit_location);
        Intent pickCity = started();
        // The city picker itself is never run; a result carrying a city code and name is built and
        // delivered as if it had been.
        PickMultiCityParams city = new PickMultiCityParams();
        city.setAddressCode("220800");
        city.setAddressName("白城");
        shadowOf(second).receiveResult(pickCity, Activity.RESULT_OK,
                new Intent().putExtra(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS, city));
        type(second, R.id.edit_ent_address, "白城市洮北区新华路9号");
        // The second industry row shows up in the field by its name.
        assertEquals("制造业", text(second, R.id.edit_industry));
        click(second, R.id.ll_action_next);
        RegisterThirdActivity third = start(RegisterThirdActivity.class, started());

        // Index 1 picks the second agreement link, the privacy page.
        assertEquals(StubServer.start() + "/web/agreement/privacy.html", tapLink(third.findViewById(R.id.tv_link), 1));
        type(third, R.id.edit_contact_people, "赵经理");
        type(third, R.id.edit_contact_phone, "0436-7654321");
        ((CheckBox) third.findViewById(R.id.check_protocol)).setChecked(true);
        click(third, R.id.ll_action_next);
        // this edition (BaiCheng) goes on to post the first job
        waitFor("registered", () -> shadowOf(app()).peekNextStartedActivity() != null);
        // The test only checks the class that was started here; it does not build that screen.
        assertEquals(PostJobStep1Activity.class.getName(), started().getComponent().getClassName());
        assertTrue(AppAccountHelper.isLogin());
        assertEquals("白城新创科技有限公司", AppAccountHelper.getEntName());
        // This service phone differs from the contact phone typed on step three, so it comes from
        // the account info loaded after registering.
        assertEquals("0436-1234567", AppAccountHelper.getAccountInfo().getServicePhone());
        String rows = StubServer.rows("accounts");
        // The stored row has the new login id and industry code 20, the code of the second
        // industry row picked above.
        assertTrue(rows.contains("\"LoginID\":\"newhr01\"") && rows.contains("\"Ent_Industry\":\"20\""));
    }

    @Test
    public void reviewScreensAfterRegistering() {
        // a company not yet reviewed (会员类型 1) that has not uploaded its licence
        String info = "\"Info\":{\"Ent_Name\":\"白城新店\",\"Mgt_SN\":%d,\"HasUploadLicense\":false,\"LicenseStatus\":\"未上传\","
                + "\"city_code\":\"220800\",\"Service_Phone\":\"0436-1234567\"}";
        StubServer.insert("accounts", "{\"EntSN\":\"1009\",\"LoginID\":\"newhr09\",\"Mobile\":\"13900000019\",\"Password\":\"abc12345\","
                + "\"SiteCode\":\"bczp\",\"Vip\":false,\"VipInfo\":\"\"," + String.format(info, 1) + "}");
        // loggedIn signs in through the view model and waits until the account info has a company
        // name, so the main screen starts with a loaded account.
        loggedIn("newhr09", "abc12345");

        // the main screen, opened on the me tab (screen and tab both load the account info), sends it to wait for the
        // review once; it leaves once the refreshed account info shows a member
        Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class).putExtra(MainActivity.ARGUMENT_INT_JUMP_ACTION, 5)).setup();
        // Waits until OkHttp has no running or queued calls, so both account-info loads, from the
        // screen and from the tab, have finished before intents are counted.
        okhttp3.Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitFor("the account info loads", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        idle();
        List<Intent> reviews = new ArrayList<>();
        // Drains every started intent and keeps those for the review screen; exactly one shows
        // that the two loads do not each open it.
        for (Intent i = started(); i != null; i = started()) {
            if (i.getComponent().getClassName().equals(RegisterFourthActivity.class.getName())) reviews.add(i);
        }
        assertEquals(1, reviews.size());
        ActivityController<RegisterFourthActivity> fourth = Robolectric.buildActivity(RegisterFourthActivity.class, reviews.get(0)).setup();
        idle();
        assertEquals("会员状态：未审核会员", text(fourth.get(), R.id.tv_vip_state));
        // The row now has Mgt_SN 11, which the test expects the refreshed info to show as a
        // member.
        StubServer.update("accounts", "EntSN", "1009", "{" + String.format(info, 11) + "}");
        // Pausing and resuming is the test's trigger for the review screen to load the account
        // info again.
        fourth.pause().resume();
        waitFor("account info", () -> fourth.get().isFinishing());
        RegisterFifthActivity fifth = start(RegisterFifthActivity.class, started());

        assertEquals("上传营业执照", text(fifth, R.id.tv_ent_verify_type));
        // Next stays disabled because the account has not uploaded its licence.
        assertFalse(fifth.findViewById(R.id.ll_action_next).isEnabled());
        click(fifth, R.id.ll_action_upload_business_license);
        assertEquals(UploadBusinessLicenseStep1Activity.class.getName(), started().getComponent().getClassName());
        click(fifth, R.id.ll_action_signout);
        assertFalse(AppAccountHelper.isLogin());
        assertTrue(fifth.isFinishing());
        // Signing out finishes the screen and starts nothing, so the queue of started intents is
        // empty.
        assertNull(started());
    }
}
