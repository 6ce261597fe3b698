// Stand-in for okhttputils 2.6 (com.zhy.http.okhttp), written for this project from the app's calls;
// not the library's source. parseNetworkResponse runs on OkHttp's thread, the other methods on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {
    public void onBefore(Request request, int id) {
    }

    /** Turns a successful (2xx) response into T; an exception thrown here reaches onError. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** IO failure, a non-2xx code or a parse failure. */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
