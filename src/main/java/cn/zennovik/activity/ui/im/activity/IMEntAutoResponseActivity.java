/*
 * Opens a detail screen whose content is a new IMEntAutoResponseFragment from getFragment, with a
 * transparent dark status bar; show starts it from any Context.
 */
package cn.zennovik.activity.ui.im.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.im.fragment.IMEntAutoResponseFragment;
import cn.stzp.framework.base.BaseActivity;

public class IMEntAutoResponseActivity extends BaseDetailActivity {

    public static void show(Context context) {
        context.startActivity(new Intent(context, IMEntAutoResponseActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return IMEntAutoResponseFragment.newInstance();
    }
}
