/*
 * Shows two web pages of the current enterprise as tabs, with its entsn in each URL. Each page
 * sits in its own WeiPinWebViewSub1Fragment, both stacked in one container, and switching tabs
 * hides one and shows the other. Tapping title1 or title2 swaps the underline and the visible
 * fragment, the left icon closes the screen, and the right icon asks the visible page to run its
 * GetShare script after a login check. The optional is_select_personality extra, read in
 * initArguments, makes initData open on the second tab. Activity results are also passed to the
 * Umeng share API.
 */
package cn.zennovik.activity.ui.web.weipin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.base.BaseTitleActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseWebViewFragment2;

import com.umeng.socialize.UMShareAPI;

public class WeiPinWebViewActivity extends BaseTitleActivity {

    private FragmentManager mFragmentManager;
    public static final String ARGUMENT_IS_SELECT_PERSONALITY = "is_select_personality";
    /**
     * Set from the launch extras; it is false when the screen is started through show(Context)
     * without the flag.
     */
    public boolean mIsSelectPersonality;

    private WeiPinWebViewSub1Fragment mInstanceFir,mInstanceSec;
    private ImageView mline1,mline2,mIvRight,mIvLeft;
    private RelativeLayout title1,title2;

    public static void show(Context context) {
        Intent intent = new Intent(context, WeiPinWebViewActivity.class);
        context.startActivity(intent);
    }
    /**
     * Opens the screen; passing true starts it on the second tab, by simulating a click on title2
     * in initData.
     */
    public static void show(Context context,boolean isSelectPersonality) {
        Intent intent = new Intent(context, WeiPinWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARGUMENT_IS_SELECT_PERSONALITY, isSelectPersonality);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mIsSelectPersonality = bundle.getBoolean(ARGUMENT_IS_SELECT_PERSONALITY, false);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.weipin_activity_;
    }

    @Override
    protected void initView() {
        //初始化fragment管理器
        mFragmentManager = getSupportFragmentManager();
        // Both URLs carry the entsn as their query, so each fragment's getRequestUrl appends its
        // suffix with & rather than ?, or adds nothing if the string token occurs in them.
        final String url1 = AppConfig.BASE_URL_WEB_URL + "/adv/ent/choose.aspx?entsn="+AppAccountHelper.getAccount().getEntSN();
        final String url2 = AppConfig.BASE_URL_WEB_URL + "/adv/ent/CustPageCase.aspx?entsn="+AppAccountHelper.getAccount().getEntSN();

        Bundle bundle = new Bundle();
        //设置走哪一个web
        AppWebViewParams bactiveparams2 = new AppWebViewParams();
        bactiveparams2.setJumpUrl(url1);
        bundle.putSerializable(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS, bactiveparams2);
        Bundle bundle2 = new Bundle();
        //设置走哪一个web
        AppWebViewParams bactiveparams3 = new AppWebViewParams();
        bactiveparams3.setJumpUrl(url2);
        bundle2.putSerializable(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS, bactiveparams3);

        // Fixed tags let both fragments be found again when the activity is recreated and the
        // fragment manager restores them.
        final String tagFir = WeiPinWebViewSub1Fragment.class.getName() + "_fir";
        final String tagSec = WeiPinWebViewSub1Fragment.class.getName() + "_sec";
        mInstanceFir = (WeiPinWebViewSub1Fragment) mFragmentManager.findFragmentByTag(tagFir);
        mInstanceSec = (WeiPinWebViewSub1Fragment) mFragmentManager.findFragmentByTag(tagSec);
        // Restored instances are reused only as a pair. If either is missing, any survivor is
        // removed and both are created anew, so the container never holds a stale fragment next to
        // a new one.
        if (mInstanceFir == null || mInstanceSec == null) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            if (mInstanceFir != null) {
                transaction.remove(mInstanceFir);
            }
            if (mInstanceSec != null) {
                transaction.remove(mInstanceSec);
            }
            mInstanceFir = WeiPinWebViewSub1Fragment.newInstance(bundle);
            mInstanceSec = WeiPinWebViewSub1Fragment.newInstance(bundle2);
            // Both fragments go into the same container and the second is hidden at once, so the
            // first tab is the one shown initially.
            transaction
                    .add(R.id.fragment_container, mInstanceFir, tagFir)
                    .add(R.id.fragment_container, mInstanceSec, tagSec)
                    .hide(mInstanceSec)
                    .commit();
        }
        mline1 = findViewById(R.id.line1);
        mline2 = findViewById(R.id.line2);
        mIvLeft = findViewById(R.id.left_iv);
        mIvRight = findViewById(R.id.comm_title_iv_right);
        title1 = findViewById(R.id.title1);
        title2 = findViewById(R.id.title2);

        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the first tab shows the right share icon; the second tab hides it with GONE.
        title1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvRight.setVisibility(View.VISIBLE);
                mline1.setVisibility(View.VISIBLE);
                mline2.setVisibility(View.INVISIBLE);
                mFragmentManager.beginTransaction().hide(mInstanceSec).show(mInstanceFir).commit();
            }
        });
        title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvRight.setVisibility(View.GONE);
                mline1.setVisibility(View.INVISIBLE);
                mline2.setVisibility(View.VISIBLE);
                mFragmentManager.beginTransaction().hide(mInstanceFir).show(mInstanceSec).commit();
            }
        });
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppAccountHelper.login(mActivity, true)) {
                    // The share script goes to whichever fragment is visible; if the first is null
                    // or hidden, the second one gets it.
                    if (mInstanceFir != null && mInstanceFir.isVisible()) {
                        mInstanceFir.getAppWebView().loadUrl("javascript:GetShare()");
                    } else {
                        mInstanceSec.getAppWebView().loadUrl("javascript:GetShare()");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // This uses views looked up in initView, so it must run after initView. The second tab is
        // chosen by replaying the title2 click, so the underline, the icon and the visible
        // fragment stay in step.
        mline1.setVisibility(View.VISIBLE);
        if (mIsSelectPersonality) {
            title2.performClick();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to UMShareAPI after the base handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data) ;
    }
}
