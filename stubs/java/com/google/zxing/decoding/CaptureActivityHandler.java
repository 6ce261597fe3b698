// Stand-in for the ZXing scan screen's CaptureActivityHandler (camera-bound code copied by apps, not in ZXing core), written for this project.
package com.google.zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;

import java.util.Vector;

/**
 * Would run the preview-frame decode loop of an open camera; CameraManager opens none, so there are no frames
 * and this handler only exists until quitSynchronously.
 */
public final class CaptureActivityHandler extends Handler {
    public CaptureActivityHandler(Activity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
    }

    public void quitSynchronously() {
        removeCallbacksAndMessages(null);
    }
}
