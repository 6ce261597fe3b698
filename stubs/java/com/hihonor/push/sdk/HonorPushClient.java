// Stand-in for the Honor push SDK (not available here): no push service, so a token request fails.
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {
    /** Code reported when push is not supported on this device. */
    public static final int CODE_NOT_SUPPORTED = 8001002;

    private static final HonorPushClient INSTANCE = new HonorPushClient();

    private HonorPushClient() {
    }

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean autoInit) {
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        if (callback != null) callback.onFailure(CODE_NOT_SUPPORTED, "push not supported");
    }
}
