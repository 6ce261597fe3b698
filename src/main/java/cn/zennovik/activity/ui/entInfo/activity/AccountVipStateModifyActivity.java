/*
 * Hosts AccountVipStateModifyFragment in a detail screen with a transparent dark status bar; show
 * opens it and getFragment builds a new fragment on each call.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.entInfo.fragment.AccountVipStateModifyFragment;

public class AccountVipStateModifyActivity extends BaseDetailActivity {

    /**
     * No extras and no new-task flag are added, so pass an Activity context.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, AccountVipStateModifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    public Fragment getFragment() {
        return AccountVipStateModifyFragment.newInstance();
    }
}
