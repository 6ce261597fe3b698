/*
 * Checks the three login flows end to end on Robolectric through the LoginScreens helpers. Before
 * each test the stub server and the account helper are reset. Each test opens the SMS-code screen
 * from its show() intent, types into fields, clicks, and idles the main looper until the server's
 * answer is handled. It then checks what the screens show (toasts, labels, agreement link
 * addresses) and the state left behind in AppAccountHelper and the stub server's accounts table.
 */
package cn.zennovik.activity.ui.login;

import static cn.zennovik.activity.ui.login.LoginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.login.activity.LoginByCodeActivity;
import cn.zennovik.activity.ui.login.activity.LoginByPwdActivity;
import cn.zennovik.activity.ui.login.activity.LoginForgetPwdActivity;
import cn.zennovik.activity.ui.login.activity.LoginVerifyCodeActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SMS-code login, password login (each with its agreement links), forgotten password, through the login screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Mobile number used by both SMS flows; smsCode reads back the code the stub server issued for
     * it, so the real code is always typed.
     */
    private static final String MOBILE = "13800000001";

    /**
     * Runs before every test, so each flow starts logged out against the seeded server data and
     * earlier tests cannot leak a login into it.
     */
    @Before
    public void reset() {
        LoginScreens.reset();
    }

    @Test
    public void smsCodeLogin() {
        LoginByCodeActivity code = open(LoginByCodeActivity.class, () -> LoginByCodeActivity.show(app()));
        // Index 1 picks the second ClickableSpan of the agreement text; the address is expected
        // under the stub server's base address returned by StubServer.start().
        assertEquals(StubServer.start() + "/web/agreement/privacy.html", tapLink(code.findViewById(R.id.tv_link), 1));
        // A seven-digit number is turned down on the screen itself, before any request, so the
        // toast can be read at once without waiting.
        type(code, R.id.et_login_sms, "1380000");
        click(code, R.id.tv_login_sms_getcode);
        assertEquals("请输入正确的手机号码", toast());

        type(code, R.id.et_login_sms, MOBILE);
        ((CheckBox) code.findViewById(R.id.check_protocol)).setChecked(true);
        click(code, R.id.tv_login_sms_getcode);
        // The success toast only comes after the server answers, so this idles the looper until it
        // shows instead of reading it right away.
        waitForToast("发送验证码成功");
        // Sending the code starts the verify screen; start() fails if the started intent names any
        // other activity.
        LoginVerifyCodeActivity verify = start(LoginVerifyCodeActivity.class, started());
        assertEquals("0086 " + MOBILE, text(verify, R.id.tv_login_code_phone));

        // Typing the full code is the only input the test gives; the verify screen finishing is
        // taken as the sign that the login went through.
        type(verify, R.id.fw_verify_code_input, smsCode(MOBILE));
        waitFor("login", verify::isFinishing);
        assertTrue(AppAccountHelper.isLogin());
        // 1001 is the enterprise id of the seeded account behind this mobile number.
        assertEquals("1001", AppAccountHelper.getEntAccountId());
    }

    @Test
    public void passwordLogin() {
        LoginByCodeActivity code = open(LoginByCodeActivity.class, () -> LoginByCodeActivity.show(app()));
        click(code, R.id.tv_login_switch_pwd);
        LoginByPwdActivity pwd = start(LoginByPwdActivity.class, started());
        // Index 0 is the first link of the password screen's agreement text, which opens the user
        // agreement page.
        assertEquals(StubServer.start() + "/web/agreement/user.html", tapLink(pwd.findViewById(R.id.tv_link), 0));
        ((CheckBox) pwd.findViewById(R.id.check_protocol)).setChecked(true);
        type(pwd, R.id.et_login_account, "zennovik_hr");
        // With an account typed but no password, submitting is refused locally and the toast is
        // there at once.
        click(pwd, R.id.tv_login_pwd_submit);
        assertEquals("请输入密码", toast());

        type(pwd, R.id.et_login_pwd, "hr123456");
        click(pwd, R.id.tv_login_pwd_submit);
        waitFor("login", pwd::isFinishing);
        assertEquals("1001", AppAccountHelper.getEntAccountId());
        assertEquals("zennovik_hr", AppAccountHelper.getAccountName());
    }

    @Test
    public void forgottenPasswordIsResetAndLogsIn() {
        LoginByCodeActivity code = open(LoginByCodeActivity.class, () -> LoginByCodeActivity.show(app()));
        click(code, R.id.tv_login_switch_pwd);
        LoginByPwdActivity pwd = start(LoginByPwdActivity.class, started());
        click(pwd, R.id.tv_login_forget_pwd);
        LoginForgetPwdActivity forget = start(LoginForgetPwdActivity.class, started());
        type(forget, R.id.et_forget_pwd_phone, MOBILE);
        click(forget, R.id.tv_login_forget_getcode);
        // The code field only becomes visible after the server has sent the code; the same button
        // then acts as the reset submit, clicked again below.
        waitFor("code", () -> forget.findViewById(R.id.ll_verification_code).getVisibility() == View.VISIBLE);

        type(forget, R.id.edit_verification_code, smsCode(MOBILE));
        type(forget, R.id.et_reset_pwd, "123");
        click(forget, R.id.tv_login_forget_getcode);
        // A three-character password breaks the six-to-fifteen rule, and the following check
        // confirms that no login happened.
        assertEquals("密码必须为字母、数字的组合，长度为6至15个字符", toast());
        assertFalse(AppAccountHelper.isLogin());

        type(forget, R.id.et_reset_pwd, "newpass1");
        click(forget, R.id.tv_login_forget_getcode);
        waitFor("login", forget::isFinishing);
        assertTrue(AppAccountHelper.isLogin());
        // The stub server's stored accounts row now carries the new password; rows() returns the
        // table as JSON text, so the check is a substring match.
        assertTrue(StubServer.rows("accounts").contains("\"Password\":\"newpass1\""));
    }
}
