/*
 * Reports whether the device has a connected active network, using a ConnectivityManager fetched
 * from the first Context passed and cached in a static field for later calls.
 */
package cn.zennovik.activity.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * This class provide some tools on network
 * 
 */
@Deprecated
public class NetUtils {
    private NetUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    private static ConnectivityManager connManager;

    private static void getConnManager(Context context) {
        if (connManager == null)
            connManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * judge whether the network is connected.
     *
     */
    public static boolean isNetConnected(Context context) {
        getConnManager(context);
        if (connManager != null) {
            NetworkInfo net = connManager.getActiveNetworkInfo();
            // Returns true only when an active network exists, reports connected, and has state
            // CONNECTED; in every other case, including when no manager could be obtained, the
            // result is false.
            if (net != null && net.isConnected()) {
                if (net.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

}
