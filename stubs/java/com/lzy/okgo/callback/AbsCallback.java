// Stand-in for okgo 3 (com.lzy.okgo), written for this project from the app's calls; not the library's source.
// convertResponse runs on OkHttp's thread; onStart on the caller's thread before the request is built
// (it may add headers); onSuccess / onCacheSuccess / onError on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {
    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onCacheSuccess(Response<T> response) {
    }

    /** IO failure, a non-2xx code or a convert failure (response.getException()). */
    public void onError(Response<T> response) {
    }

    /** Turns a successful (2xx) response into T; a throw here reaches onError. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
