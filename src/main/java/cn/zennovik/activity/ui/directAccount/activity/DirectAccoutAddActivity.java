/*
 * Hosts DirectAccountAddFragment. show starts it for a result from a fragment without any extras,
 * so the fragment is created without arguments, and initStatusBar is not overridden here.
 */
package cn.zennovik.activity.ui.directAccount.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.directAccount.fragment.DirectAccountAddFragment;

public class DirectAccoutAddActivity extends BaseDetailActivity {
    public static void show(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), DirectAccoutAddActivity.class);
        // The fragment must be attached, since its context builds the Intent; the result returns
        // to it with requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return DirectAccountAddFragment.newInstance();
    }

}
