/*
 * Hosts AutoRefreshSelectJobFragment for choosing jobs for auto refresh, with a dark full-screen
 * status bar. A fragment opens it for a result, passing the already chosen job string in the
 * extras bundle.
 */
package cn.zennovik.activity.ui.refresh.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.ui.refresh.fragment.AutoRefreshSelectJobFragment;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseDetailActivity;

/**
 * 推荐职位挑选
 */
public class AutoRefreshSelectJobActivity extends BaseDetailActivity {

  public static final String ARGUMENT_STRING_JOBSNS = "job_sns";
  public static String ARGUMENT_SELECT_JOBNAMES = "job_names";

  /**
   * The jobNames string goes under the "job_sns" key, ARGUMENT_STRING_JOBSNS, not under
   * ARGUMENT_SELECT_JOBNAMES; the result returns to the fragment's onActivityResult with
   * requestCode.
   */
  public static void show(Fragment fragment, int requestCode, String jobNames) {
    Intent intent = new Intent(fragment.getContext(), AutoRefreshSelectJobActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString(ARGUMENT_STRING_JOBSNS, jobNames);
    intent.putExtras(bundle);
    fragment.startActivityForResult(intent, requestCode);
  }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        // mBundle from the base class becomes the fragment's arguments.
        return AutoRefreshSelectJobFragment.newInstance(mBundle);
    }
}
