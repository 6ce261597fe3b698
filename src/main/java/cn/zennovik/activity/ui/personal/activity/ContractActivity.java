/*
 * Hosts ContractFragment with the FULLDARK status bar style. The fragment receives mBundle from
 * the base class, while show adds no extras of its own.
 */
package cn.zennovik.activity.ui.personal.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.personal.fragment.ContractFragment;

public class ContractActivity extends BaseDetailActivity {

    public static void show(Context context){
        Intent intent = new Intent(context, ContractActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        // The fragment gets whatever mBundle holds, so callers that need data there must supply it
        // some other way than show.
        return ContractFragment.newInstance(mBundle);
    }
}
