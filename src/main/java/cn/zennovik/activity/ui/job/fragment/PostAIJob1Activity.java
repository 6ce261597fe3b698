/*
 * Hosts the first job-entry step. show starts it from a fragment with an empty extras bundle and
 * expects no result. The status bar uses the full dark style, and getFragment supplies a new
 * PostAIJobStep1Fragment as the content.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseDetailActivity;

public class PostAIJob1Activity extends BaseDetailActivity {

    public static void show(Fragment f) {
        Intent intent = new Intent(f.getContext(), PostAIJob1Activity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        f.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
    }

    @Override
    public Fragment getFragment() {
        return PostAIJobStep1Fragment.newInstance();
    }

}
