/*
 * Shows a web page inside a WebView, appending the account token, version code, device number and
 * selected city site code to the start URL and to every same-host link. The intent extras URL,
 * TITLE, ACTION and KEY_PRO_ID are read once in initData, which builds the final URL and hands it
 * to initWebView. The WebView clients then drive the header title, the loading indicator, a retry
 * panel and a right-hand icon whose action depends on the ACTION value. Page scripts call back
 * through RunJavascript to open resume, search and receive-resume screens, show a call/SMS dialog
 * or open share dialogs.
 */
package cn.zennovik.activity.ui.webview;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.base.BaseTitleActivity;
import cn.zennovik.activity.ui.resume.activity.ReceiveResumeActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailOneActivity;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.search.activity.SearchResultListActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.activity.util.NetUtils;
import cn.zennovik.activity.view.AppShareBottomDialog;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.umeng.socialize.UMShareAPI;
import com.view.percentlayout.PercentLinearLayout;

/**
 * 通用的WebView
 */

@Deprecated
public class EasyWebViewActivity extends BaseTitleActivity {


    /** 参数Key */
    public static final String URL = "URL";


    /**
     * Values for the ACTION intent extra, kept in mAction; onProgressChanged switches on it to
     * decide what the right-hand title icon shows and does.
     */
    public static final int RIGHT_DETAIL = 1;


    public static final int RIGHT_SHARE_NO_CIRCLE = 2;

    public static final int RIGHT_SHARE_HAVE_CIRCLE = 3;
    /** 排行榜 */
    public static final int RANK = 4;

    public static final int BIGIMAGE = 5;

    public static final int YOUGU = 6;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_easy_webview;
    }


    /**
     * Set to a main-looper handler each time runOnAndroidJavaScript gets a message other than
     * "nologin".
     */
    private Handler mHandler;


    /**
     * Empty when no TITLE extra was given; the WebView clients read that as a signal to show the
     * page's own title in the header.
     */
    private String mWebTitle;


    /**
     * TITLE extra as received; onPageFinished compares it with a fixed text to choose the share
     * behaviour, and the BIGIMAGE share dialog uses it as the title.
     */
    private String mTitle;
    private WebSettings webSettings;


    private int mAction;

    private String mUrl;
    /**
     * Last URL seen by shouldOverrideUrlLoading, or the raw start URL before that; it never
     * carries the appended query parameters and is the jump link in getYouguShare.
     */
    private String mTempUrl = "";

    /**
     * Site code of the selected city, read once in initData and sent as both gsitecode and
     * sitecode.
     */
    private String mSiteCode;

    private TextView mTvMid;

    private ImageView mIvRight;
    private WebView mWebView;
    private int mProId;
    private AlertDialog dialog;
    /**
     * Error tally for the retry panel: onReceivedError adds one and reLoadURL's delayed check
     * reads it and resets it to 1.
     */
    private int count = 0;
    /**
     * Used only by the RANK action: 0 until the icon's click handler sets it to 1, after which
     * that case no longer changes the icon.
     */
    private int flag = 0;
    private PercentLinearLayout ll_failedload;
    /**
     * URL of the last failed load, reloaded when the failure panel is tapped.
     */
    private String mfailingUrl;

    @Override
    protected void initTitle() {
        //不需要这个view
    }

    /**
     * The tap handler on the failure panel depends on mfailingUrl, which onReceivedError sets
     * before the panel is made visible.
     */
    @Override
    protected void initView() {
        mTvMid = (TextView) findViewById(R.id.comm_title_tv_mid);
        mIvRight = (ImageView) findViewById(R.id.comm_title_iv_right);
        mWebView = (WebView) findViewById(R.id.webview);
        ll_failedload = (PercentLinearLayout) findViewById(R.id.ll_failedload);
        ll_failedload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reLoadURL(mfailingUrl);
            }
        });

    }


    @Override
    protected void initData() {
        mSiteCode = AppConfig.getSelectCitySiteCode();
        // mTempUrl keeps the URL exactly as passed in, while mUrl is extended below with query
        // parameters.
        mTempUrl = mUrl = getIntent().getStringExtra(URL);
        mTitle = getIntent().getStringExtra("TITLE");
        mAction = getIntent().getIntExtra("ACTION", -1);
        mProId = getIntent().getIntExtra("KEY_PRO_ID", -1);
        // A missing or empty TITLE leaves mWebTitle as "" so the page title fills the header once
        // it loads.
        if (!AppTextHelper.isEmpty(mTitle)) {
            mWebTitle = mTitle;
            setCommonTitle(mWebTitle);
        } else {
            mWebTitle = "";
            setCommonTitle("");
        }

        if (!AppTextHelper.isEmpty(mUrl)) {
            // The separator depends on whether a query string exists: a URL ending in
            // "a.aspx?id=3" gets "&token=…", while one ending in "a.aspx" gets "?token=…". Both
            // forms add the same five parameters, with Device fixed at 1.
            if (mUrl.contains("?")) {
                mUrl = mUrl + "&token=" + AppAccountHelper.getAccount().getToken() + "&v=" + AppConfig.VERSION_CODE
                        + "&Device=" + 1 + "&gsitecode=" + mSiteCode + "&sitecode=" + mSiteCode;
            } else {
                mUrl = mUrl + "?token=" + AppAccountHelper.getAccount().getToken() + "&v=" + AppConfig.VERSION_CODE
                        + "&Device=" + 1 + "&gsitecode=" + mSiteCode + "&sitecode=" + mSiteCode;
            }
            // Nothing is loaded when the URL extra is missing or empty; the WebView stays blank.
            initWebView(mUrl);
        }

    }


    private void initWebView(String url) {
        // Page scripts reach the RunJavascript methods through the global name myjs.
        mWebView.addJavascriptInterface(new RunJavascript(), "myjs");

        webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Cache mode is no-cache and history, form data and cache are wiped before loading, so
        // each opening starts without stored page state.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.clearHistory();
        mWebView.clearFormData();
        getCacheDir().delete();
        mWebView.clearCache(true);

        // Compatibility mode lets a secure page load some insecure resources instead of blocking
        // them all.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                toggleShowLoading(true);

            }

            @Override
            public void onPageFinished(WebView view, String urlStr) {
                super.onPageFinished(view, urlStr); // 在网页跳转之后完成时被调用
                // Only when no TITLE extra was supplied; a supplied title is never replaced by the
                // page's.
                if ("".equals(mWebTitle)) {
                    mTvMid.setText(view.getTitle());
                }

                toggleShowLoading(false);
                // Applies only when the TITLE extra equals this fixed text. Every page then gets
                // the same share action except the one search page matched below, which hides the
                // icon.
                if (!AppTextHelper.isEmpty(mTitle) && (mTitle.equals("微聘"))) {
                    if (urlStr.contains("adv/ent/choose.aspx?entsn=")) {
                        mIvRight.setVisibility(View.VISIBLE);
                        mIvRight.setImageResource(R.drawable.ic_share);
                        mIvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new AppShareBottomDialog(EasyWebViewActivity.this).jumpUrl(urlStr).title("企业微聘").
                                        description("企业微聘").show();
                            }
                        });
                    } else if (urlStr.contains("adv/SearchEnt/SearchEnt1.html")) {
                        mIvRight.setVisibility(View.GONE);
                    } else {
                        mIvRight.setVisibility(View.VISIBLE);
                        mIvRight.setImageResource(R.drawable.ic_share);
                        mIvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new AppShareBottomDialog(EasyWebViewActivity.this).jumpUrl(urlStr).title("企业微聘").
                                        description("企业微聘").show();
                            }
                        });
                    }
                }
            }

            // Every navigation is taken over here: same-host links get the token parameters
            // appended and other hosts load unchanged. Returning true stops the WebView from also
            // loading the original request.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Stored before parameters are appended, so getYouguShare shares the address
                // without the token.
                mTempUrl = url;
                if (isStartHost(url)) {
                    if (url.contains("?")) {
                        url = url + "&token=" + AppAccountHelper.getAccount().getToken() + "&v=" + AppConfig.VERSION_CODE
                                + "&Device=" + 1 + "&gsitecode=" + mSiteCode + "&sitecode=" + mSiteCode;
                    } else {
                        url = url + "?token=" + AppAccountHelper.getAccount().getToken() + "&v=" + AppConfig.VERSION_CODE
                                + "&Device=" + 1 + "&gsitecode=" + mSiteCode + "&sitecode=" + mSiteCode;
                    }
                }
                view.loadUrl(url);
                view.requestFocus();
                return true;
            }

            // Swaps the WebView for the failure panel and records the URL so a tap on the panel
            // can retry it.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
                toggleShowLoading(false);
                ll_failedload.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                mfailingUrl = failingUrl;
                count++;
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            // Fires as soon as the document title is known, which can come before onPageFinished;
            // both apply the same empty-title rule.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if ("".equals(mWebTitle)) {
                    mTvMid.setText(title);
                }

            }

            @Override
            public void onProgressChanged(final WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 80 percent the page is treated as loaded: the loading indicator is hidden and
                // the icon set up. This repeats for every later progress update, so the listener
                // may be set several times per page.
                if (newProgress >= 80) {
                    toggleShowLoading(false);
                    switch (mAction) {

                        // Sharing here is left to the page: the icon calls the page's own GetShare
                        // script function.
                        case RIGHT_SHARE_HAVE_CIRCLE:
                            mIvRight.setVisibility(View.VISIBLE);
                            mIvRight.setImageResource(R.drawable.ic_share);
                            mIvRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mWebView.loadUrl("javascript:GetShare()");
                                }
                            });
                            break;
                        // Shares the page as currently shown in the WebView, using its title as
                        // both title and description.
                        case RIGHT_SHARE_NO_CIRCLE:
                            mIvRight.setVisibility(View.VISIBLE);
                            mIvRight.setImageResource(R.drawable.ic_share);
                            mIvRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new AppShareBottomDialog(EasyWebViewActivity.this).jumpUrl(view.getUrl())
                                            .title(view.getTitle()).description(view.getTitle()).show();
                                }
                            });
                            break;

                        // While flag is 0, keeps the icon hidden with its image set and installs a
                        // handler that hides it and sets flag to 1; after that this case leaves
                        // the icon alone.
                        case RANK:


                            if (flag == 0) {
                                mIvRight.setVisibility(View.GONE);
                                mIvRight.setImageResource(R.drawable.ic_zhangxin);
                                mIvRight.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        mIvRight.setVisibility(View.GONE);
                                        flag = 1;
                                    }
                                });
                            }

                            break;

                        // Builds the share from the launching intent: the raw URL extra without
                        // the token parameters, the TITLE extra, and the CONTENT and PIC extras as
                        // description and image.
                        case BIGIMAGE:

                            mIvRight.setVisibility(View.VISIBLE);
                            mIvRight.setImageResource(R.drawable.ic_share);
                            mIvRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = getIntent();
                                    String description = intent.getStringExtra("CONTENT");
                                    String imageUrl = intent.getStringExtra("PIC");
                                    new AppShareBottomDialog(EasyWebViewActivity.this).jumpUrl(intent.getStringExtra(URL)).title(mTitle).
                                            description(description).imageUrl(imageUrl).show();
                                }
                            });
                            break;
                    }
                }

            }

        });
        mWebView.loadUrl(url);


    }

    /**
     * Detaches the WebView from its parent before destroying it, then nulls the field so later
     * null checks such as the one in reLoadURL's delayed task skip it.
     */
    @Override
    protected void onDestroy() {
        toggleShowLoading(false);

        if (mWebView!=null) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.clearCache(true);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }

        toggleShowLoading(false);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        toggleShowLoading(false);
    }

    /**
     * Back first walks the WebView's own history and only closes the screen when there is no
     * earlier page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Case-insensitive host comparison with the URL extra as passed in; false when either URL is
     * null or the start URL has no host. Only links that pass get the token parameters.
     */
    private boolean isStartHost(String url) {
        String startUrl = getIntent().getStringExtra(URL);
        if (startUrl == null || url == null) {
            return false;
        }
        String startHost = Uri.parse(startUrl).getHost();
        return startHost != null && startHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * Starts the reload at once and checks the outcome one second later. Trace: the first failure
     * makes count 1; if the retry loads and the network is up, count is still 1 and the panel is
     * hidden. If the retry fails within that second, count is 2, the check resets it to 1 and the
     * panel stays for the next tap.
     */
    private void reLoadURL(final String failingUrl) {
        mWebView.loadUrl(failingUrl);
        // A local handler tied to the current thread's looper; it does not replace the mHandler
        // field.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                if (NetUtils.isNetConnected(EasyWebViewActivity.this)) {
                    if (count == 1) {
                        ll_failedload.setVisibility(View.GONE);
                        if (mWebView != null) {
                            mWebView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        count = 1;
                    }

                } else {
                    // With no network the panel stays visible and count goes back to 1, so a later
                    // successful retry can hide it.
                    AppToastHelper.show("请打开wifi链接");
                    count = 1;
                }
            }
        }, 1000); //延迟1秒执行
    }


    /**
     * Dialog with an editable phone number and buttons to open the dialer, write an SMS or close.
     * Any exception while it is built is caught and ignored, leaving no dialog.
     */
    public void popupChoice(String strPhoneNumber) {
        try {
            // Shown before setContentView so its window exists when the custom layout replaces the
            // default content.
            dialog = new AlertDialog.Builder(EasyWebViewActivity.this).create();
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.setContentView(R.layout.promp_telephone_dialog);
            window.setWindowAnimations(R.style.telephonepromp);
            final EditText tv_dialog_number = (window.findViewById(R.id.tv_dialog_number));
            tv_dialog_number.setText(strPhoneNumber);
            window.findViewById(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at click time, so edits the user made in the dialog are
                    // used. DIAL only opens the dialer with the number; it does not place the
                    // call.
                    Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tv_dialog_number.getText().toString()));
                    phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(phoneIntent);
                }
            });
            window.findViewById(R.id.btn_sendmsg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse("smsto:" + tv_dialog_number.getText().toString());
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    startActivity(intent);
                }
            });
            window.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        } catch (Exception e) {
        }
    }

    private class Relation {
        String Sn;
        int SnType;
        String UserName;
        String UserPhoto;
    }


    /**
     * Methods exposed to page scripts as myjs. They are called on a WebView background thread, not
     * the UI thread.
     */
    class RunJavascript {
        @JavascriptInterface
        public void runOnAndroidJavaScript(final String result) {
            if ("nologin".equals(result)) {
                AppAccountHelper.login(EasyWebViewActivity.this, false);
            } else {
                // Screens and dialogs must be opened on the UI thread, so the command is posted to
                // the main looper.
                mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The first part selects the action and later parts are its arguments; for
                        // example "ShowRes:J1:R9" opens resume details with job serial J1 and
                        // resume serial R9.
                        String[] split = result.split(":");
                        if (AppTextHelper.isEmpty(split[0])) {
                            return;
                        }
                        if (split[0].equals("ShowRes")) {
                            ResumeDetailRequestParams resumeDetailRequestParams = new ResumeDetailRequestParams();
                            resumeDetailRequestParams.setJwSn(split[1]);
                            resumeDetailRequestParams.setResSn(split[2]);
                            ResumeDetailOneActivity.show(EasyWebViewActivity.this,resumeDetailRequestParams);
                        }

                        // Opens search results for the given job category in the selected city,
                        // limited by a date scale of "90".
                        if (split[0].equals("JobType")) {
                            EntRequestParams request = new EntRequestParams();
                            request.setJobCategorys(split[1]);
                            request.setWorkCity1(AppConfig.getSelectCityCode());
                            request.setDatescale("90");
                            SearchResultListActivity.show(EasyWebViewActivity.this, request);
                        }
                        // The second part is only checked for being non-empty;
                        // ReceiveResumeActivity is opened without it.
                        if (split[0].equals("RecRes")) {
                            if (AppTextHelper.isEmpty(split[1])) {
                                return;
                            }
                            ReceiveResumeActivity.show(EasyWebViewActivity.this);
                        }
                        // A missing or empty number shows a toast instead of the dialog.
                        if (split[0].equals("Tel")) {
                            if (split.length < 2 || AppTextHelper.isEmpty(split[1])) {
                                AppToastHelper.show("该公司暂未提供电话号码");
                                return;
                            }
                            popupChoice(split[1]);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void getResultJavaScript(String result) {
            String[] split = result.split("#");
            String[] split_url = result.split(":");
            String jumpUrl = split_url[1] + ":" + split_url[2];
            String img = "";
            if (result.contains("Job")) {
                img = "http://app.jobsite.example/Images/Friend/Job.png";
            }
            // Checked after the job test, so a string matching both keeps the company logo.
            if (result.contains("Ent") || result.contains("mvip.jobsite.example/Wp")) {
                img = "http://app.jobsite.example/Images/entlogo.png";
            }
            // An empty text after "#" falls back to an app name string resource.
            String title = AppTextHelper.isEmpty(split[1]) ? getString(R.string.app_flavor_name1) : split[1];
            new AppShareBottomDialog(EasyWebViewActivity.this).imageUrl(img).title(title).description(result).jumpUrl(jumpUrl).show();
        }

        /**
         * Expects title and description separated by a literal "|||", for example "T|||D" gives
         * title "T" and description "D".
         */
        @JavascriptInterface
        public void getYouguShare(String result) {
            // The pipes are escaped because split takes a regular expression, where a bare "|"
            // means alternation.
            String[] split = result.split("\\|\\|\\|");
            String title = !AppTextHelper.isEmpty(split[0]) ? split[0] : AppAccountHelper.getAccountInfo().getEntName();
            String description = split[1];
            String imgUrl = "http://app.jobsite.example/Images/entlogo.png";
            // Uses the account's company logo when one is set, otherwise a fixed logo image.
            new AppShareBottomDialog(EasyWebViewActivity.this).title(title).description(description).jumpUrl(mTempUrl).
                    imageUrl(!AppTextHelper.isEmpty(AppAccountHelper.getEntLogo()) ? AppAccountHelper.getEntLogo() : imgUrl).show();
        }
    }


    /**
     * Forwards activity results to UMShareAPI so the share library can finish flows that return
     * results to this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
