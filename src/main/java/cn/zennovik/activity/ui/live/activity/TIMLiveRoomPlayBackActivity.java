/*
 * Hosts playback of a recorded live. show wraps the TIMLiveRoomParams in a Bundle under the
 * class's canonical name, and getFragment passes the inherited mBundle to
 * TIMLiveRoomPlayBackFragment. Activity results go to the base class first and then to the UMeng
 * share API.
 */
package cn.zennovik.activity.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.live.fragment.TIMLiveRoomPlayBackFragment;
import cn.stzp.framework.base.BaseActivity;

import com.tencent.qcloud.lvb.TIMLiveRoomParams;
import com.umeng.socialize.UMShareAPI;

public class TIMLiveRoomPlayBackActivity extends BaseDetailActivity {
    /**
     * This key string is equal to the one TIMLiveAnchorRoomActivity builds, because both are the
     * canonical name of TIMLiveRoomParams.
     */
    public static final String ARGUMENT_CLASS_TIM_LIVEROOM_PARAMS =
            TIMLiveRoomParams.class.getCanonicalName();

    @Override
    public Fragment getFragment() {
        return TIMLiveRoomPlayBackFragment.newInstance(mBundle);
    }

    public static void show(Context context, TIMLiveRoomParams timLiveRoomParams) {
        final Intent intent = new Intent(context, TIMLiveRoomPlayBackActivity.class);
        Bundle bundle = new Bundle();
        // The params must be Serializable for putSerializable. The bundle is merged into the
        // intent extras before the activity starts.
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
        // Forwards the request code, result code and data unchanged, so share flows started here
        // can finish their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
