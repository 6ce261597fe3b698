// Host stand-in (Robolectric shadow) for the served IM SDK's manager: its login and listener calls go to the local
// IM cloud (com.tencent.imsdk.v2.LocalIMCloud) instead of the SDK's natives and Tencent's cloud; as that cloud, the
// login refuses a user signature that the app's server did not issue for the user.
package cn.zennovik.server.cloud;

import android.content.Context;

import com.tencent.imsdk.v2.LocalIMCloud;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.tencent.imsdk.v2.V2TIMManagerImpl", isInAndroidSdk = false)
public class ShadowV2TIMManagerImpl {
    @Implementation
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        LocalIMCloud.addSDKListener(listener);
        return true;
    }

    @Implementation
    public void unInitSDK() {
    }

    /** Tencent's error code for a user signature that is not valid for the user. */
    private static final int ERR_USER_SIG_INVALID = 70003;

    /** The signature the IM cloud takes for userID: the one the app's server (AccountEndpoints) issues at login. */
    public static String userSig(String userID) {
        return "sig-" + userID;
    }

    @Implementation
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!userSig(userID).equals(userSig)) {
            if (callback != null) LocalIMCloud.post(() -> callback.onError(ERR_USER_SIG_INVALID, "userSig is invalid"));
            return;
        }
        LocalIMCloud.login(userID);
        if (callback != null) LocalIMCloud.post(callback::onSuccess);
    }

    @Implementation
    public void logout(V2TIMCallback callback) {
        LocalIMCloud.logout();
        if (callback != null) LocalIMCloud.post(callback::onSuccess);
    }

    @Implementation
    public String getLoginUser() {
        return LocalIMCloud.getLoginUser();
    }

    @Implementation
    public int getLoginStatus() {
        return LocalIMCloud.getLoginUser() == null ? V2TIMManager.V2TIM_STATUS_LOGOUT : V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    @Implementation
    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        LocalIMCloud.addSimpleMsgListener(listener);
    }

    @Implementation
    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        LocalIMCloud.removeSimpleMsgListener(listener);
    }
}
