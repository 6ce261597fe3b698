package cn.stzp.framework.widget.update;

import java.io.Serializable;

/**
 * One offered update, as the check's parseJson builds it ("Yes" in update means there is one),
 * completed by UpdateAppManager with where the package goes.
 */
public class UpdateAppBean implements Serializable {

    private String update;
    private String newVersion;
    private String apkFileUrl;
    private String md5;
    private String updateLog;
    /** An update the user may not put off. */
    public boolean isCompulsory;
    private boolean onlyWifi;
    private String targetPath;
    private boolean dismissNotificationProgress;

    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    /** Whether the check found a newer version ("Yes"). */
    public boolean isUpdate() {
        return "Yes".equalsIgnoreCase(update);
    }

    public UpdateAppBean setCompulsory(boolean compulsory) {
        isCompulsory = compulsory;
        return this;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public UpdateAppBean setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    public String getMd5() {
        return md5;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public boolean isOnlyWifi() {
        return onlyWifi;
    }

    UpdateAppBean setOnlyWifi(boolean onlyWifi) {
        this.onlyWifi = onlyWifi;
        return this;
    }

    public String getTargetPath() {
        return targetPath;
    }

    UpdateAppBean setTargetPath(String targetPath) {
        this.targetPath = targetPath;
        return this;
    }

    /** Whether the download runs without a progress notification. */
    public UpdateAppBean dismissNotificationProgress(boolean dismiss) {
        this.dismissNotificationProgress = dismiss;
        return this;
    }

}
