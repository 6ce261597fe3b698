/*
 * Host screen for adding a department. show starts it from any Context with no extras, it uses a
 * transparent-dark status bar, and its content is a new DepartmentAddFragment.
 */
package cn.zennovik.activity.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.stzp.framework.base.BaseActivity;

public class DepartmentAddActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, DepartmentAddActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return DepartmentAddFragment.newInstance();
    }
}
