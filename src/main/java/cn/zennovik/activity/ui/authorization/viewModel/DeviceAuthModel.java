/*
 * Posts device-authorization requests and publishes the verification result through a LiveData.
 * getAuthCode submits the entered code with the phone's manufacturer, IMEI and device token.
 * authorizationDevice sends the verification code with the account's enterprise SN and mobile.
 * Both requests run through the OkHttpUtils builder with AppJsonCallback handlers.
 */
package cn.zennovik.activity.ui.authorization.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.zennovik.activity.App;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.Account;
import cn.zennovik.activity.data.bean.JsonResultBean;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.activity.util.SystemInfoUtil;
import cn.stzp.framework.base.callback.AppJsonCallback;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Calls the device-authorization endpoints directly; only the verification's answer is published.
 */
public class DeviceAuthModel extends ViewModel {

    /**
     * Set only from a successful verification response, so observers receive nothing when the
     * request fails.
     */
    private MutableLiveData<JsonResultBean<Account>> mAuthResultLiveData = new MutableLiveData<>();

    public MutableLiveData<JsonResultBean<Account>> getAuthResultLiveData() {
        return mAuthResultLiveData;
    }

    /**
     * Fire-and-forget: the callback does nothing with the response, so this method gives its
     * caller no result or state change.
     */
    public void getAuthCode(String code) {
        OkHttpUtils.post()
                .url(UrlHelper.DEVICE_AUTH_MESSAGE_CODE)
                .addParams("Code", code)
                .addParams("phonename", SystemInfoUtil.getManufacturer())
                .addParams("phoneimei", SystemInfoUtil.getImeiID(App.getContext()))
                .addParams("UmKey", AppConfig.getAppDeviceToken())
                .addParams("Action", "GetCode")
                .addParams("US", "")
                .build()
                .execute(new AppJsonCallback() {
                    @Override
                    public void onResponse(Object response, int id) {

                    }
                });
    }

    /**
     * Requires a signed-in account, since getAccount() is dereferenced twice; a null account
     * throws before the request is built.
     */
    public void authorizationDevice(String verifyCode) {
        OkHttpUtils.post()
                .url(UrlHelper.DEVICE_AUTH)
                .addParams("Action", "Verify")
                .addParams("UmKey", AppConfig.getAppDeviceToken())
                .addParams("VerifyCode", verifyCode)
                .addParams("DeviceImei", SystemInfoUtil.getImeiID(App.getContext()))
                .addParams("Sn", AppAccountHelper.getAccount().getEntSN())
                .addParams("Mobile", AppAccountHelper.getAccount().getMobile())
                .addParams("DeviceName", SystemInfoUtil.getManufacturer())
                .addParams("EncryptedKey", "")
                .build()
                .execute(new AppJsonCallback<JsonResultBean<Account>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A failed verification call signs the user out and leaves
                        // mAuthResultLiveData unchanged, so the screen must react to the sign-out
                        // rather than to a result.
                        AppAccountHelper.signOut();
                    }

                    @Override
                    public void onResponse(JsonResultBean<Account> response, int id) {
                        // The whole response is published, successful or not, so observers must
                        // check its status themselves.
                        mAuthResultLiveData.setValue(response);
                    }
                });
    }
}
