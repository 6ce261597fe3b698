/*
 * Keeps the signed-in Account as a process-wide singleton. It restores the account from the
 * "Account" config entry when init runs, and saves it back as Gson JSON after every change. Static
 * getters work out login state, sub-account status, account ids, the IM id and the IM display name
 * and logo from that one object, using sub-account fields whenever isSubAccount is true. signOut
 * and the AccountInfo setters change the object and post LiveEventBus events ("LOGIN", "REGISTER",
 * "LOGOUT", "USER_CHANGE") so other screens can react. init must run first, because the account
 * readers go through sAccountHelper and throw NullPointerException before it is set.
 */
package cn.zennovik.activity.util;

import android.app.Application;
import android.content.Context;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.Account;
import cn.zennovik.activity.data.bean.AccountInfo;
import cn.zennovik.activity.ui.login.activity.LoginByCodeActivity;
import cn.zennovik.activity.ui.main.bean.VipState;
import cn.zennovik.activity.ui.tim.TIMApi;
import cn.stzp.framework.AppConfigHelper;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

@SuppressWarnings("ALL")
public class AppAccountHelper {

    public static final String PREF_ACCOUNT_NAME = "account_name";//用户的登录名称
    public static final String VIP_STATE = "vip_state";//VIP状态

    private Context applicationContext;
    /**
     * Set once by init and read by every account method below.
     */
    private static AppAccountHelper sAccountHelper;
    /**
     * signIn, updateAccount and signOut replace this object; sinInAccountInfo,
     * registerInAccountInfo and updateAccountInfo change its AccountInfo in place.
     */
    private Account mAccount = null;//账号信息


    /**
     * 初始化{@link AppAccountHelper}
     */
    private AppAccountHelper(Application context) {
        this.applicationContext = context;
        // An empty stored value, which is what signOut writes, means signed out, so a fresh
        // Account is built instead of parsing JSON.
        if (!AppTextHelper.isEmpty(AppConfigHelper.getValue("Account", ""))) {//账号对象
            mAccount = new Gson().fromJson(AppConfigHelper.getValue("Account", ""), Account.class);
        } else {
            mAccount = new Account();
        }
    }


    /**
     * 初始化工具类
     */
    public static void init(Application context) {
        if (context == null) {
            throw new IllegalArgumentException("Context should not be null!!!");
        }
        // Repeated calls keep the first instance, so a later context is ignored.
        if (sAccountHelper == null) {
            sAccountHelper = new AppAccountHelper(context);
        }
    }

    public static Account getAccount() {
        return sAccountHelper.mAccount;
    }

    public static AccountInfo getAccountInfo() {
        return sAccountHelper.mAccount.getAccouontInfo();
    }

    /**
     * 判断用户是否已经登录
     */
    public static boolean isLogin() {
        // Login state depends only on whether the token is non-empty.
        return !AppTextHelper.isEmpty(sAccountHelper.mAccount.getToken());
    }

    /**
     * 当前用户是否是子账号
     *
     * @return true 当前用户为子账号
     */
    public static boolean isSubAccount() {
        // A sub-account needs a subEntSN that is neither empty nor "0". For example, "0" counts as
        // the parent account and "15" counts as a sub-account.
        return !AppTextHelper.isEmpty(sAccountHelper.mAccount.getSubEntSN()) && !"0".equals(sAccountHelper.mAccount.getSubEntSN());
    }


    /**
     * 获取到父账户id
     */
    public static String getEntAccountId() {
        return sAccountHelper.mAccount.getEntSN();
    }

    /**
     * 获取到子账户id，当前客户子账号为子账户时，返回子账号id，否则返回父账户id
     */
    public static String getAccountId() {
        // Example: with subEntSN "15" this returns "15"; with subEntSN "0" it returns entSN.
        if (isSubAccount()) {
            return sAccountHelper.mAccount.getSubEntSN();
        }
        return sAccountHelper.mAccount.getEntSN();
    }

    /**
     * 获取子账号id
     */
    public static String getSubAccountId() {
        return sAccountHelper.mAccount.getSubEntSN();
    }

    /**
     * 获取到IM ID
     */
    public static String getIMID() {
        // The prefix tells the two IM id kinds apart. Sub-account "15" gives "sent15", and
        // enterprise "42" gives "ent42".
        if (isSubAccount()) {
            return "sent" + sAccountHelper.mAccount.getSubEntSN();
        }
        return "ent" + sAccountHelper.mAccount.getEntSN();
    }


    /**
     * Uses the same sub-account test as getIMID, so the IM name and logo always match the chosen
     * IM id.
     */
    public static String getIMSendUserName() {
        if (isSubAccount()) {
            return sAccountHelper.mAccount.getAccouontInfo().getSubEntName();
        }
        return sAccountHelper.mAccount.getAccouontInfo().getEntName();
    }


    public static String getIMSendUserAvatar() {
        if (isSubAccount()) {
            return sAccountHelper.mAccount.getAccouontInfo().getSubEntLogo();
        }
        return sAccountHelper.mAccount.getAccouontInfo().getEntLogo();
    }

    public static String getEntLogo() {
        return sAccountHelper.mAccount.getAccouontInfo().getEntLogo();
    }

    public static String getEntName() {
        return sAccountHelper.mAccount.getAccouontInfo().getEntName();
    }

    /**
     * Saves the whole account but posts no event; the "LOGIN" event comes from sinInAccountInfo.
     */
    public static void signIn(Account account) {
        sAccountHelper.mAccount = account;
        AppConfigHelper.setValue("Account", new Gson().toJson(sAccountHelper.mAccount));
    }

    public static void sinInAccountInfo(AccountInfo accountInfo) {
        sAccountHelper.mAccount.setAccouontInfo(accountInfo);
        AppConfigHelper.setValue("Account", new Gson().toJson(sAccountHelper.mAccount));
        // Listeners get the new AccountInfo as the payload.
        LiveEventBus.get("LOGIN").post(accountInfo);
    }

    public static void registerInAccountInfo(AccountInfo accountInfo) {
        sAccountHelper.mAccount.setAccouontInfo(accountInfo);
        AppConfigHelper.setValue("Account", new Gson().toJson(sAccountHelper.mAccount));
        LiveEventBus.get("REGISTER").post(accountInfo);
    }


    /**
     * 用于用户登出的操作
     */
    public static void signOut() {
        // The unbind request runs asynchronously and its result is ignored, so logout goes ahead
        // even if the request fails.
        unBindXGPushRecruit();//解绑信鸽推送的token
        TIMApi.LogOut();//退出IM的登录
        sAccountHelper.mAccount = new Account();//清空本地账号的数据
        // Writing an empty value makes the constructor create a blank Account on the next start.
        AppConfigHelper.setValue("Account", "");//清空本地配置文件的内容
        LiveEventBus.get("LOGOUT").post("");//通知退出当前登录
    }

    /**
     * 更新整个账号对象并保存到本地
     *
     * @param account 新的账号信息
     */
    public static void updateAccount(Account account) {
        sAccountHelper.mAccount = account;
        AppConfigHelper.setValue("Account", new Gson().toJson(sAccountHelper.mAccount));
    }

    /**
     * 更新本地的accountInfo，企业编号变化时通知账号切换
     *
     * @param accountInfo 新的账号详情
     */
    public static void updateAccountInfo(AccountInfo accountInfo) {
        // The old enterprise number is read before it is replaced so the two can be compared. For
        // example, 100 then 200 posts "USER_CHANGE", while 100 then 100 posts nothing.
        int entSN = sAccountHelper.mAccount.getAccouontInfo().getEntSN();
        sAccountHelper.mAccount.setAccouontInfo(accountInfo);
        AppConfigHelper.setValue("Account", new Gson().toJson(sAccountHelper.mAccount));
        // Crash reports are tagged with the sub-account id when there is one, otherwise with the
        // enterprise id.
        CrashReport.setUserId(getAccountId());
        if (accountInfo.getEntSN() != entSN) {
            LiveEventBus.get("USER_CHANGE").post("");
        }
    }

    /**
     * 获取到账号名称
     */
    public static String getAccountName() {//获取原来存放本地的账户名称
        // Uses a separate key from "Account", so the remembered name survives signOut, which
        // clears only "Account".
        return AppConfigHelper.getValue(PREF_ACCOUNT_NAME, "");
    }

    /**
     * 记录用户名称，用于后续的登录
     *
     * @param name 用户名称
     */
    public static void setAccountName(String name) {
        AppConfigHelper.setValue(PREF_ACCOUNT_NAME, name);
    }

    //用户的登录操作
    public static boolean login(Context context) {
        return login(context, false);
    }

    //用户的登录操作
    public static boolean login(Context context, boolean showTip) {
        // Returns the state from before navigating, so a caller that gets false should stop; the
        // login screen opens as a side effect.
        boolean logined = isLogin();
        if (!logined) {
            if (showTip) {
                AppToastHelper.error("请先登录，再执行操作！");
            }
            LoginByCodeActivity.show(context);
        }
        return logined;
    }

    /**
     * 信鸽取消绑定
     */
    private static void unBindXGPushRecruit() {
        // Sends the device token, the "unbind" action and the selected city site code as query
        // parameters.
        OkHttpUtils.get().url(UrlHelper.XG_PUSH).addParams("UmKey", AppConfig.getAppDeviceToken()).addParams("action", "unbind").addParams("sitecode", AppConfig.getSelectCitySiteCode()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });

    }

    /**
     * 查询VIP状态
     */
    public static void getVipState() {
        OkHttpUtils.get().url(UrlHelper.GET_VIP_STATE).build().execute(new AppJsonCallback<AppResponse<VipState>>() {
            @Override
            public void onResponse(AppResponse<VipState> response, int id) {
                // Only a success code updates the VIP values in AppConfig and posts
                // "VIP_STATE_CHANGE"; failures change nothing and stay silent.
                if (response.isSuccessCode()) {
                    AppConfig.setVipState(response.getData().getVipState());
                    AppConfig.setVipStateStr(response.getData().getInfo());
                    LiveEventBus.get("VIP_STATE_CHANGE").post(true);
                }
            }
        });
    }

    /**
     * These flags come from the stored AccountInfo, not from the AppConfig values that getVipState
     * sets.
     */
    public static boolean isVipNew() {
        return sAccountHelper.mAccount.getAccouontInfo().isZPMember();
    }

    public static boolean isVVipNew() {
        return sAccountHelper.mAccount.getAccouontInfo().isZPVipMember();
    }
}
