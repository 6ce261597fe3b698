/*
 * Screen that hosts DeleteAccountFragment through BaseDetailActivity with a full dark status bar.
 * show() is the entry point and starts it from any given Context.
 */
package cn.zennovik.activity.ui;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseDetailActivity;

public class DeleteAccountActivity extends BaseDetailActivity {

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        // A new fragment is built on each call through newInstance, so it starts with no saved
        // arguments.
        return DeleteAccountFragment.newInstance();
    }


    public static void show(Context context) {
        // The intent carries no extras; the screen needs no input.
        Intent intent = new Intent(context, DeleteAccountActivity.class);
        context.startActivity(intent);
    }
}
