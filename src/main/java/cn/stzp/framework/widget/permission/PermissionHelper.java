package cn.stzp.framework.widget.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import cn.zennovik.activity.AppConfig;

/** Intents for actions that need a permission of the system, e.g. installing a downloaded package. */
public class PermissionHelper {

    private final Context mContext;

    private PermissionHelper(Context context) {
        mContext = context;
    }

    public static PermissionHelper with(Context context) {
        return new PermissionHelper(context);
    }

    public Install install() {
        return new Install(mContext);
    }

    public static class Install {
        private static final String APK_MIME = "application/vnd.android.package-archive";

        private final Context mContext;
        private File mFile;

        Install(Context context) {
            mContext = context;
        }

        public Install file(File file) {
            mFile = file;
            return this;
        }

        /**
         * Opens the system installer on the package, shared through the app's FileProvider with read
         * permission granted (a file: URI if the provider does not cover the file).
         */
        public Intent getInstallIntent() {
            Uri uri;
            try {
                uri = FileProvider.getUriForFile(mContext, AppConfig.APP_FILE_PROVIDER, mFile);
            } catch (IllegalArgumentException e) {
                uri = Uri.fromFile(mFile);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, APK_MIME);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return intent;
        }
    }
}
