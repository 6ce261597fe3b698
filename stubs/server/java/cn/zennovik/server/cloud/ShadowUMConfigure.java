// Host stand-in (Robolectric shadow) for the served Umeng common SDK's start-up: Umeng's statistics / push cloud is
// not here, so pre-init and init start nothing (no background senders, no traffic to outside hosts).
package cn.zennovik.server.cloud;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.umeng.commonsdk.UMConfigure", isInAndroidSdk = false)
public class ShadowUMConfigure {
    @Implementation
    public static void preInit(Context context, String appKey, String channel) {
    }

    @Implementation
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
