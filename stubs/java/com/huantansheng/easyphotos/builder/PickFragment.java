// Replacement for EasyPhotos 3.x's result-receiving fragment, written for this project.
package com.huantansheng.easyphotos.builder;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A view-less fragment that starts the picker (or camera) intent for its activity, turns the answer into
 * Photos off the main thread and reports them to the SelectCallback on the main thread, then removes itself.
 */
public final class PickFragment extends Fragment {
    private AlbumBuilder mBuilder;
    private SelectCallback mCallback;
    private boolean mStarted;

    private final ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    deliver(result.getResultCode(), result.getData());
                }
            });

    static void launch(FragmentActivity activity, AlbumBuilder builder, SelectCallback callback) {
        PickFragment fragment = new PickFragment();
        fragment.mBuilder = builder;
        fragment.mCallback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mStarted) {
            return;
        }
        mStarted = true;
        if (mCallback == null) {
            // Made again by the system after the activity was recreated: the request is gone.
            remove();
            return;
        }
        try {
            mLauncher.launch(mBuilder.pickIntent(requireContext()));
        } catch (IOException | ActivityNotFoundException e) {
            Log.w("EasyPhotos", "cannot pick: " + e);
            remove();
            mCallback.onCancel();
        }
    }

    private void deliver(final int resultCode, final Intent data) {
        final SelectCallback callback = mCallback;
        final AlbumBuilder builder = mBuilder;
        final Context context = requireContext().getApplicationContext();
        remove();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Photo> photos = builder.photos(context, resultCode, data);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (photos.isEmpty()) {
                            callback.onCancel();
                        } else {
                            callback.onResult(photos, false);
                        }
                    }
                });
            }
        }, "easyphotos-result").start();
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
