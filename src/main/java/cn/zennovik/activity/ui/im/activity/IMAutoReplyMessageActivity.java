/*
 * Opens a detail screen for configuring automatic reply messages, filled by a new
 * IMAutoReplyMessageFragment that getFragment returns; show starts it from any Context.
 */
package cn.zennovik.activity.ui.im.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.im.fragment.IMAutoReplyMessageFragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * 自动回复消息配置界面
 */
public class IMAutoReplyMessageActivity extends BaseDetailActivity {

    public static void show(Context context) {
        context.startActivity(new Intent(context, IMAutoReplyMessageActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        // This screen uses FULLDARK, while the other IM detail screens here use TRANSPARENTDARK.
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return IMAutoReplyMessageFragment.newInstance();
    }
}
