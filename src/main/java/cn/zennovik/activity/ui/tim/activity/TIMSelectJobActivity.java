/*
 * Job picker opened from a fragment for a result. show passes the TIMChatInfo and starts the page
 * with its transition disabled, and finish disables the closing transition too, so the page opens
 * and closes without animation. The chosen result goes back to the calling fragment under the
 * given request code.
 */
package cn.zennovik.activity.ui.tim.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.zennovik.activity.ui.tim.TIMConfig;
import cn.zennovik.activity.ui.tim.fragment.TIMSelectJobFragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * 职位选择页
 */
public class TIMSelectJobActivity extends BaseDetailActivity {

    public static void show(Fragment context, int request, TIMChatInfo timChatInfo) {
        Intent intent = new Intent(context.getActivity(), TIMSelectJobActivity.class);
        Bundle bundle = new Bundle();
        // Stored as a Serializable, unlike the JSON string that the chat and search detail pages
        // put under this same key, so code reading it here must use getSerializable.
        bundle.putSerializable(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO, timChatInfo);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, request);
        // Must come right after the start call to replace the opening animation.
        context.getActivity().overridePendingTransition(0, 0);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return TIMSelectJobFragment.newInstance(mBundle);
    }

    /**
     * 覆写finish无动画
     */
    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that it replaces the closing animation finish would
        // otherwise play.
        overridePendingTransition(0, 0);
    }
}
