/*
 * Opens a detail screen built around UCropBaseFragment for a result. show serializes any BaseBean
 * under one key, and getFragment passes the inherited mBundle to the fragment.
 */
package cn.zennovik.activity.ui.attracttalent.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.attracttalent.fragment.UCropBaseFragment;
import cn.stzp.framework.base.BaseBean;

public class UCropBaseActivity extends BaseDetailActivity {
    /**
     * The key is this activity's canonical name, not the bean's class name, so readers must use
     * this constant.
     */
    public final static String ARGUMENT_CLASS_CHAT_REQUEST_PARAMS = UCropBaseActivity.class.getCanonicalName();

    /**
     * The fragment must be attached. The result returns to its onActivityResult under requestCode,
     * and the reader must cast the bean back to its concrete type.
     */
    public static void show(Fragment fragment, int requestCode, BaseBean chatRequest) {
        Intent intent = new Intent(fragment.getContext(), UCropBaseActivity.class);
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_CLASS_CHAT_REQUEST_PARAMS, chatRequest);
        intent.putExtras(args);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return UCropBaseFragment.newInstance(mBundle);
    }
}
