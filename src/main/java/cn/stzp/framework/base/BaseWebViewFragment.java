package cn.stzp.framework.base;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.stzp.framework.utils.AppTextHelper;
import cn.zennovik.activity.R;

/**
 * Web page: {@link #mAppWebView} loads the address given under "webview_url" (title under
 * "webview_title"; without one the title follows the page's). Before each address is loaded,
 * {@link #getRequestUrl(String)} decides: load it with {@link #mJumpUrlExtraParamsString} appended,
 * leave it ({@link WEBVIEWTYPE#TYPE_BREAK}) or close the page ({@link WEBVIEWTYPE#TYPE_FINISH},
 * e.g. when a native screen opens instead). A back press first goes back in the page's history.
 */
public abstract class BaseWebViewFragment extends BaseTitleFragment {

    /** What to do with an address about to be opened. */
    public enum WEBVIEWTYPE {
        /** Load it. */
        TYPE_LOAD,
        /** Do not load it; the page stays. */
        TYPE_BREAK,
        /** Do not load it and close the page. */
        TYPE_FINISH
    }

    /** Told of the page's load progress (0-100). */
    public interface OnWebViewLoadProgress {
        void onWebViewLoadProgress(int newProgress);
    }

    protected WebView mAppWebView;
    /** The address the page opened with. */
    protected String mJumpUrlString;
    /** Query text added to the address being loaded; set by getRequestUrl. */
    protected String mJumpUrlExtraParamsString = "";
    /** Set by a page while it goes back in its history. */
    protected boolean mIsGoBack;
    private ProgressBar mProgressBar;
    private OnWebViewLoadProgress mOnWebViewLoadProgress;
    /** Title from the arguments; when empty the title follows the page's. */
    String mFixedTitle;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fw_base_webview_fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    void onPageCreated() {
        super.onPageCreated();
        ViewGroup content = mRoot.findViewById(R.id.fw_base_content_container);
        mAppWebView = find(content, R.id.fw_web_view, WebView.class);
        if (mAppWebView == null) {
            mAppWebView = new WebView(getContext());
            mAppWebView.setId(R.id.fw_web_view);
            View root = content.getChildCount() > 0 ? content.getChildAt(0) : null;
            ViewGroup parent = root instanceof ViewGroup ? (ViewGroup) root : content;
            parent.addView(mAppWebView, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mProgressBar = find(content, R.id.fw_web_progress, ProgressBar.class);
        WebSettings settings = mAppWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mAppWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                openUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                onLoadStart(view, url);
            }
        });
        mAppWebView.setWebChromeClient(newChromeClient());
    }

    WebChromeClient newChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mProgressBar != null) {
                    mProgressBar.setProgress(newProgress);
                    mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
                if (mOnWebViewLoadProgress != null) {
                    mOnWebViewLoadProgress.onWebViewLoadProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mTitle != null && AppTextHelper.isEmpty(mFixedTitle) && !AppTextHelper.isEmpty(title)) {
                    mTitle.setText(title);
                }
            }
        };
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mJumpUrlString = bundle.getString("webview_url");
        showTitle(bundle.getString("webview_title"));
    }

    void showTitle(String title) {
        mFixedTitle = title;
        if (mTitle != null && !AppTextHelper.isEmpty(title)) {
            mTitle.setText(title);
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    void onPageReady() {
        super.onPageReady();
        openUrl(mJumpUrlString);
    }

    /** Opens {@code url} as {@link #getRequestUrl(String)} decides. */
    void openUrl(String url) {
        if (AppTextHelper.isEmpty(url)) {
            return;
        }
        switch (getRequestUrl(url)) {
            case TYPE_FINISH:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case TYPE_BREAK:
                break;
            case TYPE_LOAD:
            default:
                mAppWebView.loadUrl(url + (mJumpUrlExtraParamsString == null ? "" : mJumpUrlExtraParamsString));
                break;
        }
    }

    /**
     * Decides what to do with {@code url} before it is opened; may set
     * {@link #mJumpUrlExtraParamsString}. By default it is loaded.
     */
    protected WEBVIEWTYPE getRequestUrl(String url) {
        return WEBVIEWTYPE.TYPE_LOAD;
    }

    /** A page has started loading. */
    protected void onLoadStart(WebView view, String url) {
    }

    public void setOnWebViewLoadProgress(OnWebViewLoadProgress onWebViewLoadProgress) {
        mOnWebViewLoadProgress = onWebViewLoadProgress;
    }

    public void removeOnWebViewLoadProgress() {
        mOnWebViewLoadProgress = null;
    }

    public WebView getAppWebView() {
        return mAppWebView;
    }

    /** Goes back in the page's history while it can; then the page may close. */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        if (mAppWebView != null && mAppWebView.canGoBack()) {
            mIsGoBack = true;
            mAppWebView.goBack();
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        mIsGoBack = false;
        return AppTurnBackHelper.BackPress.CLOSE;
    }

    @Override
    public void onDestroy() {
        if (mAppWebView != null) {
            mAppWebView.stopLoading();
            mAppWebView.setWebChromeClient(null);
            mAppWebView.destroy();
        }
        super.onDestroy();
    }
}
