/*
 * Host screen for the address list fragment, opened from a fragment that waits for a result.
 */
package cn.zennovik.activity.ui.job.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.ui.job.bean.Address;
import cn.zennovik.activity.ui.job.fragment.AddressListFragment;
import cn.zennovik.activity.ui.tim.data.TIMLocation;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseDetailActivity;

public class AddressListActivity extends BaseDetailActivity {
    /**
     * Argument keys taken from the canonical class names of Address and TIMLocation; this class
     * neither reads nor writes them.
     */
    public static final String ARGUMENT_CLASS_ADDRESS = Address.class.getCanonicalName();
    public static final String ARGUMENT_CLASS_TIMLOCATION = TIMLocation.class.getCanonicalName();

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return AddressListFragment.newInstance(mBundle);
    }

    /**
     * Because the fragment starts it, the result goes to that fragment's onActivityResult with the
     * same requestCode; no extras are added.
     */
    public static void show(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), AddressListActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

}
