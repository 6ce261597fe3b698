/*
 * Hosts AtomicRuleFragment with the transparent dark status bar style; the rules link on the
 * fusion screen opens it.
 */
package cn.zennovik.activity.ui.atomic;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseDetailActivity;

public class AtomicRuleActivity extends BaseDetailActivity {
    /**
     * Starts the screen with a plain intent that carries no extras, from any context.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, AtomicRuleActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return AtomicRuleFragment.newInstance();
    }
}
