/*
 * Builds an UpdateAppManager for one Activity and runs an update check, choosing between two
 * servers by AppConfig.getDebugMode(). In debug mode it posts key and build-version parameters to
 * a hosted check URL and maps a PgyAppUpdateInfo reply, where the server decides whether an update
 * exists. Otherwise it posts app type, channel and version code to UrlHelper.CHECKUPDATE and asks
 * for Wi-Fi-only downloads. In that case it maps an AppUpdateInfo reply, comparing versions on the
 * device and passing along the compulsory flag and MD5. Both paths keep APKs in the app cache
 * directory and install through AppUpdateInstallListener.
 */
package cn.zennovik.activity.component;

import android.app.Activity;

import androidx.lifecycle.LifecycleObserver;

import cn.zennovik.activity.App;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.UrlHelper;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.gson.GsonConvert;
import cn.stzp.framework.widget.update.AppUpdateInfo;
import cn.stzp.framework.widget.update.OkGoUpdateHttpUtil;
import cn.stzp.framework.widget.update.PgyAppUpdateInfo;
import cn.stzp.framework.widget.update.UpdateAppBean;
import cn.stzp.framework.widget.update.UpdateAppManager;
import cn.stzp.framework.widget.update.UpdateCallback;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AppUpdateCompoent implements LifecycleObserver {
    /**
     * Set once in the constructor. It serves as the manager's activity and as the source of
     * manifest metadata, package name and version lookups.
     */
    Activity mActivity;

    public AppUpdateCompoent(Activity activity) {
        mActivity = activity;
    }

    /**
     * Null until start runs. Each call to start builds a fresh manager and overwrites the previous
     * one.
     */
    UpdateAppManager mUpdateAppManager;

    /**
     * Debug mode ignores showNoNewApp. In the release path, false selects the callback that also
     * toasts a latest-version message when no update is found, while true selects one that only
     * calls the base noNewApp.
     */
    public void start(boolean showNoNewApp) {
        if (AppConfig.getDebugMode()) {
            Map<String, String> updateParams = new HashMap();
            // Both values are read from manifest metadata under the keys shown, and buildVersion
            // is the version name, not the version code.
            updateParams.put("_api_key", AppSystemHelper.getAppMetaData(mActivity, "PGY_APP_ID"));
            updateParams.put("appKey", AppSystemHelper.getAppMetaData(mActivity, "PGY_ID"));
            updateParams.put("buildVersion", AppSystemHelper.getVersionName(mActivity));

            // Unlike the release path, setOnlyWifi is not called here.
            mUpdateAppManager = new UpdateAppManager.Builder()
                    //必须设置，当前Activity
                    .setActivity(mActivity)
                    //必须设置，实现httpManager接口的对象
                    .setHttpManager(new OkGoUpdateHttpUtil())
                    //必须设置，更新地址
                    .setUpdateUrl("https://www.pgyer.com/apiv2/app/check")
                    //全部自定义，此处代码可全部删除
                    .setTopPic(R.drawable.lib_update_app_top_bg)

                    .setPost(true)
                    .setParams(updateParams)
                    .setPacketName(AppSystemHelper.getAppPacketName(mActivity))
                    .setTargetPath(getAppMediaDirPath())
                    .setIUpdateInstallListener(new AppUpdateInstallListener())
                    .build();
            mUpdateAppManager.checkNewApp(new UpdateCallback() {
                /**
                 * 解析json,自定义协议
                 *
                 * @param json 服务器返回的json
                 * @return UpdateAppBean
                 */
                @Override
                protected UpdateAppBean parseJson(String json) {
                    UpdateAppBean updateAppBean = new UpdateAppBean();
                    AppResponse<PgyAppUpdateInfo> response = GsonConvert.fromJson(json, new TypeToken<AppResponse<PgyAppUpdateInfo>>() {
                    }.getType());
                    // A null response or null data leaves the bean empty. Unlike the release
                    // parsers, this path does not check the response's success code.
                    if (response != null && response.getData() != null) {
                        PgyAppUpdateInfo appUpdateInfo = response.getData();
                        // The update flag copies the server's isBuildHaveNewVersion as "Yes" or
                        // "No". A null description becomes the text null through String.format.
                        updateAppBean
                                //（必须）是否更新Yes,No
                                .setUpdate(appUpdateInfo.isBuildHaveNewVersion() ? "Yes" : "No")
                                //（必须）新版本号，
                                .setNewVersion(appUpdateInfo.getBuildVersion())
                                //（必须）下载地址
                                .setApkFileUrl(appUpdateInfo.getDownloadURL())
                                //（必须）更新内容
                                .setUpdateLog(String.format("%s", appUpdateInfo.getBuildUpdateDescription()));
                    }
                    return updateAppBean;
                }

                @Override
                protected void noNewApp(String error) {
                    // Only the base behavior runs, with no extra message in debug mode.
                    super.noNewApp(error);
                }
            });
        } else {
            Map<String, String> updateParams = new HashMap();
            // AppType is a fixed "4". Channel comes from AppConfig, and VersionCode is the
            // installed integer version code as a string.
            updateParams.put("AppType", "4");
            updateParams.put("Channel", AppConfig.getAppChannel());
            updateParams.put("VersionCode", String.valueOf(AppSystemHelper.getVersionCode(mActivity)));
            // The builder matches the debug one except for the check URL, the parameters and the
            // added setOnlyWifi().
            mUpdateAppManager = new UpdateAppManager.Builder()
                    //必须设置，当前Activity
                    .setActivity(mActivity)
                    //必须设置，实现httpManager接口的对象
                    .setHttpManager(new OkGoUpdateHttpUtil())
                    //必须设置，更新地址
                    .setUpdateUrl(UrlHelper.CHECKUPDATE)
                    //全部自定义，此处代码可全部删除
                    .setTopPic(R.drawable.lib_update_app_top_bg)
                    .setPost(true)
                    .setOnlyWifi()
                    .setParams(updateParams)
                    .setPacketName(AppSystemHelper.getAppPacketName(mActivity))
                    .setTargetPath(getAppMediaDirPath())
                    .setIUpdateInstallListener(new AppUpdateInstallListener())
                    .build();
            // The two callbacks below parse the reply identically and differ only in noNewApp.
            if (showNoNewApp) {
                mUpdateAppManager.checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        AppResponse<AppUpdateInfo> response = GsonConvert.fromJson(json, new TypeToken<AppResponse<AppUpdateInfo>>() {
                        }.getType());
                        // A null response, a non-success code or null data returns the bean empty.
                        if (response != null && response.isSuccessCode() && response.getData() != null) {
                            AppUpdateInfo appUpdateInfo = response.getData();
                            // Update is "Yes" only when the installed version code, read through
                            // App.getContext(), is below Math.round of the reported version. For
                            // example, installed 41 against reported 42 gives "Yes", and against
                            // reported 41 gives "No". The compulsory flag and MD5 are copied from
                            // the reply.
                            updateAppBean
                                    .setCompulsory(appUpdateInfo.isCompulsory)
                                    //（必须）是否更新Yes,No
                                    .setUpdate(AppSystemHelper.getVersionCode(App.getContext()) < Math.round(appUpdateInfo.getVersion()) ? "Yes" : "No")
                                    //（必须）新版本号，
                                    .setNewVersion(appUpdateInfo.getVersion() + "")
                                    //（必须）下载地址
                                    .setApkFileUrl(appUpdateInfo.getDownloadUrl())
                                    .setMd5(appUpdateInfo.getMd5())
                                    //（必须）更新内容
                                    .setUpdateLog(String.format("%s", appUpdateInfo.getDescription()));
                        }
                        return updateAppBean;
                    }

                    @Override
                    protected void noNewApp(String error) {
                        super.noNewApp(error);
                    }
                });
            } else {
                // This callback uses the same parser as the one above and adds a toast in
                // noNewApp.
                mUpdateAppManager.checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        AppResponse<AppUpdateInfo> response = GsonConvert.fromJson(json, new TypeToken<AppResponse<AppUpdateInfo>>() {
                        }.getType());
                        if (response != null && response.isSuccessCode() && response.getData() != null) {
                            AppUpdateInfo appUpdateInfo = response.getData();
                            // The mapping and the version comparison are identical to the branch
                            // above.
                            updateAppBean
                                    .setCompulsory(appUpdateInfo.isCompulsory)
                                    //（必须）是否更新Yes,No
                                    .setUpdate(AppSystemHelper.getVersionCode(App.getContext()) < Math.round(appUpdateInfo.getVersion()) ? "Yes" : "No")
                                    //（必须）新版本号，
                                    .setNewVersion(appUpdateInfo.getVersion() + "")
                                    //（必须）下载地址
                                    .setApkFileUrl(appUpdateInfo.getDownloadUrl())
                                    .setMd5(appUpdateInfo.getMd5())
                                    //（必须）更新内容
                                    .setUpdateLog(String.format("%s", appUpdateInfo.getDescription()));
                        }
                        return updateAppBean;
                    }

                    @Override
                    protected void noNewApp(String error) {
                        super.noNewApp(error);
                        // This toast, saying the app is already on the latest version, appears
                        // only when start was called with showNoNewApp false.
                        AppToastHelper.success("当前已是最新版本");
                    }
                });
            }
        }
    }

    /**
     * Returns the absolute app cache directory with File.separator appended, so a file name can be
     * concatenated directly. It is static and uses App.getContext(), so it needs no instance and
     * serves as both paths' download target.
     */
    public static String getAppMediaDirPath() {
        return App.getContext().getCacheDir().getAbsolutePath() + File.separator;
    }
}
