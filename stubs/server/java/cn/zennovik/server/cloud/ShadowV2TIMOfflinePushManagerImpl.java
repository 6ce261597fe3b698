// Host stand-in (Robolectric shadow) for the served IM SDK's offline push settings: there is no push service here,
// so there is nothing to configure; the call reports success.
package cn.zennovik.server.cloud;

import com.tencent.imsdk.v2.LocalIMCloud;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.tencent.imsdk.v2.V2TIMOfflinePushManagerImpl", isInAndroidSdk = false)
public class ShadowV2TIMOfflinePushManagerImpl {
    @Implementation
    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        if (callback != null) LocalIMCloud.post(callback::onSuccess);
    }
}
