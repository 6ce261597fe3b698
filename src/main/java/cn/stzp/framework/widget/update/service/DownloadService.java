package cn.stzp.framework.widget.update.service;

import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * Holds the callback of a package download (UpdateAppManager.download). Downloading and installing
 * a package is a device action; here UpdateAppManager reports it instead of running a service.
 */
public final class DownloadService {

    private DownloadService() {
    }

    public interface DownloadCallback {
        void onStart();

        void setMax(long total);

        void onProgress(float progress, long total);

        /** Downloaded while the app is in the background: the intent of the install notification. */
        Intent onInstallAppAndAppOnBackground(Context context, File file);

        void onError(String msg);

        /** Downloaded while the app is in the foreground. */
        void onInstallAppAndAppOnForeground(File file);
    }
}
