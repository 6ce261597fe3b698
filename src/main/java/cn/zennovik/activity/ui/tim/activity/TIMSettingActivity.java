/*
 * Chat settings page for one conversation: show puts the TIMChatInfo into the extras as a
 * Serializable under TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO, and getFragment passes mBundle to
 * TIMSettingFragment under a transparent dark status bar.
 */
package cn.zennovik.activity.ui.tim.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.zennovik.activity.ui.tim.TIMConfig;
import cn.zennovik.activity.ui.tim.fragment.TIMSettingFragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * TIMSettingActivity 聊天设置页面
 */
public class TIMSettingActivity extends BaseDetailActivity {

    public static void show(Context context, TIMChatInfo chatInfo) {
        Intent intent = new Intent(context, TIMSettingActivity.class);
        Bundle bundle = new Bundle();
        // Serializable here, while TIMChatActivity stores JSON under the same key, so the fragment
        // reading this page's bundle must expect the Serializable form.
        bundle.putSerializable(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO, chatInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return TIMSettingFragment.newInstance(mBundle);
    }
}
