/*
 * Opens a detail screen built around AttractTalentCollectFeesMethodFragment2 for a result. show
 * serializes an AttractTalentPayParams under a single key, and getFragment passes the inherited
 * mBundle to the fragment.
 */
package cn.zennovik.activity.ui.attracttalent.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalentPayParams;
import cn.zennovik.activity.ui.attracttalent.fragment.AttractTalentCollectFeesMethodFragment2;

public class AttractTalentCollectFeesMethodActivity extends BaseDetailActivity {
    /**
     * This key is the activity's own canonical name, not the AttractTalentPayParams class name.
     * Readers must use this constant rather than the bean's class name.
     */
    public static final String ARGUMENT_CLASS_CHAT_REQUEST_PARAMS = AttractTalentCollectFeesMethodActivity.class.getCanonicalName();

    /**
     * Starting through the fragment sends the result to that fragment's onActivityResult under
     * requestCode. The fragment must be attached so getContext can build the intent.
     */
    public static void show(Fragment fragment, int requestCode, AttractTalentPayParams chatRequest) {
        Intent intent = new Intent(fragment.getContext(), AttractTalentCollectFeesMethodActivity.class);
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_CLASS_CHAT_REQUEST_PARAMS, chatRequest);
        intent.putExtras(args);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return AttractTalentCollectFeesMethodFragment2.newInstance(mBundle);
    }
}
