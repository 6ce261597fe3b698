/*
 * Hosts a WebView page with a custom title bar, an optional share button, a JavaScript bridge
 * named "myjs" that lets the page recolour that bar, and URL interception that opens native
 * screens for known page paths instead of loading them. For all other URLs it builds a query
 * string of account and city parameters before handing the URL back to the base class. File-input
 * requests from the page go through a storage permission check and a photo album picker, and the
 * chosen photo URIs are returned to the stored chooser callback. initArguments and the bridge use
 * the views that initTitleBar looks up, so those lookups must already have happened when they run.
 */
package cn.zennovik.activity.ui.web.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.App;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.activity.AttractTalentActivity;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoEditActivity;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoGoldTagActivity;
import cn.zennovik.activity.ui.home.salaryCalculator.activity.WorkPlaceExponentActivity;
import cn.zennovik.activity.ui.im.bean.IMGlideEngine;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.recruitManage.activity.AutoRefreshSettingActivity;
import cn.zennovik.activity.ui.recruitManage.activity.RecruitManageActivity1;
import cn.zennovik.activity.ui.refresh.activity.AutoRefreshBuyActivity;
import cn.zennovik.activity.ui.resume.activity.NearbyListActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeRecommendActivity;
import cn.zennovik.activity.ui.searcher.activity.ResumeSearcherListActivity;
import cn.zennovik.activity.ui.sign.SignActivity;
import cn.zennovik.activity.ui.web.RunJavascript;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.activity.view.AppShareBottomDialog;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseWebViewFragment2;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.SystemBarHelper;
import cn.stzp.framework.widget.permission2.PermissionInterceptor;

import com.elvishew.xlog.XLog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * 带分享的webview
 */
public class AppShareWebViewFragment extends BaseWebViewFragment2 {

    /**
     * Shown with a dark or white icon depending on the title colour, and always finishes the host
     * activity when tapped, with no history check.
     */
    private ImageView mIvClose;//关闭按钮
    /**
     * Share icon on the right of the bar; it is hidden entirely when the parameters do not ask for
     * sharing.
     */
    private ImageView mIvRightBtn;
    /**
     * Only its text colour is changed here, by the page bridge, so it stays readable on the chosen
     * bar colour.
     */
    private TextView mTvRightBtn;


    /**
     * Attaches the bundle as fragment arguments, which Android keeps and restores if the fragment
     * is recreated.
     */
    public static AppShareWebViewFragment newInstance(Bundle args){
        AppShareWebViewFragment fragment = new AppShareWebViewFragment();
        fragment.setArguments(args);;
        return fragment;
    }

    @Override
    protected void initTitleBar(View root) {
        super.initTitleBar(root);

        // The back arrow closes the activity only when onTurnBack reports CLOSE; any other result
        // leaves the activity open.
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE){
                    getActivity().finish();
                }
            }
        });
        // These ids must exist in the layout returned by getTitleId, otherwise findViewById
        // returns null and the later setImageResource calls throw.
        mIvClose = root.findViewById(R.id.iv_activity_close);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mIvRightBtn = root.findViewById(R.id.iv_activity_right_btn1);
        mTvRightBtn = root.findViewById(R.id.tv_right_title);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initArguments(Bundle mArgs) {
        super.initArguments(mArgs);

        // A title colour of 0 means none was set, so the bar keeps its layout colour.
        if (mWebViewParams.getTitleColor() != 0){
            mRvActivityTitle.setBackgroundColor(mWebViewParams.getTitleColor());
            // Pure white needs dark icons, dark title text and a dark status bar, or the white bar
            // would hide them.
            if (mWebViewParams.getTitleColor() == Color.parseColor("#ffffff")){
                mIvLeftBack.setImageResource(R.drawable.ic_app_left_black_back);
                mIvClose.setImageResource(R.drawable.ic_app_left_close);
                mTitle.setTextColor(getAppWebView().getResources().getColor(R.color.color_333333));
                SystemBarHelper.immersiveStatusBar(getActivity(),0f);
                SystemBarHelper.setStatusBarDarkMode(getActivity());
            }
        }
        // The visibility is set twice with the same value, so the second call has no extra effect.
        if (mWebViewParams.getNeedShare()){
            mIvRightBtn.setVisibility(View.VISIBLE);
            mIvRightBtn.setImageResource(R.drawable.ic_app_right_btn_black_share);

            mIvRightBtn.setVisibility(View.VISIBLE);
            // When the page handles sharing itself, the button just calls the page's own
            // callShare() function through a javascript: URL.
            if (mWebViewParams.isCallShare()){//这里是如果页面需要回调
                mIvRightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAppWebView.loadUrl("javascript:callShare()");
                    }
                });
            }else {//直接分享
                mIvRightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The share link is chosen in order: the explicit share URL if set; else,
                        // with no share title, the parameter jump URL; else the inherited mJumpUrl
                        // field.
                        AppShareBottomDialog appShareBottomDialog = new AppShareBottomDialog(getActivity());
                        //分享的网址
                        if (!AppTextHelper.isEmpty(mWebViewParams.getShareUrl())){
                            appShareBottomDialog.jumpUrl(mWebViewParams.getShareUrl());
                            XLog.e("1:"+mWebViewParams.getJumpUrl());
                        }else {
                            XLog.e("2:"+mJumpUrl);
                            XLog.e("2:"+mWebViewParams.getJumpUrl());
                            XLog.e("2:"+mWebViewParams.getShareTitle());
                            appShareBottomDialog.jumpUrl(AppTextHelper.isEmpty(mWebViewParams.getShareTitle())
                                    ?mWebViewParams.getJumpUrl()
                                    :mJumpUrl);
                        }
                        appShareBottomDialog.title(mWebViewParams.getShareTitle());
                        //网页的分享描述
                        appShareBottomDialog.description(AppTextHelper.isEmpty(mWebViewParams.getDescript())?"点击查看详情":mWebViewParams.getDescript());
                        appShareBottomDialog.show();
                    }
                });
            }
        }else {
            mIvRightBtn.setVisibility(View.GONE);
        }

        // Pages reach this object as window.myjs; it stays registered until onDestroy removes it
        // under the same name.
        mAppWebView.addJavascriptInterface(new RunJavascript(getActivity(),mAppWebView){
            // Despite its name, the argument is parsed as a colour, so the page must pass a string
            // Color.parseColor accepts, such as "#ffffff" or "#F4AF51", or the call throws
            // IllegalArgumentException.
            @JavascriptInterface
            public void onGetTitle(String title) {
                XLog.e(title);
                // JavascriptInterface methods run on a WebView background thread, so the view
                // changes are posted to the UI thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mRvActivityTitle!=null){
                            mRvActivityTitle.setBackgroundColor(Color.parseColor(title));
                            // This is an exact, case-sensitive match: "#ffffff" gets dark icons,
                            // while "#FFFFFF" paints the same white bar but takes the else branch
                            // with white icons.
                            if ("#ffffff".equals(title)){
                                mIvLeftBack.setImageResource(R.drawable.ic_app_left_black_back);
                                mIvClose.setImageResource(R.drawable.ic_app_left_close);
                                mTitle.setTextColor(App.getContext().getColor(R.color.color_333333));
                                mTvRightBtn.setTextColor(App.getContext().getColor(R.color.color_333333));
                                SystemBarHelper.immersiveStatusBar(AppShareWebViewFragment.this.getActivity(),0f);
                                SystemBarHelper.setStatusBarDarkMode(AppShareWebViewFragment.this.getActivity());
                            }else {
                                mIvLeftBack.setImageResource(R.drawable.ic_app_left_back);
                                mIvClose.setImageResource(R.drawable.ic_app_left_close_white);
                                mTitle.setTextColor(App.getContext().getColor(R.color.app_color_white));
                                mTvRightBtn.setTextColor(App.getContext().getColor(R.color.app_color_white));
                                SystemBarHelper.setStatusBarLightMode(AppShareWebViewFragment.this.getActivity());
                            }
                        }
                    }
                });

            }
        },"myjs");
    }

    @Override
    protected WEBVIEWTYPE getRequestUrl(String url) {

        //如果跳转到推荐列表页，就跳转原生
        Pattern pattern = Pattern.compile(".*?/ent/promotion_list.aspx.*?",Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(url);
        // Rules are tried in a fixed order and the first match opens its native screen and returns
        // at once, so a URL matching two rules gets only the earlier one.
        if (matcher.find()){
            AttractTalentActivity.show(getActivity());
            return WEBVIEWTYPE.TYPE_FINISH;
        }
        //如果跳转到道具商城页，就跳转我们新的道具商城（或者是使用这种方式进行处理）
        Pattern toolShopPattern = Pattern.compile(".*?/ent/promote_tool.aspx.*?",Pattern.CASE_INSENSITIVE);
        Matcher toolShopPatternMatcher = toolShopPattern.matcher(url);
        if (toolShopPatternMatcher.find()){
            // Instead of loading the old tool shop page, a new share web view is opened on the
            // fixed Tool.aspx address with its own title, orange bar colour and no share button.
            AppWebViewParams appWebViewParams = new AppWebViewParams();
            appWebViewParams.setNeedShare(false);
            appWebViewParams.setNeedRefreshTitle(true);
            appWebViewParams.setTitle("道具商城");
            appWebViewParams.setTitleColor(Color.parseColor("#F4AF51"));
            appWebViewParams.setJumpUrl(AppConfig.BASE_URL_WEB_URL+"/ent/ZhiPing/Tool.aspx");
            AppShareWebViewActivity.show(getContext(),appWebViewParams);
            return WEBVIEWTYPE.TYPE_FINISH;
        }
        //附近的页面跳转到原生
        Pattern goodWorkPatternMatcher = Pattern.compile(".*?/search/NearJw.aspx.*?",Pattern.CASE_INSENSITIVE);
        Matcher matcherpatternMatcher = goodWorkPatternMatcher.matcher(url);
        if (matcherpatternMatcher.find()){
            NearbyListActivity.show(getActivity());
            return WEBVIEWTYPE.TYPE_FINISH;
        }else {
            Pattern goodWorkPatternMatcher2 = Pattern.compile(".*?/vane/Index.aspx.*?",Pattern.CASE_INSENSITIVE);
            Matcher matcherpatternMatcher2 = goodWorkPatternMatcher2.matcher(url);
            if (matcherpatternMatcher2.find()){
                WorkPlaceExponentActivity.show(getActivity());
                return WEBVIEWTYPE.TYPE_FINISH;
            }else {//这个页面是企业认证的黄金标签企业指数
                Pattern goldtageIndexPattern = Pattern.compile(".*?/ent/GoldenTag.aspx.*?",Pattern.CASE_INSENSITIVE);
                Matcher goldtageIndexPatternMatcher = goldtageIndexPattern.matcher(url);
                if (goldtageIndexPatternMatcher.find()){
                    CompanyInfoGoldTagActivity.show(getActivity());
                    return WEBVIEWTYPE.TYPE_FINISH;
                }
            }
        }

        XLog.e("执行到这里");
        XLog.e(url);

        // This and the next four native routes return TYPE_BREAK rather than TYPE_FINISH, the
        // value the other routes use.
        Pattern patternAutoRefresh = Pattern.compile(".*?/ent/AutoRefresh/Index.aspx.*?",Pattern.CASE_INSENSITIVE);
        Matcher matcherAutoRefresh = patternAutoRefresh.matcher(url);
        if (matcherAutoRefresh.find()){
            // The auto refresh link leads to the settings screen when the account can already auto
            // refresh, otherwise to the purchase screen.
            if (AppConfig.getCanAutoRefreshRecruit()){
                AutoRefreshSettingActivity.show(getActivity());
            }else {
                AutoRefreshBuyActivity.show(getActivity());
            }
            return WEBVIEWTYPE.TYPE_BREAK;
        }else {
            Pattern patternresume_searcher = Pattern.compile(".*?/ent/resume_searcher.aspx.*?",Pattern.CASE_INSENSITIVE);
            Matcher matcherresume_searcher = patternresume_searcher.matcher(url);
            if (matcherresume_searcher.find()){
                ResumeSearcherListActivity.show(getActivity());
                return WEBVIEWTYPE.TYPE_BREAK;
            }else {
                Pattern pattern1 =Pattern.compile(".*?/ent/recommendbd.*?",Pattern.CASE_INSENSITIVE);
                Matcher matcher1 = pattern1.matcher(url);
                if (matcher1.find()){
                    ResumeRecommendActivity.show(getActivity());
                    return WEBVIEWTYPE.TYPE_FINISH;
                }
                //点击营业执照的认证去认证
                Pattern licensePattern =Pattern.compile(".*?/ent/changereg.*?",Pattern.CASE_INSENSITIVE);
                Matcher licenseMatcher = licensePattern.matcher(url);
                if (licenseMatcher.find()){
                    CompanyInfoEditActivity.show(getActivity());
                    return WEBVIEWTYPE.TYPE_BREAK;
                }
                //进行职位管理页面跳转
                Pattern mangePattern =Pattern.compile(".*?/ent/mgjoblist.*?",Pattern.CASE_INSENSITIVE);
                Matcher mangeMatcher = mangePattern.matcher(url);
                if (mangeMatcher.find()){
                    RecruitManageActivity1.show(getActivity());
                    return WEBVIEWTYPE.TYPE_BREAK;
                }

                //如果收到了打开原生签到界面的请求--->打开原生签到界面
                Pattern signPattern = Pattern.compile("notification://entsignin",Pattern.CASE_INSENSITIVE);
                Matcher signParttrenMatcher = signPattern.matcher(url);
                if (signParttrenMatcher.find()){
                    SignActivity.show(getActivity());
                    return WEBVIEWTYPE.TYPE_FINISH;
                }
                //如果收到了打开原生个人中心的请求--->打开原生个人中心
                Pattern signMyPattern = Pattern.compile("notification://entmy",Pattern.CASE_INSENSITIVE);
                Matcher signMyMatcher = signMyPattern.matcher(url);
                if (signMyMatcher.find()){
                    MainActivity.show(getActivity(),5);
                    return WEBVIEWTYPE.TYPE_FINISH;
                }
                if (url.contains("?")){
                    // Any occurrence of "token" in the URL, in the path or the query, clears the
                    // extra string, so nothing is appended.
                    if (!url.contains("token")){//如果没有toke就添加
                        // Caller-supplied extra parameters replace the whole default set of token,
                        // version, device, channel, site codes and EntSn rather than being added
                        // to it.
                        if (AppTextHelper.isEmpty(mWebViewParams.getJumpUrlExtraParams())){
                            // The default string reads the token and enterprise serial from the
                            // current account, so these calls expect a signed-in account to be
                            // present.
                            mJumpUrlExtraParamsString = "&token="+ AppAccountHelper.getAccount().getToken()
                                    +"&v="+ AppConfig.VERSION_CODE +"&DEVICE=1&channel="+AppConfig.getAppChannel()
                                    +"&gsitecode="+AppConfig.getSelectCitySiteCode()+"&sitecode="
                                    +AppConfig.getSelectCitySiteCode()+"&EntSn="+ AppAccountHelper.getAccountInfo().getEntSN();
                        }else {
                            mJumpUrlExtraParamsString = mWebViewParams.getJumpUrlExtraParams();
                        }
                    }else {
                        mJumpUrlExtraParamsString = "";
                    }
                }else {//需要添加问号的，而且必须要添加网址
                    if (AppTextHelper.isEmpty(mWebViewParams.getJumpUrlExtraParams())){
                        mJumpUrlExtraParamsString = "?token="+ AppAccountHelper.getAccount().getToken()
                                +"&v="+ AppConfig.VERSION_CODE +"&device=1&channel="+AppConfig.getAppChannel()
                                +"&gsitecode="+AppConfig.getSelectCitySiteCode()+"&sitecode="
                                +AppConfig.getSelectCitySiteCode()+"&EntSn="+ AppAccountHelper.getAccountInfo().getEntSN();
                    }else {
                        // Supplied parameters are prefixed with "?" here but used unchanged in the
                        // "?" branch above, so the caller's string must not start with "?" or "&".
                        mJumpUrlExtraParamsString = "?"+mWebViewParams.getJumpUrlExtraParams();
                    }
                }
            }
        }

        // The result field is filled before this call so that the base class sees the parameters
        // computed for this URL.
        return super.getRequestUrl(url);
    }

    @Override
    protected void onLoadStart(WebView view, String url) {
        super.onLoadStart(view, url);
    }

    @Override
    public void onDestroy() {
        // The bridge is removed before the base class tears down the view, so the page can no
        // longer call the anonymous RunJavascript once the fragment is gone.
        mAppWebView.removeJavascriptInterface("myjs");
        super.onDestroy();
    }

    @Override
    protected void openImageChooserActivity() {
        super.openImageChooserActivity();

        XLog.e("触发点击");
        // The album opens only when every storage permission in the group is granted; a partial
        // grant opens nothing and does not answer the chooser callback here.
        XXPermissions.with(getActivity())
                .permission(Permission.Group.STORAGE)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // Up to six photos can be picked, with the puzzle and clean menus
                            // turned off, and the result comes back to this fragment under
                            // ARGUMENT_REQUEST_CODE_EASY_PHOTO.
                            EasyPhotos.createAlbum(AppShareWebViewFragment.this,false,false, IMGlideEngine.getInstance())
                                    .setFileProviderAuthority(AppConfig.APP_FILE_PROVIDER)
                                    .setPuzzleMenu(false)
                                    .setCount(6)
                                    .setCleanMenu(false)
                                    .start(ARGUMENT_REQUEST_CODE_EASY_PHOTO);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // On denial the chooser callback is answered with null, so the page's file
                        // input ends with no files instead of staying open.
                        if (mFileChooserParams!=null){
                            mFileChooserParams.onReceiveValue(null);
                        }
                    }
                });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every outcome except a successful album pick with at least one photo answers the chooser
        // with null. A successful result with another request code leaves the callback to the base
        // class.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ARGUMENT_REQUEST_CODE_EASY_PHOTO){
                // The album returns Photo objects under this key, and each one's uri is copied
                // into an array in the same order, so three photos give a Uri array of length
                // three.
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (!AppCollectionHelper.isEmpty(photos)){
                    Uri[] results = new Uri[photos.size()];
                    for (int i = 0 ;i<photos.size();i++){
                        results[i] = photos.get(i).uri;
                    }
                    if (mFileChooserParams != null) {
                        mFileChooserParams.onReceiveValue(results);
                    }
                }else {
                    if (mFileChooserParams != null) {
                        mFileChooserParams.onReceiveValue(null);
                    }
                }
            }
        }else {
            if (mFileChooserParams != null) {
                mFileChooserParams.onReceiveValue(null);
            }
        }

    }

    @Override
    protected int getTitleId() {
        // Provides the title bar layout that holds the back, close and right-button views looked
        // up in initTitleBar.
        return R.layout.app_base_webview_title;
    }
}
