// Stand-in for the ZXing scan screen's CameraManager (camera-bound code copied by apps, not in ZXing core), written for this project.
package com.google.zxing.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The camera is a device this stand-in does not drive: openDriver opens nothing and says so (IOException),
 * so no live preview or live scan runs and camera stays null. Pictures are scanned through ZXing core instead.
 */
public final class CameraManager {
    private static CameraManager sCameraManager;

    /** The open camera: always null here. */
    public Camera camera;

    private CameraManager() {
    }

    public static void init(Context context) {
        if (sCameraManager == null) {
            sCameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        return sCameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        Log.i("CameraManager", "stand-in: no camera is opened");
        throw new IOException("camera stand-in: no camera is opened");
    }

    public void closeDriver() {
        camera = null;
    }
}
