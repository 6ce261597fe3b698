/*
 * Thin wrappers over the Xiaomi push client that register with an app id and key, or unregister,
 * swallowing any Throwable so that a missing or failing SDK never reaches the caller.
 */
package cn.zennovik.activity.ui.tim.thirdpush;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 小米推送注册
 */
public class AppMiPushRegister {

    /**
     * 注册小米推送
     *
     * @param context 上下文
     * @param appId   appId
     * @param appKey  appKey
     */
    public static void register(Context context, String appId, String appKey) {
        try{
            MiPushClient.registerPush(context, appId, appKey);
        } catch (Throwable e) {}
    }

    public static void unregister(Context context) {
        try{
            MiPushClient.unregisterPush(context);
        } catch (Throwable e) {}
    }
}
