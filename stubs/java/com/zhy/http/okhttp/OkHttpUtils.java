// Stand-in for okhttputils 2.6 (com.zhy.http.okhttp), written for this project from the app's calls;
// not the library's source. It builds plain OkHttp requests and delivers the callbacks on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds one shared OkHttpClient and runs the requests the builders make, handing each result to
 * the caller's Callback on the main thread.
 */
public class OkHttpUtils {
    private static volatile OkHttpUtils sInstance;
    private final OkHttpClient mOkHttpClient;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        mOkHttpClient = client == null ? new OkHttpClient() : client;
    }

    /** Sets the client every request goes through (interceptors, timeouts); call once at start. */
    public static synchronized OkHttpUtils initClient(OkHttpClient client) {
        // Each call replaces the client; okhttputils keeps the first one.
        sInstance = new OkHttpUtils(client);
        return sInstance;
    }

    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            initClient(null);
        }
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /** Cancels the queued and running calls whose request carries this tag; their callbacks are not called. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    /** Enqueues the request; parse runs on OkHttp's thread, every callback method on the main thread. */
    public <T> void execute(final Request request, final int id, final Callback<T> callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request, id);
            }
        });
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) sendFailure(call, e, id, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A cancelled call ends here with no callback, unlike okhttputils, which
                    // reports it to onError as a canceled IOException.
                    if (call.isCanceled()) return;
                    if (!response.isSuccessful()) {
                        sendFailure(call, new IOException("request failed, response code: " + response.code()), id, callback);
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            // The stub never calls onAfter; okhttputils calls it after onResponse
                            // or onError.
                            callback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    sendFailure(call, e, id, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void sendFailure(final Call call, final Exception e, final int id, final Callback<T> callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mMainHandler.post(r);
        }
    }
}
