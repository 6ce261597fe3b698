package cn.stzp.framework.base.callback;

import android.util.Log;

import cn.stzp.framework.widget.gson.GsonConvert;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.Type;

/**
 * OkGo callback that parses the JSON body into T, the type the anonymous subclass names. Success
 * is handed on to {@link #onSuccess(Object)} with the parsed body; a body that is not JSON of that
 * shape reaches onError.
 */
public abstract class OkGoJsonCallback<T> extends AbsCallback<T> {
    private static final String TAG = "OkGoJsonCallback";

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        Type type = JsonTypes.typeArgument(getClass(), OkGoJsonCallback.class);
        T data = GsonConvert.fromJson(response.body().string(), type);
        if (data == null) {
            throw new IllegalStateException("empty response from " + response.request().url());
        }
        return data;
    }

    @Override
    public void onSuccess(Response<T> response) {
        onSuccess(response.body());
    }

    public void onSuccess(T response) {
    }

    @Override
    public void onError(Response<T> response) {
        Log.w(TAG, String.valueOf(response.getException()));
    }
}
