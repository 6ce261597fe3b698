/*
 * Opens the recruit action page. show starts this activity with no extras, and getFragment gives
 * the base detail activity a RecruitActionFragment under the full status bar style.
 */
package cn.zennovik.activity.ui.recruitAction.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.recruitAction.fragment.RecruitActionFragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * 招聘行动
 *
 */
public class RecruitActionActivity extends BaseDetailActivity{


    public static void show(Context context) {
        Intent intent = new Intent(context, RecruitActionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    /**
     * Returns a new fragment instance built without arguments, so nothing passed at launch reaches
     * it.
     */
    @Override
    public Fragment getFragment() {
        return RecruitActionFragment.newInstance();
    }

}
