/*
 * Hosts the fourth registration fragment and passes it the base class's mBundle. Like the fifth
 * step, it extends the framework's BaseDetailActivity directly and does no logged-in check on
 * resume.
 */
package cn.zennovik.activity.ui.login.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.ui.login.fragment.RegisterFourthfragment;
import cn.stzp.framework.base.BaseActivity.StatusBarStyle;
import cn.stzp.framework.base.BaseDetailActivity;

public class RegisterFourthActivity extends BaseDetailActivity {
    public static void show(Context context){
        context.startActivity(new Intent(context,RegisterFourthActivity.class));
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return RegisterFourthfragment.newInstance(mBundle);
    }
}
