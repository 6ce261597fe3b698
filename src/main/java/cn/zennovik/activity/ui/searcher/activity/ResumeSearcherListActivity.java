/*
 * Starts the searcher list screen from any Context with a plain startActivity, so no result comes
 * back, and hosts a new ResumeSearcherListFragment.
 */
package cn.zennovik.activity.ui.searcher.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.searcher.fragment.ResumeSearcherListFragment;

public class ResumeSearcherListActivity extends BaseDetailActivity {

    public static void show(Context context){
        Intent intent = new Intent(context, ResumeSearcherListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return ResumeSearcherListFragment.newInstance();
    }
}
