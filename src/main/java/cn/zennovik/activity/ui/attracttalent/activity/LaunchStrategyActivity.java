/*
 * Opens a detail screen built around LaunchStrategyFragment for a result. show serializes any
 * BaseBean into the launch intent, and getFragment passes the inherited mBundle to the fragment.
 */
package cn.zennovik.activity.ui.attracttalent.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.attracttalent.fragment.LaunchStrategyFragment;
import cn.stzp.framework.base.BaseBean;

public class LaunchStrategyActivity extends BaseDetailActivity {
    /**
     * The key is this activity's canonical name rather than the bean's class name, so it is the
     * same for every BaseBean subtype.
     */
    public final static String ARGUMENT_CLASS_CHAT_REQUEST_PARAMS = LaunchStrategyActivity.class.getCanonicalName();

    /**
     * The fragment must be attached so getContext can build the intent. The bean's concrete type
     * survives serialization, and the reader must cast it back.
     */
    public static void show(Fragment fragment, int requestCode, BaseBean chatRequest) {
        Intent intent = new Intent(fragment.getContext(), LaunchStrategyActivity.class);
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_CLASS_CHAT_REQUEST_PARAMS, chatRequest);
        intent.putExtras(args);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return LaunchStrategyFragment.newInstance(mBundle);
    }
}
