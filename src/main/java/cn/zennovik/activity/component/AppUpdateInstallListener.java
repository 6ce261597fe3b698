/*
 * Installs a downloaded APK. It asks for REQUEST_INSTALL_PACKAGES through XXPermissions with the
 * shared PermissionInterceptor. Only when everything requested is granted and the activity is
 * still alive does it start the intent from getInstallIntent. Only onGranted is overridden, so a
 * denial produces no install and no callback from this class.
 */
package cn.zennovik.activity.component;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.stzp.framework.widget.permission.PermissionHelper;
import cn.stzp.framework.widget.permission2.PermissionInterceptor;
import cn.stzp.framework.widget.update.listener.AbsUpdateInstallListener;

import com.elvishew.xlog.XLog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.List;

public class AppUpdateInstallListener extends AbsUpdateInstallListener {
    @Override
    public void installApp(final Activity activity, final File file) {

        /**
         * <uses-permission android:name="android.permission.REQUEST_INSTALL_PACKAGES" />
         */
        XXPermissions.with(activity)
                .permission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // A partial grant returns without installing.
                        if (!allGranted) {
                            return;
                        }

                        // The permission result arrives asynchronously, so the activity may have
                        // finished meanwhile. Starting an activity is then skipped.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        activity.startActivity(getInstallIntent(activity, file));

                        XLog.e("开始安装");
                    }
                });
    }

    @Override
    public Intent getInstallIntent(Context context, File file) {
        // The intent comes from PermissionHelper's install builder, which is given the downloaded
        // file.
        return PermissionHelper.with(context).install().file(file).getInstallIntent();
    }
}
