/*
 * Rebuilds each outgoing OkHttp request with the app's common headers, and in debug mode logs the
 * method and URL before passing the rebuilt request down the chain. The token header is added only
 * for a logged-in user, and the sent header only for a sub-account. Version, site code, both
 * channels and device are always added. The logged line is built from the same app settings as
 * query-style pairs, not from the request's headers.
 */
package cn.zennovik.activity.data;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.util.AppAccountHelper;

import com.elvishew.xlog.XLog;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class OKGOLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        String siteCode = AppConfig.getSelectCitySiteCode();
        // newBuilder starts from a copy of the incoming request, so addHeader appends alongside
        // any header of the same name already present rather than replacing it.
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
        // Outside debug mode nothing is logged and the request body is not touched.
        if (AppConfig.getDebugMode()){
            logForRequest(request);
        }

        return chain.proceed(request);
    }


    /**
     * Returns the logged line. A URL already ending in ?x=1 gets &token=***&v=... appended, while
     * one with no query gets ?token=*** instead, so the result reads like "GET ::
     * <url>&token=***...".
     */
    private String logForRequest(Request request) throws IOException {
        try {
            String url = "";

            String siteCode = AppConfig.getSelectCitySiteCode();
            // the login token is masked so it never reaches the log
            if (request.url().toString().contains("?")) {
                // sent is appended whatever the account type, using the value getSubAccountId
                // returns at that moment.
                url = request.url().toString() + "&token=***" + "&v=" + AppConfig.VERSION_CODE + "&Device=1" + "&gsitecode=" + siteCode +"&sent="+AppAccountHelper.getSubAccountId()+"&channel="+AppConfig.getAppChannel();
            } else {
                url = request.url().toString() + "?token=***" + "&v=" + AppConfig.VERSION_CODE + "&Device=1" + "&gsitecode=" + siteCode +"&sent="+AppAccountHelper.getSubAccountId()+"&channel="+AppConfig.getAppChannel();

            }
            String result = request.method() + " :: " + url;
            XLog.e(result);
            if (("POST").equals(request.method())) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                buffer.readUtf8();
            }
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    private static boolean isPlaintext(MediaType mediaType) {
        if (mediaType == null) return false;
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        String subtype = mediaType.subtype();
        if (subtype != null) {
            // Lower-casing first lets a subtype such as JSON match the checks below.
            subtype = subtype.toLowerCase();
            if (subtype.contains("x-www-form-urlencoded") ||
                    subtype.contains("json") ||
                    subtype.contains("xml") ||
                    subtype.contains("html"))
                return true;
        }
        return false;
    }
}
