/*
 * Hosts the code-login fragment in a detail screen and finishes whenever it resumes with a user
 * already logged in. It also passes activity results on to UMShareAPI, so share-library flows
 * started from here receive their callbacks.
 */
package cn.zennovik.activity.ui.login.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.login.fragment.LoginByCodeFragment;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseActivity.StatusBarStyle;

import com.umeng.socialize.UMShareAPI;

public class LoginByCodeActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, LoginByCodeActivity.class);
        // NEW_TASK lets show be called with a non-Activity context, such as the application
        // context, without Android throwing.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back after a login completed on another screen
        // removes this screen at once.
        if (AppAccountHelper.isLogin()) {
            finish();
        }
    }

    @Override
    public Fragment getFragment() {
        return LoginByCodeFragment.newInstance();
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super, so the hosted fragments see the result first and the share library
        // then receives the same codes and data.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
