/*
 * Drives the login screens' network calls: password login, SMS-code login, password reset,
 * verification-code requests, enterprise registration, password change, loading the industry list,
 * notification settings, and uploading or removing the enterprise logo. Each request method builds
 * an OkHttpUtils request and handles the reply in an anonymous AppJsonCallback. Most set the
 * inherited mDialogActionMutableLiveData to SHOW in onBefore and to DISMISS on reply or error,
 * then report through AppToastHelper or one of the LiveData fields below. Every successful login
 * ends by posting an empty string to mLoginResultLiveData, after the account is stored in
 * AppAccountHelper. Registration chains three requests: register, then registerIn, then
 * registerGetAccount.
 */
package cn.zennovik.activity.ui.login.model;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.activity.AppSettingNotify;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.Account;
import cn.zennovik.activity.data.bean.AccountInfo;
import cn.zennovik.activity.data.bean.CompanyField;
import cn.zennovik.activity.data.bean.PostResult;
import cn.zennovik.activity.data.bean.RegisteBean;
import cn.zennovik.activity.ui.login.data.RegisterInfo;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.EncryptUtil;

import com.elvishew.xlog.XLog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * @Describe UserViewModel
 * 获取验证码，验证码校验，帐号登陆，更新密码
 */
public class UserViewModel extends BaseViewModel {

    /**
     * Receives VerifyCodeResult.SUCCESS from each of the four code-request methods once the server
     * accepts the request; no path in this class sets ERROR or FAIL. LiveData notifies observers
     * on every setValue, so a repeated SUCCESS is delivered again.
     */
    private MutableLiveData<VerifyCodeResult> mVerifyCodeResultLiveData = new MutableLiveData();

    private MutableLiveData<Boolean> mMobileCheckMutableLiveData = new MutableLiveData<>();;

    public MutableLiveData<VerifyCodeResult> getVerifyCodeResultLiveData() {
        return this.mVerifyCodeResultLiveData;
    }

    public MutableLiveData<Boolean> getMobileCheckMutableLiveData() {
        return this.mMobileCheckMutableLiveData;
    }

    /**
     * Completion signal for every login path: handleLoginSuccess and registerGetAccount post an
     * empty string, so the value carries no data and only the emission matters.
     */
    private MutableLiveData<String> mLoginResultLiveData = new MutableLiveData();

    /**
     * Set to true when the server accepts the enterprise login name together with the SMS code; a
     * rejected check only shows a toast and never posts false.
     */
    private MutableLiveData<Boolean> mCheckEntNameMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> getCheckEntNameMutableLiveData() {
        return this.mCheckEntNameMutableLiveData;
    }

    /**
     * Posted true after the server accepts a new password; failures leave it untouched and only
     * show a toast.
     */
    public MutableLiveData<Boolean> mModifyPasswordResultLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getModifyPasswordResultLiveData() {
        return this.mModifyPasswordResultLiveData;
    }

    /**
     * Holds the industry list fetched by loadCompanyField, set to whatever getData returns on a
     * success code.
     */
    private MutableLiveData<List<CompanyField>> mCompanyFieldLiveData = new MutableLiveData<>();

    public MutableLiveData<List<CompanyField>> getCompanyFieldLiveData() {
        return mCompanyFieldLiveData;
    }

    /**
     * Holds the server's notification settings from getNotifyMessageInfo; updateUMNotify does not
     * refresh it.
     */
    private MutableLiveData<AppSettingNotify> mNotifyLiveData = new MutableLiveData<>();

    public MutableLiveData<AppSettingNotify> getNotifyLiveData() {
        return this.mNotifyLiveData;
    }

    /**
     * Login outcome codes, each carrying a string id from "1" to "4". Enum constants are single
     * shared instances, so setId changes the id every user of that constant sees for the rest of
     * the process.
     */
    public enum SignInAction {
        SUCCESS("1"),
        ERROR("2"),
        VALIDATE_ERROR("3"),
        DEVICE_AUTH("4");

        private String Id;

        SignInAction(String $id) {
            this.Id = $id;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }
    }

    /**
     * Result codes for a verification-code request, with string ids "1" to "3"; as with
     * SignInAction, setId mutates the shared constant.
     */
    public enum VerifyCodeResult {
        SUCCESS("1"),
        ERROR("2"),
        FAIL("3");

        private String Id;

        VerifyCodeResult(String $id) {
            this.Id = $id;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }
    }

    /**
     * 账号密码登陆
     *
     * @param mobile
     * @param password
     */
    public void signIn(String mobile, String password) {
        // Posts the account and encrypted password as form fields, along with the device token. On
        // a success code the returned Account goes through handleLoginSuccess; otherwise the
        // server's message is shown as a toast.
        final String url = UrlHelper.LOGIN;
        Map<String, String> params = new HashMap<>(16);
        // device is sent as the fixed string "1" by the login and registration requests in this
        // class.
        params.put("device", "1");
        params.put("account", mobile);
        // Only the password goes through EncryptUtil.encryptDES here; the account is sent as
        // typed, unlike signInBySMSCode, which encrypts the mobile number.
        params.put("password", EncryptUtil.encryptDES(password));
        params.put("UmKey", AppConfig.getAppDeviceToken());
        ((PostFormBuilder)OkHttpUtils.post().url(url)).params(params).build().execute(new AppJsonCallback<AppResponse<Account>>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // The dialog is shown before the request and dismissed in both onError and
                // onResponse, so every finished request hides it again.
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                AppToastHelper.error("网络错误请重试");
            }

            @Override
            public void onResponse(AppResponse<Account> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                // isSuccessCode decides between storing the account and toasting the server's
                // message; a non-success reply leaves every LiveData unchanged.
                if (response.isSuccessCode()) {
                    handleLoginSuccess(response.getData());
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    /**
     * Sends the same login request as signIn, but register calls it right after an account is
     * created. On success it stores the Account directly with AppAccountHelper.signIn and skips
     * handleLoginSuccess. It then calls registerGetAccount to fetch the real AccountInfo, and
     * mLoginResultLiveData is posted only once that second request succeeds.
     */
    public void registerIn(String mobile, String password) {
        final String url = UrlHelper.LOGIN;
        Map<String, String> params = new HashMap<>(16);
        params.put("device", "1");
        params.put("account", mobile);
        params.put("password", EncryptUtil.encryptDES(password));
        params.put("UmKey", AppConfig.getAppDeviceToken());
        ((PostFormBuilder)OkHttpUtils.post().url(url)).params(params).build().execute(new AppJsonCallback<AppResponse<Account>>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                AppToastHelper.error("网络错误请重试");
            }

            @Override
            public void onResponse(AppResponse<Account> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    AppAccountHelper.signIn(response.getData());
                    // The dialog was dismissed just above; registerGetAccount shows it again for
                    // the second request, so it closes and reopens between the two calls.
                    registerGetAccount();
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    public MutableLiveData<String> getLoginResultLiveData() {
        return this.mLoginResultLiveData;
    }

    /**
     * 手机验证码登陆
     *
     * @param mobile
     * @param verifyCode
     */
    public void signInBySMSCode(String mobile, String verifyCode) {
        // Unlike signIn, the mobile number is encrypted and sent as Mobile, the code is sent
        // plain, and Action is Login. This is the same endpoint that getMobileLoginSMSCode calls
        // with Action GetCode.
        final String url = UrlHelper.MOBILELOGIN;
        Map<String, String> params = new HashMap<>(16);
        params.put("device", "1");
        params.put("Mobile", EncryptUtil.encryptDES(mobile));
        params.put("Code", verifyCode);
        params.put("Action", "Login");
        params.put("UmKey", AppConfig.getAppDeviceToken());

        ((PostFormBuilder)OkHttpUtils.post().url(url)).params(params).build().execute(new AppJsonCallback<AppResponse<Account>>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                AppToastHelper.error("网络错误请重试");
            }

            @Override
            public void onResponse(AppResponse<Account> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    handleLoginSuccess(response.getData());
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    /**
     * 验证码校验重置密码
     *
     * @param account
     * @param verifyCode
     * @param password
     */
    public void forgetPassword(String account, String verifyCode, String password) {
        // Sends the same encrypted account value as both Account and Mobile, together with Action
        // check, the code and the encrypted new password. A success reply is treated as a login:
        // the returned Account goes through handleLoginSuccess, so a completed reset also signs
        // the user in.
        final String url = UrlHelper.FORGOTPWD;
        OkHttpUtils.post().url(url)
            .addParams("Account", EncryptUtil.encryptDES(account))
            .addParams("Action", "check")
            .addParams("Mobile", EncryptUtil.encryptDES(account))
            .addParams("Code", verifyCode)
            .addParams("Pwd", EncryptUtil.encryptDES(password))
            .addParams("UmKey", AppConfig.getAppDeviceToken())
            .build().execute(new AppJsonCallback<AppResponse<Account>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                AppToastHelper.show("网络错误,请重试", 1);
            }

            @Override
            public void onResponse(AppResponse<Account> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    handleLoginSuccess(response.getData());
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    /**
     * 获取手机验证码
     *
     * @param mobile
     */
    public void getMobileLoginSMSCode(String mobile) {

        // GET to the mobile-login endpoint with Action GetCode; it pairs with signInBySMSCode,
        // which posts the received code to the same URL.
        OkHttpUtils.get().url(UrlHelper.MOBILELOGIN)
            .addParams("Action", "GetCode")
            .addParams("Mobile", EncryptUtil.encryptDES(mobile)).build().execute(new AppJsonCallback<AppResponse>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                AppToastHelper.error("网络错误");
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }

            @Override
            public void onResponse(AppResponse response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    AppToastHelper.success("发送验证码成功");
                    // Only success reaches the LiveData; a server rejection shows a toast and
                    // posts nothing.
                    mVerifyCodeResultLiveData.setValue(VerifyCodeResult.SUCCESS);
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    /**
     * 获取忘记密码验证码
     *
     * @param mobile
     */
    public void getForgetPasswordCode(String mobile) {
        // Requests a reset code by sending only the encrypted account, with no Action parameter,
        // to the endpoint that forgetPassword later posts to with Action check.
        OkHttpUtils.get().url(UrlHelper.FORGOTPWD)
            .addParams("Account", EncryptUtil.encryptDES(mobile))
            .build().execute(new AppJsonCallback<AppResponse>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                AppToastHelper.error("网络错误");
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }

            @Override
            public void onResponse(AppResponse response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    AppToastHelper.success("发送验证码成功");
                    mVerifyCodeResultLiveData.setValue(VerifyCodeResult.SUCCESS);
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    /**
     * 注册获取短信验证码
     *
     * @param mobile
     */
    public void getRegisterSMSCode(String mobile) {
        // Requests a registration code for ContactMobile with the lowercase Action getcode. The
        // code is later checked by checkEntNameAndCode and sent again as MobileCode in register.
        OkHttpUtils.get().url(UrlHelper.REGISTE_URL)
            .addParams("Action", "getcode")
            .addParams("ContactMobile", EncryptUtil.encryptDES(mobile))
            .build().execute(new AppJsonCallback<AppResponse>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                AppToastHelper.error("网络错误");
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }

            @Override
            public void onResponse(AppResponse response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    AppToastHelper.success("发送验证码成功");
                    mVerifyCodeResultLiveData.setValue(VerifyCodeResult.SUCCESS);
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }


    /**
     * 获取设备认证验证码
     *
     * @param mobile
     */
    public void getAuthCode(String mobile) {
        // Requests a device-authentication code. Sn is read from the account held by
        // AppAccountHelper, so this depends on an account already being stored, as the sign-in
        // paths here do. No dialog is shown, and the error handler only calls super, so a network
        // failure produces no toast from this class.
        OkHttpUtils.post().url(UrlHelper.DEVICE_AUTH_MOBILE_CHECK)
            .addParams("ACTION", "Get")
            .addParams("Sn", AppAccountHelper.getAccount().getEntSN())
            .addParams("Mobile", EncryptUtil.encryptDES(mobile))
            .build().execute(new AppJsonCallback<AppResponse>() {
            @Override
            public void onResponse(AppResponse response, int id) {
                if (response.isSuccessCode()) {
                    AppToastHelper.show("发送验证码成功");
                    mVerifyCodeResultLiveData.setValue(VerifyCodeResult.SUCCESS);
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }
        });
    }

    /**
     * 检查企业名称是否存在
     *
     * @param entName
     * @param mobile
     * @param verifyCode
     */
    public void checkEntNameAndCode(String entName, String mobile, String verifyCode) {
        // Checks in one GET that the chosen login name is accepted and that the SMS code matches
        // the contact mobile. No dialog is shown for this request.
        OkHttpUtils.get().url(UrlHelper.CHECK_ENTNAME)
                .addParams("Action", "LoginID")
                .addParams("LoginID", entName)
                .addParams("ContactMobile", EncryptUtil.encryptDES(mobile))
                .addParams("MobileCode", verifyCode).build().execute(new AppJsonCallback<AppResponse<Object>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                AppToastHelper.show("网络错误,请重试");
            }

            @Override
            public void onResponse(AppResponse<Object> response, int id) {
                if (response.isSuccessCode()) {
                    mCheckEntNameMutableLiveData.setValue(true);
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    /**
     * 注册
     *
     * @param registerInfo
     */
    public void register(RegisterInfo registerInfo) {
        // Builds the registration form from RegisterInfo. Only the password and the contact mobile
        // are encrypted; all other fields are sent as given. SiteCode comes from the city selected
        // in AppConfig, not from RegisterInfo.
        Map<String, String> params = new HashMap<>(16);
        params.put("device", "1");
        params.put("LoginID", registerInfo.getAccountName());
        params.put("LoginPwd", EncryptUtil.encryptDES(registerInfo.getAccountPassword()));
        params.put("ContactMobile", EncryptUtil.encryptDES(registerInfo.getAccountPhone()));
        params.put("MobileCode", registerInfo.getVerifyCode());
        params.put("EntName", registerInfo.getEntName());
        params.put("SameCompany", registerInfo.getEntSimpleName());
        params.put("EntProperty", registerInfo.getEntType());
        params.put("IndustryCode", registerInfo.getIndustry());
        params.put("CityCode", registerInfo.getEntLocation());
        params.put("ContactAddress", registerInfo.getEntAddress());
        params.put("ContactPeople", registerInfo.getContactPeople());
        params.put("ContactPhone", registerInfo.getContactPhone());
        params.put("WeiXin", registerInfo.getContactWeiXin());
        params.put("ContactQQ", registerInfo.getContactQQ());
        params.put("SiteCode", AppConfig.getSelectCitySiteCode());
        params.put("UmKey", AppConfig.getAppDeviceToken());
        params.put("ContactEmail", registerInfo.getContactEmail());

        // The logo is attached only when its path is non-empty and the file exists on disk, with
        // that local path as the map key. Otherwise the map stays empty and no file is added to
        // the form.
        Map<String, File> fileParams = new HashMap<>(16);
        if (!AppTextHelper.isEmpty(registerInfo.getEntLogo())) {
            File file = new File(registerInfo.getEntLogo());
            if (file.exists()) {
                fileParams.put(registerInfo.getEntLogo(), file);
            }
        }

        ((PostFormBuilder) OkHttpUtils.post()
                .addHeader("Connection", "Keep-Alive")
                .addHeader("Charset", "UTF-8")
                .addHeader("Content-Type", "multipart/form-data;boundary=7d4a6d158c9")
                .addParams("Action", "UpPic")
                .params(params)
                .files("Files", fileParams)
                .url(UrlHelper.REGISTE_URL)).build().execute(new AppJsonCallback<AppResponse<RegisteBean>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                AppToastHelper.error("网络错误请重试");
            }

            @Override
            public void onResponse(AppResponse<RegisteBean> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    // Logs in with the plain password from RegisterInfo, because registerIn
                    // encrypts it itself; passing the already encrypted value would encrypt it
                    // twice.
                    registerIn(registerInfo.getAccountName(), registerInfo.getAccountPassword());
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    /**
     * 修改密码
     *
     * @param password 新密码
     */
    public void modifyPassword(String password) {
        // Sends only the encrypted new password, with no old password or account field, and shows
        // no dialog. On success the toast asks the user to sign in again, but this method leaves
        // the stored account as it is.
        OkHttpUtils.post().url(UrlHelper.CHANGEPWD)
            .addParams("NewPwd", EncryptUtil.encryptDES(password))
            .build().execute(new AppJsonCallback<AppResponse<Object>>() {
            @Override
            public void onResponse(AppResponse<Object> response, int id) {
                if (response.isSuccessCode()) {
                    mModifyPasswordResultLiveData.setValue(true);
                    AppToastHelper.success("密码修改成功，请重新登录");
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                AppToastHelper.error("网络错误请重试");
            }
        });
    }

    public void loadCompanyField() {
        // Loads the industry list with Action Industry. onBefore sets SHOW_STICKY instead of SHOW,
        // and both outcomes still close it with DISMISS.
        final String url = UrlHelper.GET_COMPANY_FIELD;
        OkHttpUtils.get().url(url).addParams("Action", "Industry")
            .build().execute(new AppJsonCallback<AppResponse<List<CompanyField>>>() {
                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    mDialogActionMutableLiveData.setValue(DialogAction.SHOW_STICKY);
                }
                @Override
                public void onError(Call call, Exception e, int id) {
                    mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    // The error text is read from the network_error string resource through the
                    // application context, not from a literal.
                    AppToastHelper.error(App.getContext().getString(R.string.network_error));
                }

                @Override
                public void onResponse(AppResponse<List<CompanyField>> response, int id) {
                    mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    if (response.isSuccessCode()) {
                        mCompanyFieldLiveData.setValue(response.getData());
                    } else {
                        AppToastHelper.error(response.Message);
                    }
                }
            });
    }

    /**
     * Shared ending for signIn, signInBySMSCode and forgetPassword. It stores the Account, then a
     * newly built empty AccountInfo rather than one from the server, and finally posts the empty
     * string. setValue dispatches to active observers at once, so this order puts the account data
     * in place before any observer reacts.
     */
    public void  handleLoginSuccess(Account account){
        AppAccountHelper.signIn(account);
        AppAccountHelper.sinInAccountInfo(new AccountInfo());
        mLoginResultLiveData.setValue("");
    }

    /**
     * Fetches notification settings from a path built on AppConfig.BASE_URL rather than on
     * UrlHelper. No dialog is shown; only a success reply updates mNotifyLiveData, and failures
     * leave it unchanged without a toast.
     */
    public void getNotifyMessageInfo(){
        OkHttpUtils.get().url(AppConfig.BASE_URL+"/ent/SettingInfo/GetData.ashx")
                .build()
                .execute(new AppJsonCallback<AppResponse<AppSettingNotify>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<AppSettingNotify> response, int id) {
                        if(response.isSuccessCode()){
                            mNotifyLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Sends the push-activity switch as the literal string true or false. The reply is used only
     * to dismiss the dialog: its body is not read and mNotifyLiveData is not refreshed here.
     */
    public void updateUMNotify(boolean open){
        OkHttpUtils.get().url(AppConfig.BASE_URL+"/ent/SettingInfo/Update.ashx")
                .addParams("IsPushActivityMessage",open?"true":"false")
                .build()
                .execute(new AppJsonCallback<AppResponse<AppSettingNotify>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<AppSettingNotify> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * Second step after registerIn: fetches the full AccountInfo for the account just signed in
     * and stores it with registerInAccountInfo before posting the login signal. A non-success
     * reply dismisses the dialog but neither toasts nor posts, so no login completion is
     * signalled.
     */
    public void registerGetAccount() {
        OkHttpUtils.get().url(UrlHelper.GET_ACCOUNTINFO)
            .build().execute(new AppJsonCallback<AppResponse<AccountInfo>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<AccountInfo> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    AppAccountHelper.registerInAccountInfo(response.getData());
                    // Posted only after registerInAccountInfo, so observers find the fetched info
                    // already stored.
                    mLoginResultLiveData.setValue("");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                AppToastHelper.error("网络错误请重试");
            }
        });
    }

    /**
     * Asks the picture endpoint to remove the logo with Action DelPic. On success the stored
     * AccountInfo gets a fixed placeholder image URL, not a value from the server. The info is
     * then saved back and an update_logo event is posted so other screens can reload the logo.
     */
    public void deleteEntLogo() {
        OkHttpUtils.get().url(UrlHelper.CHECK_PICTURE).addParams("Action", "DelPic")
            .build().execute(new AppJsonCallback<AppResponse<Object>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<Object> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if(response.isSuccessCode()) {
                    // Reads, changes and writes back the AccountInfo held by AppAccountHelper, so
                    // one must already be stored, as handleLoginSuccess and registerGetAccount do.
                    AccountInfo mAccountInfo = AppAccountHelper.getAccountInfo();
                    mAccountInfo.setEntLogo("http://pic.company.example/images/im/ent_no_logo.png");
                    AppAccountHelper.updateAccountInfo(mAccountInfo);
                    // The event carries a bare Object; listeners react to the update_logo key
                    // alone.
                    LiveEventBus.get("update_logo").post(new Object());
                } else {
                    AppToastHelper.error("网络异常，请重新打开此界面");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                AppToastHelper.error("上传失败，请重新选择照片！");
            }
        });
    }

    /**
     * Uploads the image at the given local path to the picture endpoint. If the file does not
     * exist, the files map stays empty and the request is still sent.
     */
    public void postEntLogo(String url) {
        Map<String, File> fileParams = new HashMap<>(16);
        File file = new File(url);
        if (file.exists()) {
            fileParams.put(url, file);
        }

        ((PostFormBuilder) OkHttpUtils.post()
                .addHeader("Connection", "Keep-Alive")
                .addHeader("Charset", "UTF-8")
                .addHeader("Content-Type", "multipart/form-data;boundary=7d4a6d158c9")
                .addParams("Action", "UpPic")
                .files("Files", fileParams).url(UrlHelper.CHECK_PICTURE))
                .build().execute(new AppJsonCallback<PostResult>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error("上传失败，请重新选择照片！");
                    }

                    // The reply is parsed as PostResult rather than AppResponse, so success is
                    // checked as code 0 and a null result gets its own toast and early return.
                    @Override
                    public void onResponse(PostResult result, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if(result == null) {
                            AppToastHelper.error("网络异常，请重新打开此界面");
                            return;
                        }

                        // On code 0 the message is taken as the new logo value. It is logged,
                        // written into the stored AccountInfo, saved, and announced through
                        // update_logo, the same event deleteEntLogo posts.
                        if(result.getCode() == 0) {
                            XLog.e(result.getMessage());
                            AccountInfo mAccountInfo = AppAccountHelper.getAccountInfo();
                            mAccountInfo.setEntLogo(result.getMessage());
                            AppAccountHelper.updateAccountInfo(mAccountInfo);
                            LiveEventBus.get("update_logo").post(new Object());
                        } else {
                            AppToastHelper.error(result.getMessage());
                        }
                    }
                });
    }
}
