/*
 * Hosts a PostNewJobFragment, created without arguments, and finishes itself when an add_job or
 * edit_job event is posted on LiveEventBus. The subscriptions are added in initLifeCycles after
 * the base setup and bound to this activity's lifecycle, so they end when it does.
 */
package cn.zennovik.activity.ui.job.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.job.fragment.PostNewJobFragment;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class PostNewJobActivity extends BaseDetailActivity {

    /**
     * Starts the screen with no extras and no request code, so nothing is returned to the caller.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, PostNewJobActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // PostJobStep1Activity listens on the same two channels, so both screens close when either
        // event is posted.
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
        return PostNewJobFragment.newInstance();
    }

}
