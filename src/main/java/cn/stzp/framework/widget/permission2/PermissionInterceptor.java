/*
 * Handles a refused runtime permission for the permissions library. The caller's callback hears
 * the refusal first; the refused permissions are then turned into readable names for the user.
 * While the system may still ask again, or when the activity is closing or gone, a toast is shown;
 * otherwise a dialog offers to open the app's details page in system settings.
 */
package cn.stzp.framework.widget.permission2;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;

import java.util.ArrayList;
import java.util.List;

import cn.stzp.framework.utils.AppToastHelper;

/**
 * The app's handling of a refused permission: the caller hears the refusal, and the user is told
 * which permission is missing — in a toast, or, when the system will not ask again, in a dialog
 * that leads to the app's settings page.
 */
public class PermissionInterceptor implements IPermissionInterceptor {

    @Override
    public void deniedPermissionRequest(final Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                        boolean doNotAskAgain, OnPermissionCallback callback) {
        // Runs before any message and on both branches, so a non-null callback learns of the
        // refusal even when no dialog can be shown.
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }
        String names = names(deniedPermissions);
        // A dialog needs a live activity; a finishing or destroyed one falls back to the toast, as
        // does a refusal the system can still ask about again.
        if (!doNotAskAgain || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            AppToastHelper.error(String.format("授权失败，请允许%s权限", names));
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("授权提醒")
                .setMessage(String.format("获取权限失败，请在设置中手动授予%s权限", names))
                .setPositiveButton("前往授权", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Readable names of the permissions, e.g. "相机、存储". */
    private static String names(List<String> permissions) {
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            String name;
            switch (permission) {
                case Manifest.permission.CAMERA:
                    name = "相机";
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    name = "麦克风";
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    name = "定位";
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    name = "存储";
                    break;
                case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                    name = "安装应用";
                    break;
                default:
                    // Unknown permissions use the text after the last dot, e.g.
                    // android.permission.READ_CONTACTS gives READ_CONTACTS.
                    name = permission.substring(permission.lastIndexOf('.') + 1);
            }
            // Permissions with one label, such as fine and coarse location, appear once, in
            // first-seen order.
            if (!names.contains(name)) names.add(name);
        }
        return TextUtils.join("、", names);
    }
}
