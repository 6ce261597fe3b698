// Replacement for XXPermissions 13-16 (XXPermissions), written for this project.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission requests: XXPermissions.with(context).permission(...).interceptor(...).request(callback).
 * Permissions already granted are reported at once; the others are asked of the system through
 * the activity, and the callback hears which were granted and which denied.
 */
public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor steps = interceptor != null ? interceptor : new IPermissionInterceptor() {
        };
        List<String> all = new ArrayList<>(permissions);
        Activity activity = findActivity(context);
        if (all.isEmpty() || deniedOf(context, all).isEmpty()) {
            steps.grantedPermissionRequest(activity, all, all, true, callback);
            steps.finishPermissionRequest(activity, all, true, callback);
            return;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            // Nothing can be asked without a live activity: the missing permissions stay denied.
            report(activity, all, steps, callback, false);
            steps.finishPermissionRequest(activity, all, true, callback);
            return;
        }
        steps.launchPermissionRequest(activity, all, callback);
    }

    /** Reports the current state of all permissions: denied ones first, then the granted ones. */
    static void report(Activity activity, List<String> all, IPermissionInterceptor steps,
                       OnPermissionCallback callback, boolean doNotAskAgain) {
        List<String> denied = deniedOf(activity, all);
        if (denied.isEmpty()) {
            steps.grantedPermissionRequest(activity, all, all, true, callback);
            return;
        }
        steps.deniedPermissionRequest(activity, all, denied, doNotAskAgain, callback);
        List<String> granted = new ArrayList<>(all);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            steps.grantedPermissionRequest(activity, all, granted, false, callback);
        }
    }

    static List<String> deniedOf(Context context, List<String> permissions) {
        if (context == null) {
            return new ArrayList<>(permissions);
        }
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    static boolean isSpecial(String permission) {
        return Permission.REQUEST_INSTALL_PACKAGES.equals(permission);
    }

    static boolean isGranted(Context context, String permission) {
        if (Permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }


    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
