/*
 * Requests the app start info from the server and publishes the result, or an empty AppStartInfo,
 * through mAppStartInfoLiveData for observers. A successful reply that carries a current time also
 * stores it with AppConfig. Separately, xgStatistical sends a report request and ignores the
 * reply.
 */
package cn.zennovik.activity.ui.splash.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.AppStartInfo;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppTextHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class SplashViewModel extends BaseListViewModel {

    // 开机信息
    public MutableLiveData<AppStartInfo> mAppStartInfoLiveData = new MutableLiveData<>();

    public MutableLiveData<AppStartInfo> getAppStartInfoLiveData() {
        return mAppStartInfoLiveData;
    }

    /**
     * 获取开机信息
     */
    public void getSplashInfo() {
        // The request carries the device token, the fixed action "openapp" and the site code of
        // the selected city.
        OkHttpUtils.get()
                .url(UrlHelper.XG_PUSH)
                .addParams("UmKey", AppConfig.getAppDeviceToken())
                .addParams("action", "openapp")
                .addParams("sitecode", AppConfig.getSelectCitySiteCode())
                .build()
                .execute(new AppJsonCallback<AppResponse<AppStartInfo>>() {
                    @Override
                    public void onResponse(AppResponse<AppStartInfo> response, int id) {
                        // On success, getData() is used without a null check, so a successful
                        // reply must carry data.
                        if (response.isSuccessCode()) {

                            if (!AppTextHelper.isEmpty(response.getData().getCurrentTime())) {
                                AppConfig.setImServerTime(response.getData().getCurrentTime());
                            }

                            // setValue must run on the main thread, which LiveData requires.
                            mAppStartInfoLiveData.setValue(response.getData());
                        } else {
                            // Non-success codes publish an empty AppStartInfo, so observers still
                            // get a value.
                            mAppStartInfoLiveData.setValue(new AppStartInfo());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Network or parse errors also publish an empty AppStartInfo, after the
                        // base class's own error handling runs.
                        mAppStartInfoLiveData.setValue(new AppStartInfo());
                    }
                });
    }

    /**
     * 统计上报
     */
    public void xgStatistical(String newId) {
        // Sends newId together with the account's entSN. The reply is ignored, and errors go only
        // to AppJsonCallback's default onError.
        OkHttpUtils.get()
                .url(UrlHelper.XG_STATISTICAL)
                .addParams("newid", newId)
                .addParams("entsn", AppAccountHelper.getAccount().getEntSN())
                .build()
                .execute(new AppJsonCallback<Object>() {
                    @Override
                    public void onResponse(Object response, int id) {
                        // do nothing
                    }
                });
    }

}
