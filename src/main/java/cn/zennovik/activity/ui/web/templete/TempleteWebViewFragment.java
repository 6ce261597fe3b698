/*
 * Hosts a web page in a BaseWebViewFragment2 and gives it a RunJavascript bridge under the name
 * myjs, which is removed again in onDestroy. Before each load it builds a query suffix in the
 * inherited mJumpUrlExtraParamsString holding the account token, version code, channel, city site
 * code and entsn.
 */
package cn.zennovik.activity.ui.web.templete;

import android.os.Bundle;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.ui.web.RunJavascript;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseWebViewFragment2;

public class TempleteWebViewFragment extends BaseWebViewFragment2 {
    public static TempleteWebViewFragment newInstance(Bundle args) {
        TempleteWebViewFragment fragment = new TempleteWebViewFragment();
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
        // A URL that already has a query gets a suffix starting with &, unless the substring token
        // appears anywhere in it. For example, page?a=1 gets &token=…, while page gets ?token=…;
        // the token check only happens when a query exists.
        if(jumpUrl.contains("?")){
            if(!jumpUrl.contains("token")){
                mJumpUrlExtraParamsString = "&token=" + AppAccountHelper.getAccount().getToken() + "&v=" + AppConfig.VERSION_CODE + "&device=1&channel=" +AppConfig.getAppChannel() + "&gsitecode=" +AppConfig.getSelectCitySiteCode()  + "&entsn=" + AppAccountHelper.getAccount().getEntSN()
                        + "&sitecode=" + AppConfig.getSelectCitySiteCode();
            }else {
                mJumpUrlExtraParamsString = "";
            }

        }else {
            mJumpUrlExtraParamsString = "?token=" + AppAccountHelper.getAccount().getToken() + "&v=" + AppConfig.VERSION_CODE + "&Device=1&channel=" +AppConfig.getAppChannel()  + "&gsitecode=" +AppConfig.getSelectCitySiteCode()  + "&entsn=" + AppAccountHelper.getAccount().getEntSN()  + "&sitecode=" + AppConfig.getSelectCitySiteCode();
        }

        // The suffix is stored before delegating, so the base call sees the value chosen for this
        // URL.
        return super.getRequestUrl(jumpUrl);
    }

    @Override
    public void onDestroy() {
        //移除js路由
        mAppWebView.removeJavascriptInterface("myjs");
        super.onDestroy();
    }
}
