/*
 * Hosts the password-change fragment with the full dark status bar style. Unlike the login
 * screens, it does not finish itself on resume when a user is logged in.
 */
package cn.zennovik.activity.ui.login.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.login.fragment.ModifyPassswordFragment;
import cn.stzp.framework.base.BaseActivity.StatusBarStyle;

public class ModifyPasswordActivity extends BaseDetailActivity {
    public static void show(Context context) {
        context.startActivity(new Intent(context, ModifyPasswordActivity.class));
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return ModifyPassswordFragment.newInstance();
    }
}
