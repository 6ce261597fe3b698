/*
 * Hosts the first step of posting a job as a PostJobStep1Fragment created from mBundle, and closes
 * itself when an add_job or edit_job event is posted. show records whether the flow is part of
 * registration. The LiveEventBus subscriptions are made in initLifeCycles with this activity as
 * lifecycle owner, so they stop delivering when the activity is destroyed.
 */
package cn.zennovik.activity.ui.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.ui.job.fragment.PostJobStep1Fragment;
import cn.stzp.framework.base.BaseDetailActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class PostJobStep1Activity extends BaseDetailActivity {

    public static final String ARGUMENT_BOOLEAN_ISREGISTER = "is_register";

    /**
     * Defaults to a launch outside registration, with is_register set to false.
     */
    public static void show(Context context) {
        show(context, false);
    }

    /**
     * Stores the flag under is_register, the same key PostJobStep2Activity uses for its own flag.
     */
    public static void show(Context context, boolean isRegister) {
        Intent intent = new Intent(context, PostJobStep1Activity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARGUMENT_BOOLEAN_ISREGISTER, isRegister);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        // The base setup runs first, then the two bus subscriptions are added.
        super.initLifeCycles(lifecycle);
        // The payload is ignored: any post on either channel just finishes this screen.
        LiveEventBus.get("add_job", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                finish();
            }
        });
        LiveEventBus.get("edit_job", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                finish();
            }
        });
    }

    @Override
    public Fragment getFragment() {
        return PostJobStep1Fragment.newInstance(mBundle);
    }

}
