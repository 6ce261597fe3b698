/*
 * Reacts to an update check that found a new version. If the APK is already downloaded, it opens
 * the update dialog at once. Otherwise it starts a download and opens the dialog when the download
 * reports a foreground install. An optional, Wi-Fi-only update gets neither a download nor a
 * dialog while off Wi-Fi. hasNewApp is final, so subclasses can change only showDialog.
 */
package cn.zennovik.activity.component;

import android.content.Context;
import android.content.Intent;

import cn.stzp.framework.widget.update.UpdateAppBean;
import cn.stzp.framework.widget.update.UpdateAppManager;
import cn.stzp.framework.widget.update.UpdateCallback;
import cn.stzp.framework.widget.update.service.DownloadService;
import cn.stzp.framework.widget.update.utils.AppUpdateUtils;

import java.io.File;

public class AppUpdateCallback extends UpdateCallback {
    @Override
    protected final void hasNewApp(UpdateAppBean updateApp, final UpdateAppManager updateAppManager) {
        // This runs before either branch, so the manager's data is filled in before the dialog or
        // the download uses it.
        updateAppManager.fillUpdateAppData().dismissNotificationProgress(true);
        //在已下载的情况下直接弹出升级提示对话框
        if (AppUpdateUtils.isDownloadedApk(updateApp)) {
            File apkFile = AppUpdateUtils.getDownloadApkFile(updateApp);
            showDialog(updateApp, updateAppManager, apkFile);
            return;
        }

        // A compulsory update always downloads. An optional one marked Wi-Fi-only is left alone on
        // other networks. For example, with isCompulsory false, isOnlyWifi true and mobile data,
        // the empty branch runs and nothing happens.
        if (!updateApp.isCompulsory && updateApp.isOnlyWifi() && !AppUpdateUtils.isWifi(updateAppManager.getContext())) {

        } else {
            updateAppManager.download(new DownloadService.DownloadCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void setMax(long total) {

                }

                @Override
                public void onProgress(float progress, long total) {
                }

                @Override
                public Intent onInstallAppAndAppOnBackground(Context context, File file) {
                    // The background-install case gets no intent from this callback.
                    return null;
                }

                @Override
                public void onError(String msg) {

                }

                @Override
                public void onInstallAppAndAppOnForeground(File file) {
                    // Only this callback acts. It shows the manager's dialog rather than
                    // installing the file directly.
                    updateAppManager.showDialogFragment();
                }
            });
        }
    }


    /**
     * This hook is reached only when the APK is already on disk. This version shows the manager's
     * dialog fragment, and subclasses override it to do more.
     */
    @SuppressWarnings("ConstantConditions")
    protected void showDialog(UpdateAppBean newApp, UpdateAppManager updateAppManager, File downloadApkFile) {

        updateAppManager.showDialogFragment();
    }
}
