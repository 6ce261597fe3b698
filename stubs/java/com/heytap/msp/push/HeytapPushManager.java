// Stand-in for the OPPO (Heytap) push SDK (not available here): the device reports no push support; a register
// call anyway answers with an error and no register id.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    /** Code reported when push is not supported on this device. */
    public static final int CODE_NOT_SUPPORTED = -2;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) callback.onError(CODE_NOT_SUPPORTED, "push not supported", context.getPackageName(), "");
    }
}
