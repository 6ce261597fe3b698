/*
 * Opens an account-picking screen for a result from either an activity or a fragment, and hosts a
 * SelectAccountFragment built from the inherited mBundle under a full dark status bar. Neither
 * launcher adds extras.
 */
package cn.zennovik.activity.ui.recruitManage.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.recruitManage.fragment.SelectAccountFragment;
import cn.stzp.framework.base.BaseActivity;

public class SelectAccountActivity extends BaseDetailActivity {
    public final static String ARGUMENT_CLASS_DIRECT_ACCOUNT="direct_account";
    public  static void show(Activity activity,int requestCode){
        Intent intent = new Intent(activity, SelectAccountActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }
    /**
     * The fragment launcher sends the result to that fragment's onActivityResult, so the caller
     * must check its own request code there.
     */
    public  static void show(Fragment fragment,int requestCode){
        Intent intent = new Intent(fragment.getContext(), SelectAccountActivity.class);
        fragment.startActivityForResult(intent,requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return SelectAccountFragment.newInstance(mBundle);
    }
}
