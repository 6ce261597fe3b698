/*
 * Entry screen hosting DirectAccountFragment. show starts it from any Context with a plain Intent,
 * with no extras and no result expected, and the status bar uses the FULLDARK style.
 */
package cn.zennovik.activity.ui.directAccount.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.directAccount.fragment.DirectAccountFragment;
import cn.stzp.framework.base.BaseActivity;

public class DirectAccoutActivity extends BaseDetailActivity {

    /**
     * Expects an Activity context, since no new-task flag is added to the Intent.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, DirectAccoutActivity.class));
    }

    @Override
    public Fragment getFragment() {
        return DirectAccountFragment.newInstance();
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }
}
