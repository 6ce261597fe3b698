package cn.zennovik.activity.ui.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.zennovik.activity.util.AppAccountHelper;

/**
 * The "myjs" bridge the app's web pages call. Pages call runOnAndroidJavaScript("nologin") when
 * the user must sign in first. Screens add their own page calls by subclassing.
 */
public class RunJavascript {
    protected final Activity mActivity;
    protected final WebView mWebView;

    public RunJavascript(Activity activity, WebView webView) {
        mActivity = activity;
        mWebView = webView;
    }

    @JavascriptInterface
    public void runOnAndroidJavaScript(final String result) {
        if ("nologin".equals(result) && mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppAccountHelper.login(mActivity, false);
                }
            });
        }
    }
}
