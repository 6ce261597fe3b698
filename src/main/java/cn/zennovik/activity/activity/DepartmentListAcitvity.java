/*
 * Host screen for the department list, opened in one of two modes. The Context overload starts it
 * with no extras, which gives browse mode. The Fragment overload puts isselect=true and starts it
 * for a result, so the list returns the tapped department to that fragment's onActivityResult.
 */
package cn.zennovik.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.stzp.framework.base.BaseActivity;

//部门管理
public class DepartmentListAcitvity extends BaseDetailActivity {

  public static final String ARGUMENT_BOOLEAN_SELECTED_MODE = "isselect";

  public static void show(Context context) {
    Intent intent = new Intent(context, DepartmentListAcitvity.class);
    context.startActivity(intent);
  }

  public static void show(Fragment fragment, int requestCode) {
    Intent intent = new Intent(fragment.getContext(), DepartmentListAcitvity.class);
    Bundle bundle = new Bundle();
    bundle.putBoolean(ARGUMENT_BOOLEAN_SELECTED_MODE, true);
    intent.putExtras(bundle);
    fragment.startActivityForResult(intent, requestCode);
  }

  @Override
  protected BaseActivity.StatusBarStyle initStatusBar() {
    return BaseActivity.StatusBarStyle.FULLDARK;
  }

  @Override
  public Fragment getFragment() {
    // mBundle is passed to the fragment so the isselect flag can reach its arguments.
    return DepartmentListFragment.newInstance(mBundle);
  }
}
