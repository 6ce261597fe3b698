// Stand-in for okhttputils 2.6 (com.zhy.http.okhttp), written for this project from the app's calls;
// not the library's source. Common part of the request builders: url, tag, headers, parameters.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Object tag;
    protected final Headers.Builder headers = new Headers.Builder();
    protected final Map<String, String> params = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T addHeader(String key, String value) {
        headers.add(key, value == null ? "" : value);
        return (T) this;
    }

    public T addParams(String key, String value) {
        params.put(key, value);
        return (T) this;
    }

    public T params(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return (T) this;
    }

    public RequestCall build() {
        Request.Builder builder = new Request.Builder().headers(headers.build()).tag(tag);
        return new RequestCall(buildRequest(builder));
    }

    /** Finishes the OkHttp request: URL, method and body. */
    protected abstract Request buildRequest(Request.Builder builder);

    /** A parameter sent without a value goes out as an empty one. */
    protected static String value(String v) {
        return v == null ? "" : v;
    }
}
