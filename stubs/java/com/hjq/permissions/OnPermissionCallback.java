// Replacement for XXPermissions 13-16 (OnPermissionCallback), written for this project.
package com.hjq.permissions;

import java.util.List;

/** The result of a permission request. */
public interface OnPermissionCallback {
    /**
     * @param permissions the permissions that are granted
     * @param all         whether every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the permissions that are denied
     * @param never       whether one of them was denied for good ("don't ask again")
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
