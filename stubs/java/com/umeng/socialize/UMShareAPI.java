// Stand-in for Umeng Share (not available here). A platform counts as installed when its client app is installed
// (package manager); none is on this machine, so the app's own isInstall checks report "not installed". Share and
// user-info requests report onStart, then onError (client not installed) or onCancel (nothing can come back from
// a client here), on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI sInstance;
    private final Context mContext;
    UMShareConfig mConfig = new UMShareConfig();

    private UMShareAPI(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new UMShareAPI(context);
        }
        return sInstance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return isClientInstalled(activity, platform);
    }

    static boolean isClientInstalled(Context context, SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(platform.getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void setShareConfig(UMShareConfig config) {
        mConfig = config;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) return;
        final boolean installed = isClientInstalled(activity, platform);
        post(() -> {
            listener.onStart(platform);
            if (installed) {
                listener.onCancel(platform, 0);
            } else {
                listener.onError(platform, 0, new Throwable(notInstalled(platform)));
            }
        });
    }

    static String notInstalled(SHARE_MEDIA platform) {
        return "没有安装应用: " + platform.name();
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
