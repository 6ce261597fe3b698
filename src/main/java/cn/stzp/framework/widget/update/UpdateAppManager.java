/*
 * Runs an in-app update from check to download. checkNewApp sends the configured request through
 * OkGoUpdateHttpUtil and lets UpdateCallback.parseJson turn the reply into an UpdateAppBean. It
 * stores the bean in mUpdateApp and routes to hasNewApp or noNewApp. showDialogFragment reads that
 * stored bean, so it shows nothing until a check has stored one. Its positive button either
 * installs an already downloaded package through the install listener or calls download.
 * fillUpdateAppData runs before each use of the bean so its target path and Wi-Fi flag match this
 * manager's settings, which Builder fixes at build time.
 */
package cn.stzp.framework.widget.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.update.listener.AbsUpdateInstallListener;
import cn.stzp.framework.widget.update.service.DownloadService;
import cn.stzp.framework.widget.update.utils.AppUpdateUtils;

/**
 * Checks the update address for a newer version (checkNewApp), shows the update dialog
 * (showDialogFragment) and starts the package download (download). Built with {@link Builder}.
 */
public class UpdateAppManager {

    private static final String TAG = "UpdateAppManager";

    private final Activity mActivity;
    private final OkGoUpdateHttpUtil mHttpManager;
    private final String mUpdateUrl;
    private final int mTopPic;
    private final boolean mPost;
    private final boolean mOnlyWifi;
    private final Map<String, String> mParams;
    private final String mPacketName;
    private final String mTargetPath;
    private final AbsUpdateInstallListener mInstallListener;

    /**
     * The last bean parseJson returned, null or not. fillUpdateAppData completes it in place, so
     * hasNewApp, the dialog and download all work on this same object.
     */
    private UpdateAppBean mUpdateApp;

    private UpdateAppManager(Builder builder) {
        mActivity = builder.mActivity;
        mHttpManager = builder.mHttpManager;
        mUpdateUrl = builder.mUpdateUrl;
        mTopPic = builder.mTopPic;
        mPost = builder.mPost;
        mOnlyWifi = builder.mOnlyWifi;
        mParams = builder.mParams;
        mPacketName = builder.mPacketName;
        mTargetPath = builder.mTargetPath;
        mInstallListener = builder.mInstallListener;
    }

    public Context getContext() {
        return mActivity;
    }

    /**
     * Asks the update address (POST or GET with the params) and hands the JSON to
     * callback.parseJson: an update marked "Yes" goes to hasNewApp, anything else (no update,
     * unreadable answer, network error) to noNewApp.
     */
    public void checkNewApp(final UpdateCallback callback) {
        OkGoUpdateHttpUtil.Callback http = new OkGoUpdateHttpUtil.Callback() {
            @Override
            public void onResponse(String json) {
                UpdateAppBean updateApp;
                // parseJson may be overridden caller code. A RuntimeException from it, such as
                // Gson's JsonSyntaxException on a non-JSON body, becomes a noNewApp call instead
                // of escaping into the OkGo callback.
                try {
                    updateApp = callback.parseJson(json);
                } catch (RuntimeException e) {
                    callback.noNewApp("版本信息解析失败");
                    return;
                }
                // Stored even when null or not an update, so a later showDialogFragment reflects
                // this answer rather than an older one; with null it returns without showing.
                mUpdateApp = updateApp;
                if (updateApp != null && updateApp.isUpdate()) {
                    // Completed before hasNewApp, so the callback already receives the bean with
                    // its target path and Wi-Fi flag set.
                    fillUpdateAppData();
                    callback.hasNewApp(updateApp, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.noNewApp(error);
            }
        };
        // mParams is never null here: the Builder starts with an empty map and setParams replaces
        // null with one.
        if (mPost) {
            mHttpManager.asyncPost(mUpdateUrl, mParams, http);
        } else {
            mHttpManager.asyncGet(mUpdateUrl, mParams, http);
        }
    }

    /** The offered update completed with this manager's settings (where the package goes, Wi-Fi only). */
    public UpdateAppBean fillUpdateAppData() {
        // Creates an empty bean when no check has stored one, so download can be called on its
        // own; its version and URL are then null.
        if (mUpdateApp == null) mUpdateApp = new UpdateAppBean();
        String target = mTargetPath;
        // Without a configured path, the package goes to the activity's cache directory with a
        // trailing separator; e.g. cache dir /x/cache gives /x/cache/, to which getDownloadApkFile
        // appends app_<version>.apk.
        if (AppTextHelper.isEmpty(target) && mActivity != null) {
            target = mActivity.getCacheDir().getAbsolutePath() + File.separator;
        }
        mUpdateApp.setTargetPath(target).setOnlyWifi(mOnlyWifi);
        return mUpdateApp;
    }

    /**
     * The update dialog: the new version and its notes, "立即升级" and, unless the update is
     * compulsory, "以后再说". A package already downloaded is installed at once; otherwise the
     * download starts.
     */
    public void showDialogFragment() {
        // Skips an activity that is gone or finishing, and a manager whose check stored no bean.
        if (mActivity == null || mActivity.isFinishing() || mUpdateApp == null) return;
        final UpdateAppBean updateApp = fillUpdateAppData();
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16dp in pixels, e.g. 32px at density 2. It is used as side and top padding, and halved
        // (16px) above the notes.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mActivity.getResources().getDisplayMetrics()));
        // 0 means no header image was configured; valid resource ids are non-zero.
        if (mTopPic != 0) {
            ImageView top = new ImageView(mActivity);
            top.setImageResource(mTopPic);
            top.setAdjustViewBounds(true);
            content.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        TextView title = new TextView(mActivity);
        title.setText(String.format("是否升级到%s版本？", updateApp.getNewVersion()));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setPadding(padding, padding, padding, 0);
        content.addView(title);
        TextView log = new TextView(mActivity);
        log.setText(updateApp.getUpdateLog());
        log.setPadding(padding, padding / 2, padding, padding);
        content.addView(log);

        // A compulsory update makes the dialog non-cancelable and, below, gets no negative button,
        // so back presses and outside taps cannot close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setView(content)
                .setCancelable(!updateApp.isCompulsory)
                .setPositiveButton("立即升级", (dialog, which) -> {
                    File apk = AppUpdateUtils.getDownloadApkFile(updateApp);
                    // Installs directly only when the file exists, is non-empty and matches the
                    // MD5 if one is given, and an install listener is set. In any other case it
                    // falls through to download, even for a file that is present.
                    if (AppUpdateUtils.isDownloadedApk(updateApp) && mInstallListener != null) {
                        mInstallListener.installApp(mActivity, apk);
                        return;
                    }
                    // Start, max and progress are ignored. Errors are shown as a toast, and
                    // finished packages go to the install listener when one is set.
                    download(new DownloadService.DownloadCallback() {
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
                        public android.content.Intent onInstallAppAndAppOnBackground(Context context, File file) {
                            // Null when no install listener was configured.
                            return mInstallListener == null ? null : mInstallListener.getInstallIntent(context, file);
                        }

                        @Override
                        public void onError(String msg) {
                            AppToastHelper.show(msg);
                        }

                        @Override
                        public void onInstallAppAndAppOnForeground(File file) {
                            if (mInstallListener != null) mInstallListener.installApp(mActivity, file);
                        }
                    });
                });
        // A null listener lets the button just dismiss the dialog.
        if (!updateApp.isCompulsory) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    /**
     * Stand-in for the package download: fetching and installing an APK is a device action, so this
     * reports which package would be fetched (log and callback.onError) instead of doing it.
     */
    public void download(DownloadService.DownloadCallback callback) {
        // Filled first so the logged target file uses this manager's current path settings.
        UpdateAppBean updateApp = fillUpdateAppData();
        callback.onStart();
        String report = "新版本" + updateApp.getNewVersion() + "需在设备上下载安装：" + updateApp.getApkFileUrl();
        Log.i(TAG, report + " -> " + AppUpdateUtils.getDownloadApkFile(updateApp) + " (" + mPacketName + ")");
        // Reported through onError, so in the dialog flow this text appears to the user as a
        // toast.
        callback.onError(report);
    }

    public static class Builder {
        private Activity mActivity;
        private OkGoUpdateHttpUtil mHttpManager;
        private String mUpdateUrl;
        private int mTopPic;
        private boolean mPost;
        private boolean mOnlyWifi;
        /**
         * Starts as an empty map so a manager built without setParams still sends a non-null map.
         */
        private Map<String, String> mParams = new HashMap<>();
        private String mPacketName;
        private String mTargetPath;
        private AbsUpdateInstallListener mInstallListener;

        public Builder setActivity(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder setHttpManager(OkGoUpdateHttpUtil httpManager) {
            mHttpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            mUpdateUrl = updateUrl;
            return this;
        }

        public Builder setTopPic(int topPic) {
            mTopPic = topPic;
            return this;
        }

        public Builder setPost(boolean post) {
            mPost = post;
            return this;
        }

        /** Offer optional updates only on Wi-Fi. */
        public Builder setOnlyWifi() {
            // Only stored and copied into each bean as onlyWifi by fillUpdateAppData; this class
            // itself does not read the network type.
            mOnlyWifi = true;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            // Keeps the caller's map object itself, so later changes to it show up in later
            // requests.
            mParams = params == null ? new HashMap<>() : params;
            return this;
        }

        public Builder setPacketName(String packetName) {
            mPacketName = packetName;
            return this;
        }

        public Builder setTargetPath(String targetPath) {
            mTargetPath = targetPath;
            return this;
        }

        public Builder setIUpdateInstallListener(AbsUpdateInstallListener listener) {
            mInstallListener = listener;
            return this;
        }

        /** Needs the activity, the http manager and the update address. */
        public UpdateAppManager build() {
            // Fails fast at build time; an empty update url counts as missing, as does a null one.
            if (mActivity == null || mHttpManager == null || AppTextHelper.isEmpty(mUpdateUrl)) {
                throw new IllegalStateException("UpdateAppManager needs an activity, an http manager and an update url");
            }
            return new UpdateAppManager(this);
        }
    }
}
