/*
 * Adds the app's common headers to every outgoing OkHttp request and, in debug mode, logs the
 * request line and any POST body at error level before continuing the chain. The token header
 * depends on login state, and the sent header on whether the account is a sub-account. The other
 * headers are added on every request.
 */
package cn.zennovik.activity.data;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.util.AppAccountHelper;

import com.elvishew.xlog.XLog;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class OKHttpUtilLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        String siteCode = AppConfig.getSelectCitySiteCode();
        // The builder starts from a copy of the incoming request; addHeader appends, so an
        // existing header of the same name stays and a second value is added.
        Request.Builder builder = chain.request().newBuilder();
        if(AppAccountHelper.isLogin()){
            builder.addHeader("token",AppAccountHelper.getAccount().getToken());
            if (AppAccountHelper.isSubAccount()){
                builder.addHeader("sent",AppAccountHelper.getSubAccountId());
            }
        }

        builder.addHeader("v",AppConfig.VERSION_CODE);
        builder.addHeader("gsitecode",siteCode);
        builder.addHeader("channel",AppConfig.getAppChannel());
        builder.addHeader("Device", "1");
        builder.addHeader("appChannel", AppConfig.getBaiduChannel());

        Request request = builder.build();
        if (AppConfig.getDebugMode()){
            // Only the rebuilt request is logged, after all headers have been added.
            logForRequest(request);
        }

        return chain.proceed(request);
    }


    private String logForRequest(Request request) throws IOException {
        try {
            String url = "";

            String siteCode = AppConfig.getSelectCitySiteCode();
            // the login token is masked so it never reaches the log
            if (request.url().toString().contains("?")) {
                // The token value is written as *** in the log, while version, site code, sent and
                // channel appear in full.
                url = request.url().toString() + "&token=***" + "&v=" + AppConfig.VERSION_CODE + "&Device=1" + "&gsitecode=" + siteCode +"&sent="+AppAccountHelper.getSubAccountId()+"&channel="+AppConfig.getAppChannel();
            } else {
                url = request.url().toString() + "?token=***" + "&v=" + AppConfig.VERSION_CODE + "&Device=1" + "&gsitecode=" + siteCode +"&sent="+AppAccountHelper.getSubAccountId()+"&channel="+AppConfig.getAppChannel();
            }
            String result = request.method() + " :: " + url;
            XLog.e(result);
            // For POST the body is written into an in-memory okio Buffer and decoded as UTF-8 so
            // its text can be logged.
            if (("POST").equals(request.method())) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                XLog.e(buffer.readUtf8());
            }
            return result;
        } catch (Exception e) {
            throw e;
        }
    }
}
