/*
 * Opens the company picture editing screen with a full-dark status bar and a CompanyPicFragment as
 * its content.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.entInfo.fragment.CompanyPicFragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * 文件描述：公司图片编辑
 */
public class CompanyPicEditActivity extends BaseDetailActivity {

    /**
     * Starts the screen with no extras, so nothing is passed on to the fragment from here.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, CompanyPicEditActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    /**
     * Builds a new fragment on every call and gives it no arguments.
     */
    @Override
    public Fragment getFragment() {
        return CompanyPicFragment.newInstance();
    }
}
