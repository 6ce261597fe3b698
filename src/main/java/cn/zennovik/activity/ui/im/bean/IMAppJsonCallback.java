package cn.zennovik.activity.ui.im.bean;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.callback.OkGoJsonCallback;

import com.lzy.okgo.request.base.Request;

/**
 * OkGo JSON callback of the IM server: every request carries the login token, the IM id and the site.
 */
public abstract class IMAppJsonCallback<T> extends OkGoJsonCallback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        request.headers("v", AppConfig.VERSION_CODE)
                .headers("token", AppAccountHelper.getAccount().getToken())
                .headers("imid", AppAccountHelper.isLogin() ? AppAccountHelper.getIMID() : "")
                .headers("gsitecode", AppConfig.getSelectCitySiteCode())
                .headers("Device", "1");
    }
}
