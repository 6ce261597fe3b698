// Stand-in for TUIKit's core (app-modified source, not available here): the IM login of the kit, over the local IM
// cloud (com.tencent.imsdk.v2.LocalIMCloud): login state and the login listener (kicked offline, signature expired).
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.LocalIMCloud;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;

public class TUILogin {
    private TUILogin() {
    }

    /** Sets the kit up; listener hears of a kick-off or an expired signature. */
    public static boolean init(Context context, int sdkAppId, V2TIMSDKConfig config, final TUILoginListener listener) {
        if (listener != null) {
            LocalIMCloud.addSDKListener(new V2TIMSDKListener() {
                @Override
                public void onKickedOffline() {
                    listener.onKickedOffline();
                }

                @Override
                public void onUserSigExpired() {
                    listener.onUserSigExpired();
                }
            });
        }
        return true;
    }

    /** As the kit does: the IM SDK's login, which the IM cloud refuses for a signature not issued for userId. */
    public static void login(String userId, String userSig, final V2TIMCallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, callback);
    }

    public static void logout(final V2TIMCallback callback) {
        LocalIMCloud.logout();
        if (callback != null) LocalIMCloud.post(callback::onSuccess);
    }

    public static String getLoginUser() {
        return LocalIMCloud.getLoginUser();
    }

    public static boolean isUserLogined() {
        return LocalIMCloud.getLoginUser() != null;
    }
}
