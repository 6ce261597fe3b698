/*
 * Account-deletion screen that shows a fixed layout under a white title bar. Clicking its action
 * view opens the phone dialer with the service number from the current account info, so the user
 * can call to request deletion.
 */
package cn.zennovik.activity.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseTitleFragment;

public class DeleteAccountFragment extends BaseTitleFragment {
    @Override
    protected int getContentLayoutId() {
        return R.layout.delete_account_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    public static DeleteAccountFragment newInstance() {
        // An empty Bundle is attached, so getArguments() returns non-null even though nothing is
        // passed.
        Bundle args = new Bundle();
        DeleteAccountFragment fragment = new DeleteAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.ll_action_delete_account)
    TextView mLLActionDeleteAccount;

    @Override
    protected void initView() {
        // Runs in initView, after the binding has filled mLLActionDeleteAccount; called any
        // earlier, this field would still be null.
        mLLActionDeleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is needed.
                Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppAccountHelper.getAccountInfo().getServicePhone()));
                // setFlags replaces any existing flags with NEW_TASK alone.
                intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentPhone);
            }
        });
    }
}
