package cn.stzp.thirdparty.widget.charting.utils;

import android.os.Build;

/**
 * Helpers of the chart package.
 */
public final class Utils {

    private Utils() {
    }

    /** The Android API level the app runs on. */
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
