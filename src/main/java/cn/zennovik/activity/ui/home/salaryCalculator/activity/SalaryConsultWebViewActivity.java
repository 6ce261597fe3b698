/*
 * Opens a web page full screen inside the detail-activity shell and forwards activity results to
 * the Umeng share SDK. show packs the URL, title and description into the launch extras.
 * getFragment then hands the inherited mBundle to the web view fragment.
 */
package cn.zennovik.activity.ui.home.salaryCalculator.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.home.salaryCalculator.fragment.SalaryConsultWebViewFragment;
import cn.stzp.framework.base.BaseActivity;

import com.umeng.socialize.UMShareAPI;

public class SalaryConsultWebViewActivity extends BaseDetailActivity {
    public static void show(Context context, String url, String title, String descript) {
        Intent intent = new Intent(context, SalaryConsultWebViewActivity.class);
        Bundle build = new Bundle();
        // WorkPlaceExponentActivity.getPagers builds a bundle with these same three keys for its
        // calculator page.
        build.putString("webview_url", url);
        build.putString("webview_title", title);
        build.putString("webview_descript", descript);
        intent.putExtras(build);
        context.startActivity(intent);
    }


    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return SalaryConsultWebViewFragment.newInstance(mBundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on after the base handling, so results of screens the share SDK
        // starts from here reach the SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
