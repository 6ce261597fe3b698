// Stand-in for okgo 3 (com.lzy.okgo), written for this project from the app's calls; not the library's source.
// A request being built: url, parameters, headers, tag, cache rule; execute() sends it through OkGo's client.
package com.lzy.okgo.request.base;


import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Headers;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    /** Results kept for CacheMode.IF_NONE_CACHE_REQUEST, by method and full URL: {time saved, value}. */
    private static final Map<String, Object[]> CACHE = new ConcurrentHashMap<>();

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final Headers.Builder headers = new Headers.Builder();
    protected Object tag;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected long cacheTime = -1;

    protected Request(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, long value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, boolean value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    public R params(Map<String, String> params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.add(key, value == null ? "" : value);
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** How long a cached result stays valid, in milliseconds; -1 = for ever. */
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    /** The OkHttp request: URL, method and body from the parameters. */
    protected abstract okhttp3.Request buildRequest(okhttp3.Request.Builder builder);

    public void execute(final AbsCallback<T> callback) {
        callback.onStart(this);
        final okhttp3.Request request = buildRequest(new okhttp3.Request.Builder().headers(headers.build()).tag(tag));
        final String cacheKey = request.method() + " " + request.url();
        if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) {
            Object[] cached = CACHE.get(cacheKey);
            if (cached != null && (cacheTime < 0 || System.currentTimeMillis() - (Long) cached[0] <= cacheTime)) {
                final Response<T> response = Response.success((T) cached[1]);
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCacheSuccess(response);
                    }
                });
                return;
            }
        }
        // The call goes out from the main looper's next turn (callbacks come back there too), so a caller may
        // still cancel its tag's earlier requests right after execute() without cancelling this one.
        final Call call = OkGo.getInstance().getOkHttpClient().newCall(request);
        deliver(new Runnable() { @Override public void run() { call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) sendError(callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    if (call.isCanceled()) return;
                    if (!raw.isSuccessful()) {
                        sendError(callback, new IOException("response code " + raw.code()));
                        return;
                    }
                    T body = callback.convertResponse(raw);
                    if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) {
                        // The cache is a static in-memory map, so it is lost when the process
                        // ends. OkGo keeps its cache in a database, where entries survive a
                        // restart.
                        CACHE.put(cacheKey, new Object[]{System.currentTimeMillis(), body});
                    }
                    final Response<T> response = Response.success(body);
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            // This stub never calls the callback's onFinish after onSuccess or
                            // onError, while OkGo calls onFinish after either. Code placed in
                            // onFinish does not run with this stub.
                            callback.onSuccess(response);
                        }
                    });
                } catch (Throwable t) {
                    sendError(callback, t);
                } finally {
                    raw.close();
                }
            }
        }); } });
    }

    private void sendError(final AbsCallback<T> callback, Throwable t) {
        final Response<T> response = Response.error(t);
        deliver(new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
            }
        });
    }

    private static void deliver(Runnable r) {
        OkGo.getInstance().getDelivery().post(r);
    }
}
