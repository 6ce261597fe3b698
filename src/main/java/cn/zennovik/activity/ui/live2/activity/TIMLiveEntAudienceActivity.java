/*
 * Opens the audience side of a live room. show() puts the room id and an entsn string into a
 * Bundle of intent extras, and getFragment passes the inherited mBundle to
 * TIMLiveEntAudienceFragment. Activity results are passed on to UMShareAPI.
 */
package cn.zennovik.activity.ui.live2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.live2.fragment.TIMLiveEntAudienceFragment;
import cn.stzp.framework.base.BaseActivity;

import com.umeng.socialize.UMShareAPI;

/**
 * 观众端
 */
public class TIMLiveEntAudienceActivity extends BaseDetailActivity {

    /**
     * The two keys below must match the ones TIMLiveEntAudienceFragment reads from its arguments.
     */
    public static final String ARGUMENT_STRING_TIM_LIVEROOM_ID = "tim_room_id";

    public static final String ARGUMENT_STRING_TIM_LIVEROOM_ENTSN = "tim_room_entsn";

    public static void show(Context context, final String roomId) {
        // Callers without an enterprise number get the text "0" as entsn instead of a missing
        // extra.
        show(context,roomId,"0");
    }

    public static void show(Context context,final String roomId,final  String entsn){

        Intent intent = new Intent(context, TIMLiveEntAudienceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_TIM_LIVEROOM_ID, roomId);
        // entsn is stored as given, so a null from the two-argument form is stored as a null
        // string.
        bundle.putString(ARGUMENT_STRING_TIM_LIVEROOM_ENTSN,entsn);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return TIMLiveEntAudienceFragment.newInstance(mBundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so UMShareAPI can finish share flows started from the audience
        // fragment.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
