/*
 * Opens the app's web page screen: show puts the AppWebViewParams into the intent extras under the
 * web fragment's argument key, and getFragment builds AppShareWebViewFragment from the screen's
 * mBundle.
 */
package cn.zennovik.activity.ui.web.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseWebViewFragment2;

/**
 * The app's web page screen (title bar, close, optional share), hosting AppShareWebViewFragment.
 */
public class AppShareWebViewActivity extends BaseDetailActivity {

    public static void show(Context context, AppWebViewParams params) {
        Intent intent = new Intent(context, AppShareWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS, params);
        intent.putExtras(bundle);
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return AppShareWebViewFragment.newInstance(mBundle);
    }
}
