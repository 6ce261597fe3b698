// Replacement for XXPermissions 13-16 (IPermissionInterceptor), written for this project.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

/**
 * Steps of a permission request that an app may take over (e.g. to explain a permission before
 * asking, or to point to the settings after a denial). Each default does the plain step.
 */
public interface IPermissionInterceptor {
    /** Asks the system for the permissions that are not granted yet. */
    default void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        PermissionFragment.launch(activity, allPermissions, this, callback);
    }

    /** Some or all permissions are granted. */
    default void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                          boolean allGranted, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onGranted(grantedPermissions, allGranted);
        }
    }

    /** Some permissions are denied; doNotAskAgain when the system will not ask for one of them again. */
    default void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                         boolean doNotAskAgain, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }
    }

    /** The request is over; skipRequest when nothing had to be asked. */
    default void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest,
                                         OnPermissionCallback callback) {
    }
}
