/*
 * Hosts the anchor's live room. show wraps the TIMLiveRoomParams in a Bundle, keyed by that
 * class's canonical name, and getFragment passes the inherited mBundle to
 * TIMLiveEmpAnchorFragment. The screen uses the full status bar style. Activity results are
 * forwarded to the UMeng share API after the base class has handled them.
 */
package cn.zennovik.activity.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.live.fragment.TIMLiveEmpAnchorFragment;
import cn.stzp.framework.base.BaseActivity;

import com.tencent.qcloud.lvb.TIMLiveRoomParams;
import com.umeng.socialize.UMShareAPI;

/**
 * Description : 直播播放主页面；
 */
public class TIMLiveAnchorRoomActivity extends BaseDetailActivity {

    /**
     * The key is the fully qualified name of TIMLiveRoomParams. TIMLiveRoomPlayBackActivity uses
     * the same expression, so both screens produce an equal key string.
     */
    public static final String ARGUMENT_CLASS_TIM_LIVEROOM_PARAMS =
            TIMLiveRoomParams.class.getCanonicalName();

    @Override
    public Fragment getFragment() {
        return TIMLiveEmpAnchorFragment.newInstance(mBundle);
    }

    public static void show(Context context, TIMLiveRoomParams timLiveRoomParams) {
        final Intent intent = new Intent(context, TIMLiveAnchorRoomActivity.class);
        Bundle bundle = new Bundle();
        // putSerializable requires TIMLiveRoomParams to be Serializable. putExtras then merges
        // this bundle into the intent's extras.
        bundle.putSerializable(ARGUMENT_CLASS_TIM_LIVEROOM_PARAMS, timLiveRoomParams);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to UMShareAPI, so that share flows started from this screen
        // can deliver their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
