package cn.zennovik.activity;

import android.app.Application;
import android.content.Context;

import cn.zennovik.activity.data.OKGOLoggingInterceptor;
import cn.zennovik.activity.data.OKHttpUtilLoggingInterceptor;
import cn.zennovik.activity.ui.tim.thirdpush.AppPushHelper;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.AppConfigHelper;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.lzy.okgo.OkGo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The application. Only what every screen needs is started here; the local store (ObjectBox)
 * opens on first use, and the push, IM and crash SDKs start only after privacy consent (or on
 * their own screens), never before it.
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
        AppAccountHelper.init(this);
        // Both HTTP clients add the common headers (token, version, site, channel) to each request.
        OkHttpUtils.initClient(httpClient().addInterceptor(new OKHttpUtilLoggingInterceptor()).build());
        OkGo.getInstance().init(this).setOkHttpClient(httpClient().addInterceptor(new OKGOLoggingInterceptor()).build());
        // Only the pre-init that is allowed before the privacy terms are agreed; the full push
        // start and the IM run here once they are, and from the splash when they are agreed.
        AppPushHelper.preInit(this);
        if (AppConfig.getPrivacyAgree()) {
            AppPushHelper.init(this);
            cn.zennovik.activity.ui.tim.TIMApi.init(this);
        }
    }

    private static OkHttpClient.Builder httpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
    }
}
