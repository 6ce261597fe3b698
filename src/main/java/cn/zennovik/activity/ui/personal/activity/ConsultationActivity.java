/*
 * Hosts ConsulationFragment inside a BaseDetailActivity. show starts it from any Context without
 * extras.
 */
package cn.zennovik.activity.ui.personal.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.personal.fragment.ConsulationFragment;

public class ConsultationActivity extends BaseDetailActivity {

    public static void show(Context context){
        Intent intent = new Intent(context, ConsultationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        // Each call builds a new fragment with no arguments.
        return ConsulationFragment.newInstance();
    }
}
