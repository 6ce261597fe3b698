/*
 * Screen for uploading the company logo, started through show() with no extras; the body is the
 * UploadEntLogoFragment from getFragment, and the status bar uses the FULL style.
 */
package cn.zennovik.activity.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.stzp.framework.base.BaseActivity;

/**
 * 上传企业Logo
 */
public class UploadEntLogoActivity extends BaseDetailActivity {

    public static void show(Context context) {
        context.startActivity(new Intent(context, UploadEntLogoActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return UploadEntLogoFragment.newInstance();
    }

}
