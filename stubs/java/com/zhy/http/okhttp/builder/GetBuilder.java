// Stand-in for okhttputils 2.6 (com.zhy.http.okhttp), written for this project from the app's calls;
// not the library's source. GET: the parameters go into the query string.
package com.zhy.http.okhttp.builder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    protected Request buildRequest(Request.Builder builder) {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder u = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            u.addQueryParameter(e.getKey(), value(e.getValue()));
        }
        return builder.url(u.build()).get().build();
    }
}
