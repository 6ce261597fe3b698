/*
 * Opens a playback screen for one video URL with the FULL status bar style: show puts the URL in
 * the intent extras under ARGUMENT_VIDEO_URL, and getFragment hands mBundle to
 * AppVideoPlayBackFragment.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.entInfo.fragment.AppVideoPlayBackFragment;

public class AppVideoPlayBackActivity extends BaseDetailActivity {

    /**
     * Extra key shared by show and whatever reads the URL back; a null videoUrl is stored as is.
     */
    public static String ARGUMENT_VIDEO_URL = "video_url";

    public static void show(Context context, String videoUrl) {
        Intent intent = new Intent(context, AppVideoPlayBackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_VIDEO_URL, videoUrl);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULL;
    }

    public Fragment getFragment() {
        return AppVideoPlayBackFragment.newInstance(mBundle);
    }
}
