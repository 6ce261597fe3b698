/*
 * Opens the anchor side of a live room. show() stores a serializable TIMLiveRoomParams in the
 * intent extras, and getFragment passes the inherited mBundle to TIMLiveEntAnchorFragment, which
 * hosts the screen. Activity results are passed on to UMShareAPI.
 */
package cn.zennovik.activity.ui.live2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.live2.fragment.TIMLiveEntAnchorFragment;

import com.tencent.qcloud.lvb.TIMLiveRoomParams;
import com.umeng.socialize.UMShareAPI;

public class TIMLiveEntAnchorRoomActivity extends BaseDetailActivity {

    /**
     * The key is the params class's fully qualified name, so the sender and the reader share it
     * without a separate literal.
     */
    public static final String ARGUMENT_CLASS_TIM_LIVEROOM_PARAMS = TIMLiveRoomParams.class.getCanonicalName();

    public static void show(Context context, TIMLiveRoomParams liveRoomParams) {
        Intent intent = new Intent(context, TIMLiveEntAnchorRoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_TIM_LIVEROOM_PARAMS, liveRoomParams);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return TIMLiveEntAnchorFragment.newInstance(mBundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI gets every result after the base handling, so share flows started from the
        // fragment can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
