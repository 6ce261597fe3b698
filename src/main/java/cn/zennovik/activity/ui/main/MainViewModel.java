package cn.zennovik.activity.ui.main;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.AccountInfo;
import cn.zennovik.activity.data.bean.AccountState;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.viewmodel.BaseViewModel;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

/**
 * Account of the main screen and of the register review steps: reloads the account info and the
 * account state from the server and keeps them in AppAccountHelper.
 */
public class MainViewModel extends BaseViewModel {

    private MutableLiveData<AccountInfo> mAccountInfoLiveData = new MutableLiveData<>();

    public MutableLiveData<AccountInfo> getAccountInfoLiveData() {
        return mAccountInfoLiveData;
    }

    /**
     * 获取账户信息: a success stores the info in AppAccountHelper before it is posted; failures
     * post nothing.
     */
    public void getAccountInfo() {
        OkHttpUtils.get()
                .url(UrlHelper.GET_ACCOUNTINFO)
                .build()
                .execute(new AppJsonCallback<AppResponse<AccountInfo>>() {
                    @Override
                    public void onResponse(AppResponse<AccountInfo> response, int id) {
                        if (response.isSuccessCode() && response.getData() != null) {
                            AppAccountHelper.updateAccountInfo(response.getData());
                            mAccountInfoLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    /**
     * 获取账户状态: only for a logged-in account with register verification open. The state goes
     * into the stored account info, then "vip_state" is posted; refresh asks the server to skip
     * its cache.
     */
    public void getAccountState(boolean refresh) {
        if (!AppAccountHelper.isLogin() || !AppAccountHelper.getAccountInfo().isOpenRegisterVerify()) {
            return;
        }
        GetBuilder request = OkHttpUtils.get().url(UrlHelper.GET_ACCOUNT_STATE);
        if (refresh) {
            request.addParams("refresh", "1");
        }
        request.build().execute(new AppJsonCallback<AppResponse<AccountState>>() {
            @Override
            public void onResponse(AppResponse<AccountState> response, int id) {
                if (response.isSuccessCode()) {
                    AccountInfo info = AppAccountHelper.getAccountInfo();
                    info.setAccountState(response.getData());
                    AppAccountHelper.updateAccountInfo(info);
                    LiveEventBus.get("vip_state").post(response.getData());
                }
            }
        });
    }
}
