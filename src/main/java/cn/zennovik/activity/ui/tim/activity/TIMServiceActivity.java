/*
 * Opens a chat with the automated service account. show builds its own TIMChatInfo with the fixed
 * name IM_SERVICE_NAME and the fixed id "sys_service", stores it as JSON and starts the page in a
 * new task. As in TIMChatActivity, initArguments swaps TIMServiceFragment into R.id.fl_container
 * once the base class has handled the arguments.
 */
package cn.zennovik.activity.ui.tim.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.R;
import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.zennovik.activity.ui.tim.TIMConfig;
import cn.zennovik.activity.ui.tim.fragment.TIMServiceFragment;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.widget.gson.GsonConvert;

/**
 * 与智能客服聊天页面
 */
public class TIMServiceActivity extends BaseDetailActivity {
    /**
     * Chat name written into the TIMChatInfo that show builds.
     */
    public static final String IM_SERVICE_NAME = "智能客服";

    public static void show(Context context) {
        Intent intent = new Intent(context, TIMServiceActivity.class);
        Bundle bundle = new Bundle();
        TIMChatInfo chatInfo = new TIMChatInfo();
        chatInfo.setChatName(IM_SERVICE_NAME);
        // The id is a constant, so every call to show opens the same conversation whoever the
        // caller is.
        chatInfo.setId("sys_service");
        bundle.putString(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO, GsonConvert.toJson(chatInfo));
        intent.putExtras(bundle);
        // The new-task flag lets show be called from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Left empty because the fragment is attached in initArguments instead.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        // Runs after super.initArguments so the fragment is created from the arguments as the base
        // class left them.
        replaceFragment(R.id.fl_container, getFragment());
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }


    @Override
    public Fragment getFragment() {
        return TIMServiceFragment.newInstance(mBundle);
    }
}
