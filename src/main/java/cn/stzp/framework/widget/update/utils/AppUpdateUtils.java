/*
 * Helpers for the update package. getDownloadApkFile derives the file from the bean's target path
 * and version. isDownloadedApk checks that file by size and, when the bean carries an MD5, by a
 * streamed MD5 digest. isWifi reads the type of the active network.
 */
package cn.stzp.framework.widget.update.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.widget.update.UpdateAppBean;

public class AppUpdateUtils {

    /** Where the package of this update is (or would be) stored: the target dir + "app_" + version + ".apk". */
    public static File getDownloadApkFile(UpdateAppBean updateApp) {
        // Normalises a missing target path before building the File; e.g. path /x/cache/ and
        // version 1.2.0 give /x/cache/app_1.2.0.apk.
        String dir = AppTextHelper.isEmpty(updateApp.getTargetPath()) ? "" : updateApp.getTargetPath();
        return new File(dir, "app_" + updateApp.getNewVersion() + ".apk");
    }

    /** Whether the package is already there, and matches the update's MD5 when it has one. */
    public static boolean isDownloadedApk(UpdateAppBean updateApp) {
        File file = getDownloadApkFile(updateApp);
        // A missing, non-regular or zero-length file counts as not downloaded.
        if (!file.isFile() || file.length() == 0) return false;
        String md5 = updateApp.getMd5();
        // No expected MD5 means existence is enough. md5 returns an empty string on a read error,
        // which never equals a non-empty expected digest, so such a file counts as not downloaded.
        return AppTextHelper.isEmpty(md5) || md5.equalsIgnoreCase(md5(file));
    }

    @SuppressWarnings("deprecation")
    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // False with no active network, a disconnected one, or any type other than Wi-Fi.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) digest.update(buffer, 0, n);
            StringBuilder hex = new StringBuilder();
            // Each digest byte becomes two lowercase hex digits, giving 32 characters; the
            // comparison above ignores case.
            for (byte b : digest.digest()) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (IOException | java.security.NoSuchAlgorithmException e) {
            return "";
        }
    }
}
