/*
 * Opens the video playback screen for a ResumeVideo and hosts ResumeVideoPlayFragment to show it.
 * The video travels as a serializable extra keyed by the class's canonical name. Both show
 * overloads build the same bundle: one starts the activity plainly, the other starts it for a
 * result from a fragment. Activity results are also forwarded to the sharing library.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.resume.data.ResumeVideo;
import cn.stzp.framework.base.BaseActivity;

import com.umeng.socialize.UMShareAPI;

/**
 * Description 我的视频播放详情（包含）界面
 */

public class ResumeVideoPlayActivity extends BaseDetailActivity {

    //可传递数值
    public static final String ARGUMENT_CLASS_RESUME_VIDEO = ResumeVideo.class.getCanonicalName();


    //跳转
    public static void show(Context context, ResumeVideo video) {
        Intent intent = new Intent(context, ResumeVideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUME_VIDEO, video);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 跳转到视频播放界面（带请求码）
     *
     * @param resumeVideo
     */
    public static void show(Fragment fragment, int request, ResumeVideo resumeVideo) {
        Intent intent = new Intent(fragment.getContext(), ResumeVideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUME_VIDEO, resumeVideo);
        intent.putExtras(bundle);
        // The result comes back to the calling fragment's onActivityResult with the same request
        // code.
        fragment.startActivityForResult(intent, request);
    }


    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }


    @Override
    public Fragment getFragment() {
        // The fragment reads the video from mBundle under ARGUMENT_CLASS_RESUME_VIDEO, so mBundle
        // must carry the extras that show put.
        return ResumeVideoPlayFragment.newInstance(mBundle);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets UMShareAPI finish share or login flows it started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
