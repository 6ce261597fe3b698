package cn.stzp.framework.base.callback;

import android.util.Log;

import cn.stzp.framework.widget.gson.GsonConvert;

import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttpUtils callback that parses the JSON body into T, the type the anonymous subclass names
 * (e.g. {@code new AppJsonCallback<AppResponse<Account>>() {…}}). A body that is not JSON of that
 * shape, like an empty one, reaches onError.
 */
public abstract class AppJsonCallback<T> extends Callback<T> {
    private static final String TAG = "AppJsonCallback";

    @Override
    public void onBefore(Request request, int id) {
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        Type type = JsonTypes.typeArgument(getClass(), AppJsonCallback.class);
        T data = GsonConvert.fromJson(response.body().string(), type);
        if (data == null) {
            throw new IllegalStateException("empty response from " + response.request().url());
        }
        return data;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.w(TAG, call.request().url() + ": " + e);
    }
}
