/*
 * Hosts ResumeCollectGroupFragment inside the detail base activity, with two ways to start it:
 * plainly from a Context, or from a Fragment for a result with two strings in the extras.
 * getFragment hands the base class's mBundle to the fragment, so whatever show put in the extras
 * reaches it.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.resume.fragment.ResumeCollectGroupFragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * 收藏分组
 */

public class ResumeCollectGroupActivity extends BaseDetailActivity {

    /**
     * Extra keys written by the fragment launch below.
     */
    public static final String ARGUENT_STRING_CHECK_RESSNS = "check_resns";
    public static final String ARGUMENT_STRING_CHECK_JWSNS = "check_jwsns";

    public static void show(Context context) {
        context.startActivity(new Intent(context, ResumeCollectGroupActivity.class));
    }

    public static void show(Fragment fragment, int requestCode, String jwsns, String resns) {
        Intent intent = new Intent(fragment.getContext(), ResumeCollectGroupActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_CHECK_JWSNS, jwsns);
        bundle.putString(ARGUENT_STRING_CHECK_RESSNS, resns);
        intent.putExtras(bundle);
        // Started from the fragment, so the result is delivered to that fragment's
        // onActivityResult under requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }


    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }


    @Override
    public Fragment getFragment() {
        return ResumeCollectGroupFragment.newInstance(mBundle);
    }

}
