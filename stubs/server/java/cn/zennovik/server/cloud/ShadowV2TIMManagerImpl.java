// Host stand-in (Robolectric shadow) for the served IM SDK's manager: its login and listener calls go to the local
// IM cloud (com.tencent.imsdk.v2.LocalIMCloud) instead of the SDK's natives and Tencent's cloud.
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

    @Implementation
    public void login(String userID, String userSig, V2TIMCallback callback) {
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
