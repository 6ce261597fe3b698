/*
 * Supplies an OkGo callback that adds version, login token, selected-city site code and device
 * headers when a request starts, then parses the response body as JSON into the type argument
 * fixed by a subclass. That type is read by reflection from the subclass's generic superclass.
 */
package cn.zennovik.activity.data;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

@Deprecated
public abstract class ApiJsonCallback<T> extends AbsCallback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        String siteCode = AppConfig.getSelectCitySiteCode();
        request.headers("v", AppConfig.VERSION_CODE)
                .headers("token", AppAccountHelper.getAccount().getToken())
                .headers("gsitecode", siteCode)
                .headers("Device", "1");
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        Type genType = getClass().getGenericSuperclass();
        // For an anonymous subclass of ApiJsonCallback<Result<User>>, this yields Result<User>; a
        // plain argument such as String is not a ParameterizedType and is rejected on the next
        // line.
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];//获取第一个类型参数

        if (!(type instanceof ParameterizedType)) throw new IllegalStateException("没有填写泛型参数");
        T data = null;
        // The body is read once as a string; a null parse result is reported as a non-JSON body.
        if ((data = (T) GsonConvert.fromJson(response.body().string(), type)) == null) {
            throw new IllegalStateException("返回类型格式不是JSON");
        }
        return data;
    }
}
