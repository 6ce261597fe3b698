/*
 * Opens the novice task page of the recruit action area. show starts this activity with no extras,
 * and getFragment gives the base detail activity a NoviceTaskActionFragment under the full status
 * bar style.
 */
package cn.zennovik.activity.ui.recruitAction.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.recruitAction.fragment.NoviceTaskActionFragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * 新手任务页面，属于招聘行动
 *
 */
public class NoviceTaskActionActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, NoviceTaskActionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    /**
     * Returns a new fragment instance built without arguments, so the page depends on no launch
     * data.
     */
    @Override
    public Fragment getFragment() {
        return NoviceTaskActionFragment.newInstance();
    }

}
