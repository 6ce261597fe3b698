/*
 * Loads sign-in info, performs a sign-in and changes the sign-in reminder setting. Each is a GET
 * to the same UrlHelper.GET_SIGNINFO address, told apart by its "action" parameter, and each sends
 * the current account's entsn and account values from AppAccountHelper. Results reach the screen
 * through LiveData: getSignInfo feeds one holder and signIn feeds the other. signIn also drives
 * the inherited dialog LiveData, showing a progress dialog while its request runs.
 * toggleSignInPush publishes nothing and only shows a toast on success.
 */
package cn.zennovik.activity.ui.sign;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class SignViewModel extends BaseViewModel {
    /**
     * Latest data from getSignInfo. It changes only when a response carries a success code, so
     * observers keep the previous value after a failure.
     */
    private MutableLiveData<SignInInfo> mSignInInfoLiveData = new MutableLiveData<>();

    /**
     * Result of signIn, kept apart from the info holder so observers can tell a fresh sign-in
     * result from a plain info load.
     */
    private MutableLiveData<SignInInfo> mSigInStateLiveData = new MutableLiveData<>();

    public MutableLiveData<SignInInfo> getSignInInfoLiveData() {
        return mSignInInfoLiveData;
    }

    public MutableLiveData<SignInInfo> getSigInStateLiveData() {
        return mSigInStateLiveData;
    }

    /**
     * Sends action "getsignininfo". There is no onError override, so a failed request leaves
     * mSignInInfoLiveData untouched.
     */
    public void getSignInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getsignininfo");
        params.put("entsn", AppAccountHelper.getAccount().getEntSN());
        params.put("account", AppAccountHelper.getAccount().getSubEntSN());
        OkHttpUtils.get()
                .params(params)
                .url(UrlHelper.GET_SIGNINFO)
                .build()
                .execute(new AppJsonCallback<AppResponse<SignInInfo>>() {
                    @Override
                    public void onResponse(AppResponse<SignInInfo> response, int id) {
                        // A response without a success code is dropped with no update.
                        if (response.isSuccessCode()) {
                            mSignInInfoLiveData.setValue(response.getData());
                        }
                    }
                });
    }


    public void signIn() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "signin");
        params.put("entsn", AppAccountHelper.getAccount().getEntSN());
        params.put("account", AppAccountHelper.getAccount().getSubEntSN());
        OkHttpUtils.get()
                .params(params)
                .url(UrlHelper.GET_SIGNINFO)
                .build()
                .execute(new AppJsonCallback<AppResponse<SignInInfo>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // onBefore runs before the request goes out, so the progress dialog is
                        // already showing while the call is in flight.
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<SignInInfo> response, int id) {
                        // The dialog is dismissed before the code is checked, so it closes on both
                        // success and failure codes.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mSigInStateLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // The error path also dismisses the dialog, so it does not stay open after
                        // a failed call; super keeps the base callback's own error handling.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }


    /**
     * isChecked is a boxed Boolean and is unboxed in the ternary below, so a null argument throws
     * NullPointerException.
     */
    public void toggleSignInPush(Boolean isChecked) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "setisremind");
        params.put("entsn", AppAccountHelper.getAccount().getEntSN());
        // The flag is sent as the literal text "true" or "false".
        params.put("isremind", isChecked ? "true" : "false");
        params.put("account", AppAccountHelper.getAccount().getSubEntSN());
        OkHttpUtils.get()
                .params(params)
                .url(UrlHelper.GET_SIGNINFO)
                .build()
                .execute(new AppJsonCallback<AppResponse>() {
                    @Override
                    public void onResponse(AppResponse response, int id) {
                        if (response.isSuccessCode()) {
                            // The toast text says the sign-in reminder setting was changed
                            // successfully.
                            AppToastHelper.success("修改签到提醒成功");
                        }
                    }
                });
    }
}
