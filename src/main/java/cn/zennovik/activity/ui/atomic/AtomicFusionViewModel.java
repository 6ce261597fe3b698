/*
 * Loads the invite reward data and runs a WeChat-authorised withdraw for one entry.
 * getAtomicFusionList requests the init action and posts the Atomic result. drawAtomicFusion first
 * gets the user's WeChat info through the Umeng share API, then sends the withdraw request with
 * the name, openid and entry id. A progress dialog is shown at the start and dismissed on every
 * outcome through the inherited dialog LiveData. A successful withdraw posts true to
 * mActionLiveData, which the fragment observes to refresh.
 */
package cn.zennovik.activity.ui.atomic;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.AppConfig;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.base.viewmodel.BaseViewModel;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AtomicFusionViewModel extends BaseListViewModel {
    public MutableLiveData<Atomic> mAtomicMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Atomic> getAtomicMutableLiveData() {
        return mAtomicMutableLiveData;
    }

    public void getAtomicFusionList() {
        OkHttpUtils
                .get()
                .url(AppConfig.BASE_URL + "/Ent/EntInviteRegister.ashx")
                .addParams("Action", "init")
                .build()
                .execute(new AppJsonCallback<AppResponse<Atomic>>() {
                    @Override
                    public void onResponse(AppResponse<Atomic> response, int id) {
                        // Only a success code posts data; on failure, observers keep the previous
                        // value.
                        if (response.isSuccessCode()) {
                            mAtomicMutableLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    /**
     * Posted only after a successful withdraw and always true, so observers treat any change as
     * the signal.
     */
    public MutableLiveData<Boolean> mActionLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getActionLiveData() {
        return mActionLiveData;
    }

    public void drawAtomicFusion(Activity activity, final String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Location", "微信登录");
        UMShareConfig config = new UMShareConfig();
        // Set on the shared API before getPlatformInfo so this request asks for authorisation.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // The dialog appears as soon as authorisation starts and is dismissed in every
                // branch below.
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                OkHttpUtils
                        .get()
                        .url(AppConfig.BASE_URL + "/Ent/EntInviteRegister.ashx")
                        .addParams("Action", "withdraw")
                        .addParams("nickname", map.get("name"))
                        .addParams("id", id)
                        .addParams("openId", map.get("openid"))
                        .build()
                        .execute(new AppJsonCallback<AppResponse>() {
                            @Override
                            public void onResponse(AppResponse response, int id) {
                                // Dismissing before the success check closes the dialog on failure
                                // codes too.
                                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                                if (response.isSuccessCode()) {
                                    mActionLiveData.setValue(true);
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Runs the base callback's error handling first, then closes the
                                // dialog.
                                super.onError(call, e, id);
                                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                            }
                        });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
            }
        });
    }
}
