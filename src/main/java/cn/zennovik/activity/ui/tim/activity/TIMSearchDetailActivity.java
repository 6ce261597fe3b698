/*
 * Shows search results within one conversation. show puts two values into the extras, the
 * TIMChatInfo as JSON under TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO and the search text under the
 * literal key "keyword". getFragment hands the activity's mBundle to TIMSearchDetailFragment.
 */
package cn.zennovik.activity.ui.tim.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.zennovik.activity.ui.tim.TIMConfig;
import cn.zennovik.activity.ui.tim.fragment.TIMSearchDetailFragment;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.widget.gson.GsonConvert;

/**
 * 聊天搜索详情
 */
public class TIMSearchDetailActivity extends BaseDetailActivity {
    public static void show(Context context, TIMChatInfo chatInfo, String message) {
        Intent intent = new Intent(context, TIMSearchDetailActivity.class);
        Bundle bundle = new Bundle();
        // Same JSON form that TIMChatActivity uses for this key, so the fragment can parse both
        // the same way.
        bundle.putString(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO, GsonConvert.toJson(chatInfo));
        // This key is a bare literal, not a shared constant, so the reader must use exactly
        // "keyword".
        bundle.putString("keyword", message);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return TIMSearchDetailFragment.newInstance(mBundle);
    }
}
