/*
 * Loads a web page through BaseWebViewFragment and adds a share action to the title bar.
 * getRequestUrl appends app version and device parameters to the requested address before handing
 * it to the base class.
 */
package cn.zennovik.activity.ui.home.salaryCalculator.fragment;

import android.os.Bundle;
import android.view.View;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.view.AppShareBottomDialog;
import cn.stzp.framework.base.BaseWebViewFragment;

/**
 * The salary lookup's result page (web): the address under "webview_url", titled "webview_title";
 * "分享" shares the page with that title and the text under "webview_descript".
 */
public class SalaryConsultWebViewFragment extends BaseWebViewFragment {

    /**
     * Read once from the arguments and may be null if the key is absent; it is passed to the share
     * dialog as is.
     */
    private String mShareDescription;

    public static SalaryConsultWebViewFragment newInstance(Bundle bundle) {
        SalaryConsultWebViewFragment fragment = new SalaryConsultWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mShareDescription = bundle.getString("webview_descript");
    }

    @Override
    protected void initTitleBar(View titleView) {
        super.initTitleBar(titleView);
        // Not every title bar has a right-hand view, so the share button is added only when it
        // exists.
        if (mRightTitle != null) {
            mRightTitle.setVisibility(View.VISIBLE);
            mRightTitle.setText("分享");
            mRightTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the title text at tap time, so a title set after loading is the one
                    // shared.
                    new AppShareBottomDialog(getActivity())
                            .jumpUrl(mJumpUrlString)
                            .title(mTitle.getText().toString())
                            .description(mShareDescription)
                            .show();
                }
            });
        }
    }

    @Override
    protected WEBVIEWTYPE getRequestUrl(String requestUrl) {
        // the same page parameters as the calculator page (SalaryCalculatorFragment)
        if (requestUrl.contains("?")) {
            // Picks the separator from the existing URL. An address that already has a query gets
            // "&v=…&DEVICE=1". One without a query gets "?&v=…&DEVICE=1", which starts the query
            // with an empty parameter. The value is stored before super runs, so the base call
            // sees this URL's suffix rather than an earlier one.
            mJumpUrlExtraParamsString = "&v=" + AppConfig.VERSION_CODE + "&DEVICE=1";
        } else {
            mJumpUrlExtraParamsString = "?&v=" + AppConfig.VERSION_CODE + "&DEVICE=1";
        }
        return super.getRequestUrl(requestUrl);
    }
}
