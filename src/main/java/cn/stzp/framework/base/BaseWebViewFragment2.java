package cn.stzp.framework.base;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Web page opened with an {@link AppWebViewParams} (argument {@link #ARGUMENT_CLASS_WEBVIEW_PARAMS}):
 * {@link #mWebViewParams} gives the address ({@link #mJumpUrl}) and title. A page's file input asks
 * {@link #openImageChooserActivity()}; the chosen files go back through {@link #mFileChooserParams}.
 */
public abstract class BaseWebViewFragment2 extends BaseWebViewFragment {

    public static final String ARGUMENT_CLASS_WEBVIEW_PARAMS = AppWebViewParams.class.getCanonicalName();
    /** Request code of the picture picker a subclass starts for the page's file input. */
    protected static final int ARGUMENT_REQUEST_CODE_EASY_PHOTO = 0x51;

    protected AppWebViewParams mWebViewParams;
    /** The address the page opened with. */
    protected String mJumpUrl;
    /** Where the files chosen for the page's file input go (null when none is asked). */
    protected ValueCallback<Uri[]> mFileChooserParams;

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mWebViewParams = (AppWebViewParams) bundle.getSerializable(ARGUMENT_CLASS_WEBVIEW_PARAMS);
        if (mWebViewParams == null) {
            mWebViewParams = new AppWebViewParams();
        }
        mJumpUrl = mWebViewParams.getJumpUrl();
        mJumpUrlString = mJumpUrl;
        showTitle(mWebViewParams.getNeedRefreshTitle() ? null : mWebViewParams.getTitle());
        if (mWebViewParams.getNeedRefreshTitle() && mTitle != null && mWebViewParams.getTitle() != null) {
            mTitle.setText(mWebViewParams.getTitle());
        }
    }

    @Override
    WebChromeClient newChromeClient() {
        final WebChromeClient base = super.newChromeClient();
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                base.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                base.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                if (mFileChooserParams != null) {
                    mFileChooserParams.onReceiveValue(null);
                }
                mFileChooserParams = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        };
    }

    /** The page asks for files; the choice is handed to {@link #mFileChooserParams}. */
    protected void openImageChooserActivity() {
    }
}
