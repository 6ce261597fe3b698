/*
 * Checks account screens under Robolectric: changing or setting the password, signing out, account
 * deletion and the two ways the IM side ends a login. reset clears the shared login and server
 * state before each test. settings logs in and opens the settings screen from the me tab, which is
 * where each settings row is started. Results are checked on three sides: the login state in
 * AppAccountHelper, the launched intents read one at a time with started, and the stub server's
 * rows.
 */
package cn.zennovik.activity.ui.login;

import static cn.zennovik.activity.ui.login.LoginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.activity.AppSettingNotifyActivity;
import cn.zennovik.activity.activity.EditPWDActivity;
import cn.zennovik.activity.ui.DeleteAccountActivity;
import cn.zennovik.activity.ui.login.activity.LoginByCodeActivity;
import cn.zennovik.activity.ui.login.activity.ModifyPasswordActivity;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.personal.MeScreens;
import cn.zennovik.activity.ui.tim.helper.TIMLoginListener;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.server.StubServer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zhy.http.okhttp.OkHttpUtils;
import com.tencent.imsdk.v2.LocalIMCloud;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Change password, log out, delete account (me tab → 设置 → row), set the login password (the legacy
 * screen, which nothing opens), kicked off or the IM signature expired.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void reset() {
        LoginScreens.reset();
    }

    /** The main screen's me tab → 设置, logged in as account. */
    private static Activity settings(String account, String password) {
        // The account logs in first, because the me tab and its settings screen are opened as that
        // account.
        loggedIn(account, password);
        return MeScreens.tap(MeScreens.meTab(), R.id.iv_app_setting, AppSettingNotifyActivity.class);
    }

    @Test
    public void changePasswordSignsOut() {
        ModifyPasswordActivity screen = MeScreens.tap(settings("zennovik_hr", "hr123456"), R.id.ll_jump_modify_password, ModifyPasswordActivity.class);
        type(screen, R.id.edit_password, "newpass2");
        type(screen, R.id.edit_confirm_password, "newpass3");
        click(screen, R.id.ll_action_modify);
        // When the two entries differ, the toast is shown and no request is sent, so the password
        // stays unchanged.
        assertEquals("两次密码不一致", toast());

        type(screen, R.id.edit_confirm_password, "newpass2");
        click(screen, R.id.ll_action_modify);
        // A successful change finishes the screen, signs the user out and opens the code login
        // screen.
        waitFor("change", screen::isFinishing);
        assertFalse(AppAccountHelper.isLogin());
        assertEquals(LoginByCodeActivity.class.getName(), started().getComponent().getClassName());
        // The server's accounts row must hold the new password, which shows the request succeeded.
        assertTrue(StubServer.rows("accounts").contains("\"Password\":\"newpass2\""));
    }

    @Test
    public void setLoginPasswordOnTheLegacyScreen() {
        loggedIn("zennovik_hr", "hr123456");
        // A CopyOnWriteArrayList is used because the interceptor may add URLs from a network
        // thread while the test reads the list.
        List<String> urls = new CopyOnWriteArrayList<>();
        // The shared client is replaced by one that records the URL of each request before passing
        // it on.
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            urls.add(chain.request().url().toString());
            return chain.proceed(chain.request());
        }).build());
        EditPWDActivity screen = start(EditPWDActivity.class, new Intent(app(), EditPWDActivity.class));
        // The right title icon submits. With both fields empty, the toast comes back at once.
        click(screen, R.id.comm_title_iv_right);
        assertEquals("新密码不能为空", toast());
        type(screen, R.id.edt_pwd2, "abc");
        type(screen, R.id.edt_pwd3, "abc");
        click(screen, R.id.comm_title_iv_right);
        // Unlike the empty-field message, this one is waited for rather than read immediately.
        waitForToast("密码至少6位");

        type(screen, R.id.edt_pwd2, "legacy88");
        type(screen, R.id.edt_pwd3, "legacy88");
        click(screen, R.id.comm_title_iv_right);
        // A valid new password finishes the screen and signs the user out, as on the newer
        // password screen.
        waitFor("change", screen::isFinishing);
        assertFalse(AppAccountHelper.isLogin());
        assertTrue(StubServer.rows("accounts").contains("\"Password\":\"legacy88\""));
        // the new password goes in the request body, not in an address that logs keep
        assertFalse(urls.toString(), urls.toString().contains("legacy88"));
    }

    @Test
    public void legacyScreenKeepsThePasswordWhenTheTwoNewOnesDiffer() {
        loggedIn("zennovik_hr", "hr123456");
        EditPWDActivity screen = start(EditPWDActivity.class, new Intent(app(), EditPWDActivity.class));
        type(screen, R.id.edt_pwd2, "legacy88");
        type(screen, R.id.edt_pwd3, "legacy89");
        click(screen, R.id.comm_title_iv_right);
        // Differing entries give only a toast. The screen stays open, the user stays logged in and
        // the server keeps the old password.
        assertEquals("两次输入的新密码不一致", toast());
        assertFalse(screen.isFinishing());
        assertTrue(AppAccountHelper.isLogin());
        assertTrue(StubServer.rows("accounts").contains("\"Password\":\"hr123456\""));
    }

    @Test
    public void logOutUnbindsPushAndClearsTheAccount() {
        Activity screen = settings("bc_shop", "hr654321");
        AtomicBoolean loggedOut = new AtomicBoolean();
        // The observer records whether sign-out posts the LOGOUT event.
        LiveEventBus.get("LOGOUT").observeForever(o -> loggedOut.set(true));
        click(screen, R.id.ll_action_sign_out);
        assertFalse(AppAccountHelper.isLogin());
        assertTrue(loggedOut.get());
        assertTrue(screen.isFinishing());
        // Sign-out must tell the server to unbind this device's push token. The test waits for a
        // pushDevices row holding it.
        String unbound = "\"UmKey\":\"" + AppConfig.getAppDeviceToken() + "\"";
        waitFor("push unbind", () -> StubServer.rows("pushDevices").contains(unbound));
    }

    @Test
    public void deleteAccountCallsCustomerService() {
        DeleteAccountActivity screen = MeScreens.tap(settings("zennovik_hr", "hr123456"), R.id.ll_jump_delete_account, DeleteAccountActivity.class);
        click(screen, R.id.ll_action_delete_account);
        // The customer-service button opens the dialer with a fixed tel: URI rather than calling
        // directly.
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0436-1234567", dial.getData().toString());
    }

    @Test
    public void kickedOffByAnotherDeviceLogsInAgain() {
        loggedIn("zennovik_hr", "hr123456");
        // the IM login registers the listener; the IM cloud (stand-in) then kicks the account off
        TUILogin.init(app(), 0, null, new TIMLoginListener());
        LocalIMCloud.kickOffline();
        // Idling runs the listener's work on the main looper before the toast and login state are
        // checked.
        idle();
        assertEquals("该账号已在其它设备上登录，请重新登录", toast());
        assertFalse(AppAccountHelper.isLogin());
        // the main screen on its home tab, and the login screen over it
        Intent login = started();
        // started is called twice: the first result is the login screen's intent and the second is
        // the main screen's.
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(start(LoginByCodeActivity.class, login).isFinishing());
    }

    @Test
    public void expiredSignatureLogsInAgain() {
        loggedIn("zennovik_hr", "hr123456");
        TUILogin.init(app(), 0, null, new TIMLoginListener());
        // An expired signature goes through the same listener and ends the login, without the
        // kick-off toast.
        LocalIMCloud.expireUserSig();
        idle();
        assertFalse(AppAccountHelper.isLogin());
        // The two intents come in the same order as on kick-off, login screen first and then the
        // main screen.
        assertEquals(LoginByCodeActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }
}
