// Replacement for XXPermissions 13-16 (PermissionFragment), written for this project.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A view-less fragment that asks for permissions on behalf of an activity: first the special ones
 * (through their settings screen), then the runtime ones (through the system dialog, via
 * ActivityCompat.requestPermissions). When the answers are in, the interceptor hears which were
 * denied and which granted, and the fragment removes itself.
 */
public final class PermissionFragment extends Fragment {
    private List<String> allPermissions;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private boolean started;

    private final ActivityResultLauncher<Intent> specialLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    requestRuntime();
                }
            });

    private final ActivityResultLauncher<String[]> runtimeLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
                @Override
                public void onActivityResult(Map<String, Boolean> result) {
                    onRuntimeResult();
                }
            });

    /** Starts the request; an activity that cannot host fragments only gets the current state reported. */
    public static void launch(Activity activity, List<String> allPermissions, IPermissionInterceptor interceptor,
                              OnPermissionCallback callback) {
        if (!(activity instanceof FragmentActivity)) {
            XXPermissions.report(activity, allPermissions, interceptor, callback, false);
            interceptor.finishPermissionRequest(activity, allPermissions, true, callback);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.allPermissions = new ArrayList<>(allPermissions);
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, null).commitAllowingStateLoss();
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
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(requireActivity(), permission)) {
                specialLauncher.launch(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + requireActivity().getPackageName())));
                return;
            }
        }
        requestRuntime();
    }

    private void requestRuntime() {
        List<String> ask = new ArrayList<>();
        for (String permission : XXPermissions.deniedOf(requireActivity(), allPermissions)) {
            if (!XXPermissions.isSpecial(permission)) {
                ask.add(permission);
            }
        }
        if (ask.isEmpty()) {
            finish(false);
            return;
        }
        runtimeLauncher.launch(ask.toArray(new String[0]));
    }

    private void onRuntimeResult() {
        // A runtime permission the system will no longer ask for is denied for good.
        boolean never = false;
        Activity activity = requireActivity();
        for (String permission : XXPermissions.deniedOf(activity, allPermissions)) {
            if (!XXPermissions.isSpecial(permission) && !activity.shouldShowRequestPermissionRationale(permission)) {
                never = true;
            }
        }
        finish(never);
    }

    private void finish(boolean doNotAskAgain) {
        Activity activity = requireActivity();
        List<String> all = allPermissions;
        IPermissionInterceptor steps = interceptor;
        OnPermissionCallback cb = callback;
        detach();
        XXPermissions.report(activity, all, steps, cb, doNotAskAgain);
        steps.finishPermissionRequest(activity, all, false, cb);
    }

    private void detach() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
