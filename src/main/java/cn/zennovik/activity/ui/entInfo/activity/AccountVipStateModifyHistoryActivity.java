/*
 * Hosts AccountVipStateModifyHistoryFragment in a detail screen; show opens it without extras and
 * getFragment builds a new fragment on each call.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.entInfo.fragment.AccountVipStateModifyHistoryFragment;

public class AccountVipStateModifyHistoryActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, AccountVipStateModifyHistoryActivity.class);
        context.startActivity(intent);
    }

    /**
     * No status bar style is overridden here, so the inherited choice from BaseDetailActivity
     * applies.
     */
    public Fragment getFragment() {
        return AccountVipStateModifyHistoryFragment.newInstance();
    }
}
