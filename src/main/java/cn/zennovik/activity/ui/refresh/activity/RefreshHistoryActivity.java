/*
 * Shows the auto refresh history by hosting RefreshHistoryFragment under a transparent dark status
 * bar, started without extras.
 */
package cn.zennovik.activity.ui.refresh.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.refresh.fragment.RefreshHistoryFragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * 自动刷新刷新历史详情页面
 */
public class RefreshHistoryActivity extends BaseDetailActivity {


  public static void show(Context context) {
    Intent intent = new Intent(context, RefreshHistoryActivity.class);
    context.startActivity(intent);
  }


    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        // Unlike its sibling screens, this fragment gets no arguments bundle.
        return RefreshHistoryFragment.newInstance();
    }
}
