/*
 * Sends the version check's GET or POST requests through OkGo and hands the result back as text.
 * Both public methods build a String request for the url and pass it to execute. execute attaches
 * the params when given, reads the raw body itself, and forwards it to the Callback's onResponse,
 * or a message to onError.
 */
package cn.stzp.framework.widget.update;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

/** The version check's HTTP calls, made through OkGo (so the app's headers go along); the body comes back as text. */
public class OkGoUpdateHttpUtil {

    /** Answers on the main thread. */
    public interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    public void asyncGet(String url, Map<String, String> params, Callback callback) {
        execute(OkGo.<String>get(url), params, callback);
    }

    public void asyncPost(String url, Map<String, String> params, Callback callback) {
        execute(OkGo.<String>post(url), params, callback);
    }

    /**
     * Shared by GET and POST. A null params map sends the request without parameters.
     */
    private void execute(Request<String, ?> request, Map<String, String> params, final Callback callback) {
        if (params != null) request.params(params);
        request.execute(new AbsCallback<String>() {
            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                // A response without a body yields an empty string, not null, so onResponse always
                // gets text to parse.
                return response.body() == null ? "" : response.body().string();
            }

            @Override
            public void onSuccess(Response<String> response) {
                callback.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                Throwable e = response.getException();
                // Falls back to the fixed message when OkGo reports no exception, or one without a
                // message, so onError never receives null.
                callback.onError(e == null || e.getMessage() == null ? "网络错误" : e.getMessage());
            }
        });
    }
}
