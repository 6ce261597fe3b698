package cn.stzp.framework.widget.update.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;

/** How a downloaded package is installed: the intent that opens the installer, and starting it. */
public abstract class AbsUpdateInstallListener {

    public abstract void installApp(Activity activity, File file);

    public abstract Intent getInstallIntent(Context context, File file);
}
