/*
 * Reports whether a network connection is up and finds the device's IPv4 address. getIPAddress
 * checks the connection first, then walks the network interfaces.
 */
package cn.stzp.framework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class AppNetHelper {

    /** Whether a network connection is up. */
    @SuppressWarnings("deprecation")
    public static boolean hasNetwork(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no active network, so the method returns false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The device's first non-loopback IPv4 address, "" when it has none (sent as the client Ip of requests). */
    public static String getIPAddress(Context context) {
        // Offline, no interfaces are scanned.
        if (!hasNetwork(context)) return "";
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Loopback and IPv6 addresses are skipped; the first match in interface order
                    // is returned.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // A SocketException or NullPointerException while listing gives "", the same as
            // finding no address.
            return "";
        }
        return "";
    }
}
