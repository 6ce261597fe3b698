/*
 * Hosts DirectAccountModifyFragment for editing an existing account. show stores the DirectAccount
 * in the extras as a Serializable and starts the screen for a result from the calling fragment.
 * getFragment passes mBundle on to the fragment.
 */
package cn.zennovik.activity.ui.directAccount.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.directAccount.bean.DirectAccount;
import cn.zennovik.activity.ui.directAccount.fragment.DirectAccountModifyFragment;

public class DirectAccoutModifyActivity extends BaseDetailActivity {

    public static final String ARGUMENT_CLASS_DIRECTACCOUNT = "direct_account";

    public static void show(Fragment fragment, int requestCode, DirectAccount account) {
        Intent intent = new Intent(fragment.getContext(), DirectAccoutModifyActivity.class);
        Bundle bundle = new Bundle();
        // The account must be Serializable; the receiving side reads it under
        // ARGUMENT_CLASS_DIRECTACCOUNT.
        bundle.putSerializable(ARGUMENT_CLASS_DIRECTACCOUNT, account);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent,requestCode);
    }

    @Override
    public Fragment getFragment() {
        return DirectAccountModifyFragment.newInstance(mBundle);
    }
}
