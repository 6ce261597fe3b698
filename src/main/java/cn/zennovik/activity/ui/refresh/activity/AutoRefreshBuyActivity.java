/*
 * Opens the purchase screen for auto refresh, hosting AutoRefreshBuyFragment inside the
 * detail-activity base with a dark full-screen status bar.
 */
package cn.zennovik.activity.ui.refresh.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.refresh.fragment.AutoRefreshBuyFragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * 自动刷新触发购买
 */
public class AutoRefreshBuyActivity extends BaseDetailActivity {


  public static final String ARGUMENT_INT_AUTO_REFRESH_COUNT = "argument_int_auto_refresh_count";

  /**
   * Starts with no extras, so the fragment's bundle carries none of this class's keys.
   */
  public static void show(Context context) {
    Intent intent = new Intent(context, AutoRefreshBuyActivity.class);
    context.startActivity(intent);
  }


  @Override
  protected BaseActivity.StatusBarStyle initStatusBar() {
    return BaseActivity.StatusBarStyle.FULLDARK;
  }

  @Override
  public Fragment getFragment() {
    // Passes the base class's mBundle on as the fragment's arguments.
    return AutoRefreshBuyFragment.newInstance(mBundle);
  }
}
