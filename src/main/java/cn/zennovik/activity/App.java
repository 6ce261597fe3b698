package cn.zennovik.activity;

import android.app.Application;
import android.content.Context;

import cn.stzp.framework.AppConfigHelper;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;

/**
 * The application. Only what every screen needs is started here; the local store (ObjectBox)
 * opens on first use, and the push, IM and crash SDKs start later (after privacy consent or on
 * their own screens), never on the start path.
 */
public class App extends Application {

    private static App sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        XLog.init(AppConfig.getDebugMode() ? LogLevel.ALL : LogLevel.NONE);
        // Settings first: the account and every AppConfig value are read from it.
        AppConfigHelper.init(this);
    }
}
