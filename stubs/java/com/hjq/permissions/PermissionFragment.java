// Replacement for XXPermissions 13-16 (PermissionFragment), written for this project.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * A view-less fragment that asks for permissions on behalf of an activity: first the special ones
 * (through their settings screen), then the runtime ones (through the system dialog). When the
 * answers are in, the interceptor hears which were denied and which granted, and the fragment
 * removes itself.
 */
@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    private static final int REQUEST_SPECIAL = 1;
    private static final int REQUEST_RUNTIME = 2;

    private List<String> allPermissions;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private boolean started;

    public static void launch(Activity activity, List<String> allPermissions, IPermissionInterceptor interceptor,
                              OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.allPermissions = new ArrayList<>(allPermissions);
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
        activity.getFragmentManager().executePendingTransactions();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started) {
            return;
        }
        started = true;
        if (callback == null || allPermissions == null) {
            // Made again by the system after the activity was recreated: the request is gone.
            detach();
            return;
        }
        requestSpecial();
    }

    private void requestSpecial() {
        for (String permission : allPermissions) {
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(getActivity(), permission)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + getActivity().getPackageName()));
                startActivityForResult(intent, REQUEST_SPECIAL);
                return;
            }
        }
        requestRuntime();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SPECIAL) {
            requestRuntime();
        }
    }

    private void requestRuntime() {
        List<String> ask = new ArrayList<>();
        for (String permission : XXPermissions.deniedOf(getActivity(), allPermissions)) {
            if (!XXPermissions.isSpecial(permission)) {
                ask.add(permission);
            }
        }
        if (ask.isEmpty()) {
            finish(false);
            return;
        }
        requestPermissions(ask.toArray(new String[0]), REQUEST_RUNTIME);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_RUNTIME) {
            return;
        }
        // A runtime permission the system will no longer ask for is denied for good.
        boolean never = false;
        Activity activity = getActivity();
        for (String permission : XXPermissions.deniedOf(activity, allPermissions)) {
            if (!XXPermissions.isSpecial(permission) && !activity.shouldShowRequestPermissionRationale(permission)) {
                never = true;
            }
        }
        finish(never);
    }

    private void finish(boolean doNotAskAgain) {
        Activity activity = getActivity();
        List<String> all = allPermissions;
        IPermissionInterceptor steps = interceptor;
        OnPermissionCallback cb = callback;
        detach();
        XXPermissions.report(activity, all, steps, cb, doNotAskAgain);
        steps.finishPermissionRequest(activity, all, false, cb);
    }

    private void detach() {
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
