/*
 * Sets up the Umeng SDK and each phone maker's push channel in two stages, and turns an incoming
 * push launch bundle into a stored click payload. preInit is meant to run first, before privacy
 * consent, and keeps Huawei auto-init off. init completes the Umeng setup and, only in the main
 * process, configures the share platforms and calls registerDeviceChannel, which switches Huawei
 * auto-init back on and registers Vivo, Oppo, Xiaomi and Honor by brand. Oppo registration and the
 * Vivo receiver hand their tokens to ThirdPushTokenMgr. parseAppPushData normalises each brand's
 * bundle into one AppPush JSON, then rewraps it as a UMPushCustom string in AppConfig.
 */
package cn.zennovik.activity.ui.tim.thirdpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import cn.zennovik.activity.App;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.ui.im.bean.IMXgParams;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.BrandUtil;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.elvishew.xlog.XLog;
import com.google.gson.reflect.TypeToken;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.hms.push.HmsMessaging;
import com.tencent.qcloud.tuikit.tuichat.bean.AppPush;
import com.tencent.qcloud.tuikit.tuichat.bean.TIMOfflineParams;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.socialize.PlatformConfig;
import com.vivo.push.IPushActionListener;
import com.xiaomi.mipush.sdk.MiPushMessage;

/**
 * 联盟推送帮助类
 */
public class AppPushHelper {

    /**
     * 预加载
     *
     * @param context
     */
    public static void preInit(Context context) {
        // The Umeng app key and channel come from manifest meta-data; preInit only prepares the
        // SDK and is paired with the full init call below.
        UMConfigure.preInit(context, AppSystemHelper.getAppMetaData(context, "UM_APPKEY"), AppSystemHelper.getAppMetaData(context, "APP_CHANNEL"));
        if (BrandUtil.isBrandHuawei()) {
            // 用户同意隐私协议前关闭自动初始化
            HmsMessaging.getInstance(context).setAutoInitEnabled(false);
        }
    }

    /**
     * 初始化
     *
     * @param context
     */
    public static void init(Context context) {
        // Reads the app key, channel and push secret from manifest meta-data, with the push secret
        // as the last argument.
        UMConfigure.init(context, AppSystemHelper.getAppMetaData(context, "UM_APPKEY"), AppSystemHelper.getAppMetaData(context, "APP_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, AppSystemHelper.getAppMetaData(context, "UM_PUSHSECRET"));

        // Other processes of the app get only the Umeng init; share platforms and vendor push
        // registration are skipped there.
        if (isMainProcess(context)) {
            //第三方平台SDK的预初始化及注册代码需要在主进程中运行
            // 微信设置
            PlatformConfig.setWeixin(AppSystemHelper.getAppMetaData(context, "WINXIN_APP_ID"), AppSystemHelper.getAppMetaData(context, "WINXIN_APP_KEY"));
            PlatformConfig.setWXFileProvider(AppConfig.APP_FILE_PROVIDER);
            // QQ设置
            PlatformConfig.setQQZone(AppSystemHelper.getAppMetaData(context, "QQ_APP_ID"), AppSystemHelper.getAppMetaData(context, "QQ_APP_KEY"));
            PlatformConfig.setQQFileProvider(AppConfig.APP_FILE_PROVIDER);
            // When reached from init, registration runs after the share setup and inherits the
            // main-process guard.
            registerDeviceChannel(context);
        }
    }

    /**
     * 判断主进程
     *
     * @param context
     * @return
     */
    public static boolean isMainProcess(Context context) {
        //获取当前进程
        return UMUtils.isMainProgress(context);
    }

    /**
     * 注册推送渠道
     *
     * @param context
     */
    public static void registerDeviceChannel(Context context) {
        /**
         * 华为厂商代码初始化
         */
        if (BrandUtil.isBrandHuawei()) {
            // 当用户同意隐私协议后，调用下面的接口开启自动初始化
            HmsMessaging.getInstance(context).setAutoInitEnabled(true);
        }
        /**
         * Vivo 厂商代码初始化
         */
        if (BrandUtil.isBrandVivo()) {
            // The Vivo state callback is empty here; token handling happens inside AppVivoRegister
            // and VIVOPushMessageReceiverImpl.
            AppVivoRegister.register(context, new IPushActionListener() {
                @Override
                public void onStateChanged(int i) {
                }

            });
        }
        /**
         * Oppo 厂商代码初始化
         */
        if (BrandUtil.isBrandOppo()) {
            // On Android 8 and later, the notification channel is created before the Oppo
            // registration starts.
            createNotificationChannel(context);
            AppOppoRegister.register(context, AppSystemHelper.getAppMetaData(App.getContext(), "OPPO_PUSH_APPKEY"),
                    AppSystemHelper.getAppMetaData(App.getContext(), "OPPO_PUSH_APPSECRE"),
                    new ICallBackResultService() {
                        @Override
                        public void onRegister(int i, String s, String s1, String s2) {
                            // Code 0 means success, and the wrapper has already filtered out other
                            // codes. The token s is stored first because setPushTokenToTIM reads
                            // it back from the manager and returns early when it is empty.
                            if (0 == i) {
                                ThirdPushTokenMgr.getInstance().setThirdPushToken(s);
                                ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                            }
                        }

                        @Override
                        public void onUnRegister(int i, String s, String s1) {

                        }

                        @Override
                        public void onGetPushStatus(int i, int i1) {

                        }

                        @Override
                        public void onGetNotificationStatus(int i, int i1) {

                        }

                        @Override
                        public void onSetPushTime(int i, String s) {

                        }

                        @Override
                        public void onError(int i, String s, String s1, String s2) {

                        }
                    });
        }
        /**
         * 小米 厂商代码初始化
         */
        if (BrandUtil.isBrandXiaoMi()) {
            // The Xiaomi registration result is not observed here; the app id and key are read
            // through the application context rather than the passed context.
            AppMiPushRegister.register(context, AppSystemHelper.getAppMetaData(App.getContext(), "XM_PUSH_APPID"), AppSystemHelper.getAppMetaData(App.getContext(), "XM_PUSH_APPKEY"));
        }
        if (BrandUtil.isBrandHonor()) {
            XLog.e("注册荣耀");
            HonorPushClient.getInstance().init(App.getContext(), true);
            // Both outcomes of the Honor token request are only logged.
            HonorPushClient.getInstance().getPushToken(new HonorPushCallback<String>() {
                @Override
                public void onSuccess(String token) {
                    XLog.e("荣耀");
                }

                @Override
                public void onFailure(int code, String errorString) {
                    XLog.e("荣耀" + code + errorString);
                }
            });
        }

    }

    /**
     * 解析推送数据
     *
     * @param context
     * @param bundle
     */
    public static void parseAppPushData(Context context, Bundle bundle) {
        // A null bundle leaves the stored push data untouched.
        if (null == bundle) return;
        // The brand checks below are independent ifs, so the last one that matches sets extData.
        // With no match, extData stays empty and nothing is stored.
        String extData = "";

        // Huawei and Honor put the payload in "ext". The cast expects a String or null; a value of
        // another type throws ClassCastException.
        if (BrandUtil.isBrandHuawei()) {
            extData = (String) bundle.get("ext"); // 华为推送拿到额外的参数
        }
        if (BrandUtil.isBrandHonor()) {
            extData = (String) bundle.get("ext"); // 荣耀推送拿到额外的参数
        }
        if (BrandUtil.isBrandVivo()) {
            extData = bundle.getString("ext");
        }

        // Oppo delivers the action and the payload separately, so they are rebuilt into one
        // AppPush and serialised back. This gives extData the same shape that the common parse
        // below expects. For example, action "chat" and an ext holding TIMOfflineParams JSON
        // become one AppPush JSON that carries both.
        if (BrandUtil.isBrandOppo()) {
            String action = bundle.getString("action");
            extData = bundle.getString("ext");

            // With an empty ext, the action alone is dropped and extData stays empty, so nothing
            // is stored.
            if (!AppTextHelper.isEmpty(extData)) {
                AppPush appPush = new AppPush();

                appPush.setAction(action);
                appPush.setExt(GsonConvert.fromJson(extData, TIMOfflineParams.class));

                extData = GsonConvert.toJson(appPush);
            }
        }

        if (BrandUtil.isBrandXiaoMi()) {
            // Xiaomi passes the whole MiPushMessage, serialised under "key_message"; the payload
            // is the "ext" entry of its extra map.
            MiPushMessage miPushMessage = (MiPushMessage) bundle.getSerializable("key_message");
            if (null != miPushMessage) {
                extData = miPushMessage.getExtra().get("ext");
            }
        }

        // From here every brand follows the same path: parse as AppPush of TIMOfflineParams, build
        // a UMPushCustom, and store it.
        if (!AppTextHelper.isEmpty(extData)) {
            AppPush<TIMOfflineParams> appPush = GsonConvert.fromJson(extData, new TypeToken<AppPush<TIMOfflineParams>>() {
            }.getType());

            // A payload that parses to null, or that has no action, is ignored.
            if (null != appPush && null != appPush.getAction()) {
                UMPushCustom umPushCustom = new UMPushCustom();

                umPushCustom.setAction(appPush.getAction());

                // Only the chat id, chat name and url are carried over from the offline params
                // into IMXgParams.
                IMXgParams imXgParams = new IMXgParams();
                imXgParams.setToUserid(appPush.getExt().getChatId());
                imXgParams.setToUsername(appPush.getExt().getChatName());
                imXgParams.setUrl(appPush.getExt().getUrl());

                // ExtObject holds IMXgParams as a JSON string nested inside the outer UMPushCustom
                // JSON, so a reader has to decode it twice.
                umPushCustom.setExtObject(GsonConvert.toJson(imXgParams));
                AppConfig.setAppUMPushData(GsonConvert.toJson(umPushCustom));
            }
        }
    }

    /**
     * 创建Oppo 推送渠道
     *
     * @param context
     */
    public static void createNotificationChannel(Context context) {
        // 创建NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // NotificationChannel exists only from API 26, hence the version guard; on older
            // versions nothing is created. Creating a channel again with an existing id does not
            // change its importance.
            NotificationChannel notificationChannel = new NotificationChannel("101", "IM推送", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("IM推送");
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

}
