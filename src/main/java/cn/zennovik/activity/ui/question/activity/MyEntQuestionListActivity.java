/*
 * Hosts MyEntQuestionListFragment: show starts this screen from any context with no extras,
 * initStatusBar picks the transparent dark style, and getFragment supplies a new list fragment.
 */
package cn.zennovik.activity.ui.question.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.question.fragment.MyEntQuestionListFragment;
import cn.stzp.framework.base.BaseActivity;

public class MyEntQuestionListActivity extends BaseDetailActivity {

    public static void show(Context mContext) {
        Intent intent = new Intent(mContext, MyEntQuestionListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }


    @Override
    public Fragment getFragment() {
        return MyEntQuestionListFragment.newInstance();
    }
}
