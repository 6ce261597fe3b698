// Replacement for EasyPhotos 3.x's album screen, written for this project: a view-less step that starts the system picker.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Started for result by AlbumBuilder.start(requestCode): starts the picker (or camera), and finishes with
 * RESULT_OK and the Photos under AlbumBuilder.RESULT_PHOTOS, or RESULT_CANCELED when nothing was picked.
 */
public class EasyPhotosActivity extends Activity {
    private static final int REQUEST_PICK = 1;
    private AlbumBuilder mBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBuilder = AlbumBuilder.fromIntent(this, getIntent());
        try {
            startActivityForResult(mBuilder.pickIntent(this), REQUEST_PICK);
        } catch (IOException | ActivityNotFoundException e) {
            Log.w("EasyPhotos", "cannot pick: " + e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Photo> photos = mBuilder.photos(getApplicationContext(), resultCode, data);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (photos.isEmpty()) {
                            setResult(RESULT_CANCELED);
                        } else {
                            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(AlbumBuilder.RESULT_PHOTOS, photos));
                        }
                        finish();
                    }
                });
            }
        }, "easyphotos-result").start();
    }
}
