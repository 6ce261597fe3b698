/*
 * Holds the current vendor push token in a lazily created singleton and sends it to the Tencent IM
 * SDK as its offline push configuration. Callers set the token first and then call
 * setPushTokenToTIM, as the Oppo and Vivo paths do. When notifications are turned off in
 * AppConfig, it clears the offline push config instead, whatever token is held.
 */
package cn.zennovik.activity.ui.tim.thirdpush;

import android.text.TextUtils;

import cn.zennovik.activity.App;
import cn.zennovik.activity.AppConfig;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.BrandUtil;

import com.elvishew.xlog.XLog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

public class ThirdPushTokenMgr {

    private static final String TAG = "ThirdPushTokenMgr";
    /**
     * Written only by setThirdPushToken; it is null until a vendor callback supplies a token, and
     * each new token replaces the previous one.
     */
    private String mThirdPushToken;

    public static final boolean USER_GOOGLE_FCM = false;

    public static ThirdPushTokenMgr getInstance() {

        return ThirdPushTokenHolder.instance;
    }

    public String getThirdPushToken() {

        return mThirdPushToken;
    }

    public void setThirdPushToken(String str) {

        mThirdPushToken = str;
    }

    /**
     * Picks the business id for the device brand and pairs it with the stored token. It returns
     * without any IM call when the token is empty or when no brand branch matches.
     */
    public void setPushTokenToTIM() {
        /**
         * 消息推送关闭的情况下
         */
        if (!AppConfig.isNotifyOpen()) {
            // A null config is sent to turn offline push off on the IM side; the early return
            // skips the token check entirely.
            V2TIMManager.getOfflinePushManager().setOfflinePushConfig(null, new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {

                }

                @Override
                public void onSuccess() {

                }
            });
            return;
        }

        String token = ThirdPushTokenMgr.getInstance().getThirdPushToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }

        V2TIMOfflinePushConfig config = null;

        // Brands are tested in this order and the first match wins. Each business id is read from
        // meta-data and parsed with Long.valueOf, which throws NumberFormatException for a
        // non-numeric value, and nothing here catches it.
        if (BrandUtil.isBrandXiaoMi()) { // 小米推送
            config = new V2TIMOfflinePushConfig(Long.valueOf(AppSystemHelper.getAppMetaData(App.getContext(), "XM_PUSH_BUZID")), token);
        } else if (BrandUtil.isBrandHuawei()) { // 华为推送
            config = new V2TIMOfflinePushConfig(Long.valueOf(AppSystemHelper.getAppMetaData(App.getContext(), "HW_PUSH_BUZID")), token);
        } else if (BrandUtil.isBrandMeizu()) {
            config = new V2TIMOfflinePushConfig(Long.valueOf(AppSystemHelper.getAppMetaData(App.getContext(), "MZ_PUSH_BUZID")), token);
        } else if (BrandUtil.isBrandOppo()) { // OPPO 推送
            config = new V2TIMOfflinePushConfig(Long.valueOf(AppSystemHelper.getAppMetaData(App.getContext(), "OPPO_PUSH_BUZID")), token);
        } else if (BrandUtil.isBrandVivo()) { // vivo 推送
            config = new V2TIMOfflinePushConfig(Long.valueOf(AppSystemHelper.getAppMetaData(App.getContext(), "VIVO_PUSH_BUZID")), token);
        } else if (BrandUtil.isBrandHonor()) { // 荣耀
            XLog.e("注册荣耀");
            XLog.e("注册荣耀" + AppSystemHelper.getAppMetaData(App.getContext(), "RY_PUSH_BUZID"));
            config = new V2TIMOfflinePushConfig(Long.valueOf(AppSystemHelper.getAppMetaData(App.getContext(), "RY_PUSH_BUZID")), token);
        } else {
            return;
        }

        // The result is only logged, with the same messages for every brand.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                XLog.e("注册荣耀"+code+desc);
            }

            @Override
            public void onSuccess() {
                XLog.e("注册荣耀成功");
            }
        });
    }

    /**
     * The holder class gives lazy, thread-safe creation: the instance is built when getInstance
     * first touches this class.
     */
    private static class ThirdPushTokenHolder {
        private static final ThirdPushTokenMgr instance = new ThirdPushTokenMgr();
    }
}
