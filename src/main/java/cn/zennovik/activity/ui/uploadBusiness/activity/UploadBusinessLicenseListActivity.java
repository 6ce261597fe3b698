/*
 * Opens the business-license certification list screen: show starts this activity with no extras,
 * the status bar uses the full dark style, and all of the screen's content comes from the list
 * fragment built in getFragment.
 */
package cn.zennovik.activity.ui.uploadBusiness.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.uploadBusiness.fragment.UploadBusinessLicenseListFragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * 营业执照认证列表页面
 */
public class UploadBusinessLicenseListActivity extends BaseDetailActivity{

    public static void show(Context context){
        context.startActivity(new Intent(context,UploadBusinessLicenseListActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        // A new fragment is built on each call, and it takes no arguments.
        return UploadBusinessLicenseListFragment.newInstance();
    }
}
