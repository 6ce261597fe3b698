/*
 * Opens the conversation page for one TIMChatInfo. show serialises the info to JSON into the
 * extras, and getFragment passes mBundle to TIMChatFragment. Unlike the plainer detail pages here,
 * initArguments itself places that fragment into R.id.fl_container after the base class has
 * handled the arguments. onDestroy unbinds the current chat id from TIMServiceHelper when the page
 * goes away.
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
import cn.zennovik.activity.ui.tim.fragment.TIMChatFragment;
import cn.zennovik.activity.ui.tim.service.TIMServiceHelper;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.widget.gson.GsonConvert;

/**
 * TIMChatActivity 会话页面
 */
public class TIMChatActivity extends BaseDetailActivity {

    public static void show(Context context, TIMChatInfo chatInfo) {
        Intent intent = new Intent(context, TIMChatActivity.class);
        Bundle bundle = new Bundle();
        // The chat info travels as a JSON string, not as a Serializable, so the reading side must
        // parse it back with the same converter.
        bundle.putString(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO, GsonConvert.toJson(chatInfo));
        intent.putExtras(bundle);
        // FLAG_ACTIVITY_NEW_TASK lets show be called from a non-activity context such as a service
        // or the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        // Runs only after super.initArguments, so the fragment is built from the arguments as the
        // base class left them.
        replaceFragment(R.id.fl_container, getFragment());
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return TIMChatFragment.newInstance(mBundle);
    }

    /**
     * 关闭会话页面时解除当前会话绑定
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        TIMServiceHelper.getInstance().unBindChatId();
    }
}
