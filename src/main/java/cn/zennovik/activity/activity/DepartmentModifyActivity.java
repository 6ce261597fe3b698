/*
 * Host screen for editing one department. show puts the Department into the extras as a
 * Serializable under ARGUMENT_CLASS_DEPARTMENT, and getFragment hands the activity's mBundle to a
 * new DepartmentModifyFragment, which reads the department back under the same key.
 */
package cn.zennovik.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.data.bean.Department;
import cn.stzp.framework.base.BaseActivity;

public class DepartmentModifyActivity extends BaseDetailActivity {
    /**
     * Key shared between this launcher and DepartmentModifyFragment.initArguments.
     */
    public static final String ARGUMENT_CLASS_DEPARTMENT = "department";

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    public static void show(Context context, Department department) {
        Intent intent = new Intent(context, DepartmentModifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_DEPARTMENT, department);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

	@Override
	public Fragment getFragment() {
		return DepartmentModifyFragment.newInstance(mBundle);
	}
}
