/*
 * Hosts the third registration fragment. It is started from a fragment for a result, with a
 * RegisterInfo serialized into the extras, and it gives the fragment factory the base class's
 * mBundle. Each time it resumes, it finishes if a user is already logged in.
 */
package cn.zennovik.activity.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.login.data.RegisterInfo;
import cn.zennovik.activity.ui.login.fragment.RegisterThirdfragment;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseActivity.StatusBarStyle;

public class RegisterThirdActivity extends BaseDetailActivity {
    /**
     * The key is built from RegisterInfo's canonical class name, so its text is the same as the
     * key RegisterSecondActivity uses for the same object.
     */
    public static final String ARGUMENT_CLASS_REGISTERINFO = RegisterInfo.class.getCanonicalName();

    public static void show(Fragment fragment, int requestCode ,RegisterInfo info) {
        Intent intent = new Intent(fragment.getContext(), RegisterThirdActivity.class);
        Bundle arguments = new Bundle();
        // RegisterInfo must be Serializable to go into the bundle. The receiver gets a
        // deserialized copy, not the caller's object.
        arguments.putSerializable(ARGUMENT_CLASS_REGISTERINFO, info);
        intent.putExtras(arguments);
        // Launched through the fragment, so the result and requestCode go back to that fragment
        // rather than to its host activity.
        fragment.startActivityForResult(intent, requestCode);
    }
    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return RegisterThirdfragment.newInstance(mBundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(AppAccountHelper.isLogin()){
            finish();
        }
    }
}
