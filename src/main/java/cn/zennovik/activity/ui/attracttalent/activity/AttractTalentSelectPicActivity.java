/*
 * Opens a detail screen built around AttractTalentSelectPicFragment for a result. show serializes
 * any BaseBean under one key, and getFragment passes the inherited mBundle to the fragment.
 */
package cn.zennovik.activity.ui.attracttalent.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.attracttalent.fragment.AttractTalentSelectPicFragment;
import cn.stzp.framework.base.BaseBean;

public class AttractTalentSelectPicActivity extends BaseDetailActivity {
    /**
     * The key is this activity's canonical name, so it does not depend on which bean subtype is
     * passed.
     */
    public final static String ARGUMENT_CLASS_CHAT_REQUEST_PARAMS = AttractTalentSelectPicActivity.class.getCanonicalName();

    /**
     * Any BaseBean subtype is accepted. Its concrete type is kept through serialization, so the
     * reader must cast it back to the expected class.
     */
    public static void show(Fragment fragment, int requestCode, BaseBean chatRequest) {
        Intent intent = new Intent(fragment.getContext(), AttractTalentSelectPicActivity.class);
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_CLASS_CHAT_REQUEST_PARAMS, chatRequest);
        intent.putExtras(args);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return AttractTalentSelectPicFragment.newInstance(mBundle);
    }
}
