/*
 * Reacts to IM login-state callbacks. When another device logs in, it shows a toast and, outside
 * debug builds, signs the user out and routes to the login screen. An expired signature is handed
 * to TIMApi.
 */
package cn.zennovik.activity.ui.tim.helper;

import cn.zennovik.activity.App;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.ui.login.activity.LoginByCodeActivity;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.tim.TIMApi;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;

/**
 * 登录状态监听回调
 */
public class TIMLoginListener extends TUILoginListener {
    @Override
    public void onKickedOffline() {
        super.onKickedOffline();
        AppToastHelper.show("该账号已在其它设备上登录，请重新登录",2000);
        // In debug builds only the toast appears and the account stays signed in.
        if ( !AppConfig.IS_DEBUG ) {
            AppAccountHelper.signOut();
            MainActivity.show(App.getContext(), 0);
            LoginByCodeActivity.show(App.getContext());
        }
    }

    @Override
    public void onUserSigExpired() {
        super.onUserSigExpired();
        TIMApi.LoginExpired();
    }
}
