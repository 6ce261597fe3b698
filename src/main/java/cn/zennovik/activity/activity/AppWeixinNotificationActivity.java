/*
 * Detail-screen host with a full-dark status bar that shows an AppWeixinNotificationFragment; show
 * starts it from any Context with no extras.
 */
package cn.zennovik.activity.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseDetailActivity;

public class AppWeixinNotificationActivity extends BaseDetailActivity {

  public static void show(Context context) {
    Intent intent = new Intent(context, AppWeixinNotificationActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected BaseActivity.StatusBarStyle initStatusBar() {
    return BaseActivity.StatusBarStyle.FULLDARK;
  }

  @Override
  public Fragment getFragment() {
    // Each call builds a new fragment that carries an empty argument Bundle.
    return AppWeixinNotificationFragment.newInstance();
  }
}
