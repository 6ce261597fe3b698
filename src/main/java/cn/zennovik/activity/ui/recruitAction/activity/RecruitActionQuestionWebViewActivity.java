/*
 * Opens a help page in a web view fragment. show puts a URL into the intent extras under
 * "webview_url", and getFragment passes the inherited mBundle to QuestionWebViewFragment.
 */
package cn.zennovik.activity.ui.recruitAction.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.recruitAction.fragment.QuestionWebViewFragment;

/**
 * 答疑Activity
 *
 */

public class RecruitActionQuestionWebViewActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, RecruitActionQuestionWebViewActivity.class);
        Bundle bundle = new Bundle();
        // The address joins AppConfig.BASE_URL_WEB_URL with a fixed help centre path and Type
        // query value.
        bundle.putString("webview_url",
                AppConfig.BASE_URL_WEB_URL + "/HelpCenter/Help.aspx?Type=7");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return QuestionWebViewFragment.newInstance(mBundle);
    }

}
