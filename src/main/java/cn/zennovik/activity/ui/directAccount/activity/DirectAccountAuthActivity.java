/*
 * Screen for DirectAccountAuthFragment. It is started for a result from a fragment with a single
 * DirectAccount stored in the extras as a Serializable. getFragment passes mBundle on, and the
 * status bar uses the FULLDARK style.
 */
package cn.zennovik.activity.ui.directAccount.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.directAccount.bean.DirectAccount;
import cn.zennovik.activity.ui.directAccount.fragment.DirectAccountAuthFragment;
import cn.stzp.framework.base.BaseActivity;

public class DirectAccountAuthActivity extends BaseDetailActivity {

    /**
     * Same string as the key in DirectAccoutModifyActivity; each one is read from its own
     * activity's extras.
     */
    public static final String ARGUMENT_CLASS_DIRECTACCOUNT = "direct_account";

    public static void show(Fragment fragment, int requestCode, DirectAccount account) {
        Intent intent = new Intent(fragment.getContext(), DirectAccountAuthActivity.class);
        Bundle bundle = new Bundle();
        // putSerializable requires DirectAccount to be Serializable; a null account is stored as
        // null.
        bundle.putSerializable(ARGUMENT_CLASS_DIRECTACCOUNT, account);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }



    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return DirectAccountAuthFragment.newInstance(mBundle);
    }


}
