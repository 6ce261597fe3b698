/*
 * Builds web-view params for one promotion's report page and opens a screen that shows them in
 * AppShareWebViewFragment, which receives them through mBundle.
 */
package cn.zennovik.activity.ui.bidding.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.web.app.AppShareWebViewFragment;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseWebViewFragment2;

/**
 * 推广报表: the report page of one promotion (compete id) of a kind (0 精准, 1 智能, 2 置顶), a web page
 * titled with the job's name.
 */
public class BiddingReportActivity extends BaseDetailActivity {

    public static void show(Context context, int competeId, int type, String jobName) {
        AppWebViewParams params = new AppWebViewParams();
        params.setTitle(jobName);
        // The report page is shown without a share option.
        params.setNeedShare(false);
        // Example: competeId 15 and type 1 give BASE_URL_WEB_URL +
        // "/ent/Bidding/Report.aspx?CompeteId=15&Type=1".
        params.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ent/Bidding/Report.aspx?CompeteId=" + competeId + "&Type=" + type);
        Intent intent = new Intent(context, BiddingReportActivity.class);
        Bundle bundle = new Bundle();
        // The params go under the web fragment's own key, since getFragment passes this bundle on
        // unchanged as mBundle.
        bundle.putSerializable(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS, params);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return AppShareWebViewFragment.newInstance(mBundle);
    }
}
