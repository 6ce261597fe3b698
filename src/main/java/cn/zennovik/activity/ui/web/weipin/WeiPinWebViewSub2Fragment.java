/*
 * Web page fragment that behaves the same as WeiPinWebViewSub1Fragment. It registers the
 * RunJavascript bridge as myjs and removes it in onDestroy, and adds token, version, device and
 * site code parameters to the requested URL. It also calls the page's GetShare script each time
 * ent_extutils_show is posted.
 */
package cn.zennovik.activity.ui.web.weipin;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.ui.web.RunJavascript;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseWebViewFragment2;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class WeiPinWebViewSub2Fragment extends BaseWebViewFragment2 {

    public static WeiPinWebViewSub2Fragment newInstance(Bundle args) {
        WeiPinWebViewSub2Fragment fragment = new WeiPinWebViewSub2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        //js调接口的路由
        mAppWebView.addJavascriptInterface(new RunJavascript(getActivity(),mAppWebView), "myjs");
    }

    @Override
    protected WEBVIEWTYPE getRequestUrl(String jumpUrl) {
        // With a query present the suffix starts with &, or is empty if token already occurs in
        // the URL; otherwise it starts with ?. For example, page?id=2 gets &token=… and page gets
        // ?token=….
        if(jumpUrl.contains("?")){
            if(!jumpUrl.contains("token")){
                mJumpUrlExtraParamsString = "&token=" + AppAccountHelper.getAccount().getToken() + "&v=" + AppConfig.VERSION_CODE + "&device=1"+ "&gsitecode=" +AppConfig.getSelectCitySiteCode()
                        + "&sitecode=" + AppConfig.getSelectCitySiteCode();
            }else {
                mJumpUrlExtraParamsString = "";
            }

        }else {
            mJumpUrlExtraParamsString = "?token=" + AppAccountHelper.getAccount().getToken() + "&v=" + AppConfig.VERSION_CODE + "&Device=1"+ "&gsitecode=" +AppConfig.getSelectCitySiteCode()
                    + "&sitecode=" + AppConfig.getSelectCitySiteCode();
        }

        return super.getRequestUrl(jumpUrl);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Any posted value, true or false, triggers the script, and observation stops with this
        // fragment's lifecycle.
        LiveEventBus.get("ent_extutils_show", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getAppWebView().loadUrl("javascript:GetShare()");
            }
        });
    }

    @Override
    public void onDestroy() {
        //移除js路由
        mAppWebView.removeJavascriptInterface("myjs");
        super.onDestroy();
    }
}
