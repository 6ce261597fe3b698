/*
 * Robolectric tests drive the company settings screens against StubServer: freezing the
 * membership, and listing, adding, editing, disabling, deleting and limiting sub-accounts. Before
 * each test the company logs in, storage access is granted and the settings screen is opened. Each
 * step taps a row, takes the intent it started with next or forResult, builds that screen with
 * start, and hands a result back with answer when the caller waits for one. Tests that need an
 * existing sub-account insert the SUB row into the "subAccounts" table, and sub() reads it back to
 * check what the screens wrote. The outcomes are read from toasts, view texts and that table.
 */
package cn.zennovik.activity.ui.directAccount;

import static cn.zennovik.activity.ui.entInfo.CompanyScreens.answer;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.editRow;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.grantStorage;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.idle;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.next;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.picture;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.rows;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.start;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.toast;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.directAccount.activity.AppCropPictureActivity;
import cn.zennovik.activity.ui.directAccount.activity.AppUploadPictureActivity;
import cn.zennovik.activity.ui.directAccount.activity.DirectAccountAuthActivity;
import cn.zennovik.activity.ui.directAccount.activity.DirectAccoutActivity;
import cn.zennovik.activity.ui.directAccount.activity.DirectAccoutAddActivity;
import cn.zennovik.activity.ui.directAccount.activity.DirectAccoutModifyActivity;
import cn.zennovik.activity.ui.entInfo.CompanyScreens;
import cn.zennovik.activity.ui.entInfo.activity.AccountVipStateModifyActivity;
import cn.zennovik.activity.ui.entInfo.activity.AccountVipStateModifyHistoryActivity;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoSettingActivity;
import cn.zennovik.activity.ui.login.LoginScreens;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.server.StubServer;

import com.tencent.imsdk.v2.LocalIMCloud;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Company settings, freeze membership and sub-accounts, company 1001. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class DirectAccountJobsTest {
    /**
     * The row is an active sub-account of company 1001 with login id zn_sales01 and password
     * zn123456, already bound to WeChat. The asserts compare the list and edit screens against
     * these fields.
     */
    private static final String SUB = "{\"Id\":\"501\",\"EntSn\":1001,\"EntLoginId\":\"zn_sales01\",\"State\":true,"
            + "\"EntContactPeople\":\"刘敏\",\"EntContactPhone\":\"0436-1234568\",\"EntContactMobile\":\"13800000011\","
            + "\"EntContactEmail\":\"liumin@zennovik.example\",\"Position\":\"招聘专员\",\"Password\":\"zn123456\",\"Avatar\":\"/files/1\","
            + "\"AvatarFullUrl\":\"\",\"IsBindWechat\":true,\"WeChat\":\"liumin_wx\",\"EmpId\":\"9\",\"EntLatestLoginStr\":\"今天\"}";

    /**
     * The settings screen is opened anew in each test, so no test sees screens left over from
     * another.
     */
    private CompanyInfoSettingActivity mSettings;

    @Before
    public void openSettings() {
        CompanyScreens.login();
        grantStorage();
        mSettings = start(CompanyInfoSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyInfoSettingActivity.class));
    }

    /**
     * This opens the sub-account list from settings and waits until the RecyclerView holds exactly
     * count children. With a count of 0 the wait ends at once, even before the server answers.
     */
    private DirectAccoutActivity accounts(int count) {
        mSettings.findViewById(R.id.ll_ent_direct_account).performClick();
        DirectAccoutActivity list = start(DirectAccoutActivity.class, next(mSettings, DirectAccoutActivity.class));
        RecyclerView rv = list.findViewById(R.id.fw_recycler_view);
        waitFor(count + " sub-accounts", () -> rv.getChildCount() == count);
        return list;
    }

    /**
     * The position is a laid-out child index in the RecyclerView rather than an adapter position,
     * so the row must already be on screen.
     */
    private static View item(Activity list, int position, int id) {
        RecyclerView rv = list.findViewById(R.id.fw_recycler_view);
        return rv.getChildAt(position).findViewById(id);
    }

    /**
     * The right button of the newest dialog is the confirm action, and idling afterwards lets the
     * request it sends run.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.fw_dialog_btn_right).performClick();
        idle();
    }

    /**
     * The assert fails unless exactly one sub-account is stored, so every caller expects a single
     * row.
     */
    private static Map<String, Object> sub() {
        List<Map<String, Object>> subs = rows("subAccounts");
        assertEquals(1, subs.size());
        return subs.get(0);
    }

    @Test
    public void freezeNeedsThePasswordAndIsRecorded() {
        mSettings.findViewById(R.id.ll_ent_vip_state).performClick();
        AccountVipStateModifyActivity vip = start(AccountVipStateModifyActivity.class, next(mSettings, AccountVipStateModifyActivity.class));
        TextView state = vip.findViewById(R.id.tv_vip_state);
        // The state is loaded from the server, so the text is awaited before the remaining freezes
        // are read.
        waitFor("state", () -> "当前账号状态：激活".equals(state.getText().toString()));
        assertEquals("剩余冻结次数：2次", ((TextView) vip.findViewById(R.id.tv_vip_frozen_count)).getText().toString());

        vip.findViewById(R.id.ll_action_change_account_state).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.fw_dialog_edit)).setText("hr000000");
        ask.findViewById(R.id.fw_dialog_btn_right).performClick();
        waitFor("refused", () -> "密码错误".equals(toast()));

        vip.findViewById(R.id.ll_action_change_account_state).performClick();
        ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.fw_dialog_edit)).setText("hr123456");
        ask.findViewById(R.id.fw_dialog_btn_right).performClick();
        waitFor("frozen", () -> "当前账号状态：冻结".equals(state.getText().toString()));
        // One freeze is used up, so the remaining count drops from 2 to 1.
        assertEquals("剩余冻结次数：1次", ((TextView) vip.findViewById(R.id.tv_vip_frozen_count)).getText().toString());

        // The title's right button opens the history of state changes.
        vip.findViewById(R.id.tv_right_title).performClick();
        AccountVipStateModifyHistoryActivity history = start(AccountVipStateModifyHistoryActivity.class,
                next(vip, AccountVipStateModifyHistoryActivity.class));
        RecyclerView rv = history.findViewById(R.id.fw_recycler_view);
        // The wait needs a first row that has a state view, because the history list fills only
        // after the server answers.
        waitFor("history", () -> rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.tv_vip_state) != null);
        assertEquals("冻结", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_vip_state)).getText().toString());
    }

    @Test
    public void listShowsTheSubAccounts() {
        StubServer.insert("subAccounts", SUB);
        DirectAccoutActivity list = accounts(1);
        assertEquals("刘敏", ((TextView) item(list, 0, R.id.tv_sub_account_name)).getText().toString());
        // The job line joins the position and, in brackets, the contact phone.
        assertEquals("招聘专员(0436-1234568)", ((TextView) item(list, 0, R.id.tv_sub_account_job)).getText().toString());
    }

    @Test
    public void addNeedsAValidLoginNameThenOpensItsPermissions() throws Exception {
        // The company starts with no sub-accounts, so the list is expected to be empty.
        DirectAccoutActivity list = accounts(0);
        list.findViewById(R.id.tv_right_title).performClick();
        Intent addRequest = CompanyScreens.forResult(list, DirectAccoutAddActivity.class);
        DirectAccoutAddActivity add = start(DirectAccoutAddActivity.class, addRequest);

        // The avatar: picked, cropped, uploaded.
        add.findViewById(R.id.ll_user_avatar).performClick();
        // The add screen waits for a result, so the avatar flow returns through answer calls.
        Intent avatarRequest = CompanyScreens.forResult(add, AppUploadPictureActivity.class);
        AppUploadPictureActivity upload = start(AppUploadPictureActivity.class, avatarRequest);
        upload.findViewById(R.id.ll_action_upload_picture).performClick();
        // Uploading before a picture is chosen is refused.
        assertEquals("请先选择头像", toast());
        upload.findViewById(R.id.ll_action_select_picture).performClick();
        // pick hands the upload screen a 120 by 120 picture, which makes it open the crop screen.
        CompanyScreens.pick(upload, picture("face.png", 120, 120));
        Intent cropRequest = CompanyScreens.forResult(upload, AppCropPictureActivity.class);
        AppCropPictureActivity crop = start(AppCropPictureActivity.class, cropRequest);
        CompanyScreens.settle();
        crop.findViewById(R.id.ll_action_crop).performClick();
        waitFor("crop", crop::isFinishing);
        // The crop result goes back to the upload screen, and only then can the upload succeed.
        answer(upload, cropRequest, crop);
        upload.findViewById(R.id.ll_action_upload_picture).performClick();
        waitFor("uploaded", upload::isFinishing);
        answer(add, avatarRequest, upload);

        // "ab1" is filled in with every other field valid, so the login-name rule is the only
        // check that fails.
        editRow(add, add.findViewById(R.id.ll_sub_account_name), "ab1");
        editRow(add, add.findViewById(R.id.ll_user_password), "zn123456");
        TextView password = add.findViewById(R.id.ll_user_password).findViewById(R.id.fw_blank_value);
        // The password row masks its value.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        editRow(add, add.findViewById(R.id.ll_user_confirm_password), "zn123456");
        editRow(add, add.findViewById(R.id.ll_user_name), "陈晨");
        editRow(add, add.findViewById(R.id.ll_user_job), "招聘专员");
        editRow(add, add.findViewById(R.id.ll_user_phone), "0436-1234569");
        editRow(add, add.findViewById(R.id.ll_user_office_phone), "13800000012");
        editRow(add, add.findViewById(R.id.ll_user_email), "chenchen@zennovik.example");
        add.findViewById(R.id.ll_action_add_direct_account).performClick();
        assertEquals("用户账号必须为字母、数字的组合，长度为6至20个字符", toast());

        editRow(add, add.findViewById(R.id.ll_sub_account_name), "zn_chenchen");
        add.findViewById(R.id.ll_action_add_direct_account).performClick();
        // The add screen closes only after the server has created the account.
        waitFor("created", add::isFinishing);
        Map<String, Object> created = sub();
        assertEquals("zn_chenchen", created.get("EntLoginId"));
        assertEquals("陈晨", created.get("EntContactPeople"));

        answer(list, addRequest, add);
        // After an add, the list goes on to open the new account's permissions screen, and
        // forResult checks that it was started.
        CompanyScreens.forResult(list, DirectAccountAuthActivity.class);
        RecyclerView rv = list.findViewById(R.id.fw_recycler_view);
        // The list reloads and now shows the new account.
        waitFor("listed", () -> rv.getChildCount() == 1);
        // It has not logged in yet, so no login time stands before "登录".
        assertEquals("登录", ((TextView) item(list, 0, R.id.tv_sub_account_login_time)).getText().toString());
    }

    @Test
    public void editNeedsAMobileNumber() {
        StubServer.insert("subAccounts", SUB);
        DirectAccoutActivity list = accounts(1);
        item(list, 0, R.id.ll_action_modify_direct_account).performClick();
        Intent request = CompanyScreens.forResult(list, DirectAccoutModifyActivity.class);
        DirectAccoutModifyActivity edit = start(DirectAccoutModifyActivity.class, request);
        // The edit screen is prefilled from the stored row, starting with the login id.
        assertEquals("zn_sales01", ((cn.stzp.framework.view.AppSettingView) edit.findViewById(R.id.ll_sub_account_name)).getTvBlankSpacesValueString());
        // "1380000" has too few digits to pass as a mobile number.
        editRow(edit, edit.findViewById(R.id.ll_user_office_phone), "1380000");
        edit.findViewById(R.id.tv_right_title).performClick();
        assertEquals("请输入正确的手机号码", toast());

        editRow(edit, edit.findViewById(R.id.ll_user_office_phone), "13800000013");
        editRow(edit, edit.findViewById(R.id.ll_user_job), "招聘主管");
        edit.findViewById(R.id.tv_right_title).performClick();
        waitFor("saved", edit::isFinishing);
        // Both changed fields are written to the stored row.
        assertEquals("招聘主管", sub().get("Position"));
        assertEquals("13800000013", sub().get("EntContactMobile"));
    }

    @Test
    public void editRefusesAContactPhoneWithLetters() {
        StubServer.insert("subAccounts", SUB);
        DirectAccoutActivity list = accounts(1);
        item(list, 0, R.id.ll_action_modify_direct_account).performClick();
        DirectAccoutModifyActivity edit = start(DirectAccoutModifyActivity.class,
                CompanyScreens.forResult(list, DirectAccoutModifyActivity.class));
        // Letters are not allowed in the contact phone.
        editRow(edit, edit.findViewById(R.id.ll_user_phone), "0436-12345ab");
        edit.findViewById(R.id.tv_right_title).performClick();
        idle();
        assertEquals("联系电话只能包含数字、-、()、转", toast());
        // The refused edit left the stored phone unchanged.
        assertEquals("0436-1234568", sub().get("EntContactPhone"));

        editRow(edit, edit.findViewById(R.id.ll_user_phone), "0436-1234570");
        edit.findViewById(R.id.tv_right_title).performClick();
        waitFor("saved", edit::isFinishing);
        assertEquals("0436-1234570", sub().get("EntContactPhone"));
    }

    @Test
    public void disableThenDelete() {
        StubServer.insert("subAccounts", SUB);
        DirectAccoutActivity list = accounts(1);
        TextView state = (TextView) item(list, 0, R.id.ll_action_change_direct_account_state);
        // An active account offers the "停用" action.
        assertEquals("停用", state.getText().toString());
        state.performClick();
        confirm();
        // After the confirm, the row's action turns into "开启".
        waitFor("disabled", () -> "开启".equals(((TextView) item(list, 0, R.id.ll_action_change_direct_account_state)).getText().toString()));
        // The stored state is now false.
        assertEquals(false, sub().get("State"));

        item(list, 0, R.id.ll_action_delete_direct_account).performClick();
        confirm();
        // Deleting also needs a confirm, and afterwards the stored row is gone.
        waitFor("deleted", () -> rows("subAccounts").isEmpty());
    }

    @Test
    public void permissionsKeepTheResumeViewsWithinTheCompanys() {
        StubServer.insert("subAccounts", SUB);
        DirectAccoutActivity list = accounts(1);
        item(list, 0, R.id.ll_action_modify_direct_account_auth).performClick();
        DirectAccountAuthActivity auth = start(DirectAccountAuthActivity.class, CompanyScreens.forResult(list, DirectAccountAuthActivity.class));
        TextView max = auth.findViewById(R.id.tv_vip_resume_count);
        // The screen shows 20 as the highest resume-view count, and the later refusal quotes the
        // same figure.
        waitFor("rules", () -> max.getText().toString().contains("20"));

        auth.findViewById(R.id.radio_own).performClick();
        auth.findViewById(R.id.ll_action_read_resume_mode).performClick();
        ((EditText) auth.findViewById(R.id.edit_cat_resume_count)).setText("50");
        auth.findViewById(R.id.ll_action_save).performClick();
        waitFor("refused", () -> "简历查看数不能超过20".equals(toast()));

        ((EditText) auth.findViewById(R.id.edit_cat_resume_count)).setText("10");
        auth.findViewById(R.id.ll_action_save).performClick();
        waitFor("saved", () -> "修改权限成功".equals(toast()));
        assertEquals(true, sub().get("OnlyMyselfResume"));
        // The view count is stored as the string "10", as it was typed.
        assertEquals("10", sub().get("ResumeViewCount"));
    }

    @Test
    public void subAccountUnbindsItsWeChat() {
        StubServer.insert("subAccounts", SUB);
        // The company signs out; the sub-account logs in with its own login id: its id is the app's SubEntSN, its IM
        // id "sent"+id.
        AppAccountHelper.signOut();
        LoginScreens.loggedIn("zn_sales01", "zn123456");
        assertEquals("501", AppAccountHelper.getSubAccountId());
        // The IM login happens asynchronously, so the test waits for it.
        waitFor("IM login", () -> "sent501".equals(LocalIMCloud.getLoginUser()));
        DirectAccoutActivity list = accounts(1);
        // its row now tells when it logged in
        assertTrue(((TextView) item(list, 0, R.id.tv_sub_account_login_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d登录"));
        TextView bind = (TextView) item(list, 0, R.id.ll_action_bind_weichat);
        assertEquals("解绑微信", bind.getText().toString());
        // Tapping unbind asks for a confirm before the request is sent.
        bind.performClick();
        confirm();
        waitFor("unbound", () -> "解除微信绑定成功".equals(toast()));
        // The stored row no longer marks the account as bound to WeChat.
        assertEquals(false, sub().get("IsBindWechat"));
    }
}
