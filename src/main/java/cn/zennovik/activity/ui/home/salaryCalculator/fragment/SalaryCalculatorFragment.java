/*
 * Web view screen for the salary calculator that tags the page address with the app version and a
 * DEVICE=1 flag, and steps back through page history before closing.
 */
package cn.zennovik.activity.ui.home.salaryCalculator.fragment;

import android.os.Bundle;

import cn.zennovik.activity.AppConfig;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseWebViewFragment;

public class SalaryCalculatorFragment extends BaseWebViewFragment {

    public static SalaryCalculatorFragment newInstance() {

        Bundle args = new Bundle();

        SalaryCalculatorFragment fragment = new SalaryCalculatorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected WEBVIEWTYPE getRequestUrl(String requestUrl) {
        // Picks the separator from the URL: an address without ? gets ?&v=…&DEVICE=1, one that
        // already has a query gets &v=…&DEVICE=1; the field is set before super.getRequestUrl
        // runs.
        if (requestUrl.contains("?")) {
            mJumpUrlExtraParamsString = "&v=" + AppConfig.VERSION_CODE + "&DEVICE=1";
        } else {
            mJumpUrlExtraParamsString = "?&v=" + AppConfig.VERSION_CODE + "&DEVICE=1";
        }

        return super.getRequestUrl(requestUrl);
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {

        // While history exists and the current page is not the jump URL, goes back one page and
        // keeps the screen open with CANCEL; otherwise returns CLOSE, and mIsGoBack records which
        // branch ran.
        if (mAppWebView.canGoBack() && !mAppWebView.getUrl().contains(mJumpUrlString)) {
            mIsGoBack = true;
            mAppWebView.goBack();
            //返回后回调到原始坐标
            mAppWebView.scrollTo(0, 0);
            return AppTurnBackHelper.BackPress.CANCEL;
        } else {
            mIsGoBack = false;
            return AppTurnBackHelper.BackPress.CLOSE;
        }
    }
}
