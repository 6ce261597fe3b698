/*
 * Robolectric tests for the device step of password login and for the device list reached from the
 * me tab's settings, each run after LoginScreens.reset. The first test seeds an account with
 * DeviceAuth set and logs in by password. It then drives the device panel through a missing code,
 * a wrong code and the code smsCode reads back. The second test seeds ten devices, pages the list,
 * renames one device and removes another. Each DeviceAuthModifyActivity result is handed back to
 * the list by hand before the adapter and server rows are checked.
 */
package cn.zennovik.activity.ui.authorization;

import static cn.zennovik.activity.ui.login.LoginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.activity.AppSettingNotifyActivity;
import cn.zennovik.activity.data.bean.DeviceAuth;
import cn.zennovik.activity.ui.authorization.activity.DeviceAuthListActivity;
import cn.zennovik.activity.ui.authorization.activity.DeviceAuthModifyActivity;
import cn.zennovik.activity.ui.authorization.activity.DeviceAuthSucessActivity;
import cn.zennovik.activity.ui.login.LoginScreens;
import cn.zennovik.activity.ui.login.activity.LoginByCodeActivity;
import cn.zennovik.activity.ui.login.activity.LoginByPwdActivity;
import cn.zennovik.activity.ui.personal.MeScreens;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.server.StubServer;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Authorising this device at a password login, the device list (me tab → 设置 → 授权设备管理), remark, remove. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAuthJobsTest {
    private static final String MOBILE = "13900000010";

    @Before
    public void reset() {
        LoginScreens.reset();
    }

    @Test
    public void newDeviceIsAuthorisedWithACodeAtPasswordLogin() {
        // This account has DeviceAuth set, and the password login below stops at the device step
        // instead of finishing.
        StubServer.insert("accounts", "{\"EntSN\":\"1010\",\"LoginID\":\"secure_hr\",\"Mobile\":\"" + MOBILE + "\","
                + "\"Password\":\"abc12345\",\"SiteCode\":\"bczp\",\"DeviceAuth\":true,\"Vip\":true,\"VipInfo\":\"\","
                + "\"Info\":{\"Ent_Name\":\"白城安全科技\",\"Mgt_SN\":12,\"EntExpireDay\":30}}");
        LoginByCodeActivity code = open(LoginByCodeActivity.class, () -> LoginByCodeActivity.show(app()));
        click(code, R.id.tv_login_switch_pwd);
        LoginByPwdActivity pwd = start(LoginByPwdActivity.class, started());
        ((CheckBox) pwd.findViewById(R.id.check_protocol)).setChecked(true);
        type(pwd, R.id.et_login_account, "secure_hr");
        type(pwd, R.id.et_login_pwd, "abc12345");
        click(pwd, R.id.tv_login_pwd_submit);
        // Correct credentials bring up the device panel; the login screen stays open until the
        // device is authorised.
        waitFor("device step", () -> pwd.findViewById(R.id.ll_device_auth).getVisibility() == View.VISIBLE);
        assertFalse(pwd.isFinishing());

        click(pwd, R.id.tv_device_auth_submit);
        // A submit with no code is checked on the spot, so the toast is read without waiting.
        assertEquals("请输入验证码", toast());
        type(pwd, R.id.et_device_auth_mobile, MOBILE);
        click(pwd, R.id.tv_device_auth_getcode);
        waitForToast("发送验证码成功");
        // A made-up code is refused and the login screen stays open.
        type(pwd, R.id.et_device_auth_code, "12345");
        click(pwd, R.id.tv_device_auth_submit);
        waitForToast("验证码错误");
        assertFalse(pwd.isFinishing());
        // smsCode returns the code sent to this number, so this submit succeeds and finishes the
        // login screen.
        type(pwd, R.id.et_device_auth_code, smsCode(MOBILE));
        click(pwd, R.id.tv_device_auth_submit);
        waitFor("device authorised", pwd::isFinishing);
        DeviceAuthSucessActivity ok = start(DeviceAuthSucessActivity.class, started());
        // The server's devices table now holds this device's token, and the account counts as
        // logged in.
        assertTrue(StubServer.rows("devices").contains("\"DeviceCode\":\"" + AppConfig.getAppDeviceToken() + "\""));
        assertTrue(AppAccountHelper.isLogin());
        click(ok, R.id.btn_forward_device_auth_list);
        assertEquals(DeviceAuthListActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void listRenameAndRemoveDevices() {
        loggedIn("zennovik_hr", "hr123456");
        // Ten devices with Ids 501 to 510 and codes pc-1 to pc-10, all under account number 1001.
        for (int i = 1; i <= 10; i++) {
            StubServer.insert("devices", "{\"Id\":" + (500 + i) + ",\"Sn\":1001,\"UserType\":1,\"Mobile\":\"13800000001\","
                    + "\"DeviceCode\":\"pc-" + i + "\",\"DeviceName\":\"PC\",\"DeviceNameParsed\":\"电脑 " + i + "\","
                    + "\"DeviceType\":1,\"Remark\":\"\",\"IsDel\":0}");
        }
        Activity settings = MeScreens.tap(MeScreens.meTab(), R.id.iv_app_setting, AppSettingNotifyActivity.class);
        DeviceAuthListActivity list = MeScreens.tap(settings, R.id.ll_jump_device_auth_list, DeviceAuthListActivity.class);
        RecyclerView rv = list.findViewById(R.id.fw_recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The first page holds ten rows. Scrolling to the end loads a second page that brings the
        // total to 11, one more than was inserted.
        waitFor("first page", () -> adapter.getData().size() == 10);
        rv.scrollToPosition(adapter.getItemCount() - 1);
        waitFor("second page", () -> adapter.getData().size() == 11);

        // Scroll back and idle so the view holders at positions 1 and 2 exist before they are
        // clicked.
        rv.scrollToPosition(0);
        idle();
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent edit = started();
        DeviceAuthModifyActivity modify = start(DeviceAuthModifyActivity.class, edit);
        type(modify, R.id.edit_remark, "财务 电脑");
        click(modify, R.id.btn_modify_remark);
        waitFor("remark saved", modify::isFinishing);
        // Robolectric does not deliver activity results on its own, so the edit screen's result is
        // handed to the list, which then updates position 1.
        shadowOf(list).receiveResult(edit, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        // The remark changes both in the adapter and on the server.
        assertEquals("财务 电脑", ((DeviceAuth.DatasBean) adapter.getData().get(1)).getRemark());
        assertTrue(StubServer.rows("devices").contains("\"Remark\":\"财务 电脑\""));

        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        edit = started();
        modify = start(DeviceAuthModifyActivity.class, edit);
        click(modify, R.id.btn_delete);
        // The delete button asks for confirmation, and the dialog's right button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.fw_dialog_btn_right).performClick();
        // modify was reassigned above, so the lambda needs an effectively final copy.
        DeviceAuthModifyActivity deleting = modify;
        waitFor("deleted", deleting::isFinishing);
        shadowOf(list).receiveResult(edit, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        // After the delete result arrives, the list drops from 11 rows to 10.
        assertEquals(10, adapter.getData().size());
        // The pc-2 row stays in the table with IsDel set to 1 instead of being removed.
        assertTrue(StubServer.rows("devices").contains("\"DeviceCode\":\"pc-2\",\"DeviceName\":\"PC\",\"DeviceNameParsed\":\"电脑 2\",\"DeviceType\":1,\"Remark\":\"\",\"IsDel\":1"));
    }
}
