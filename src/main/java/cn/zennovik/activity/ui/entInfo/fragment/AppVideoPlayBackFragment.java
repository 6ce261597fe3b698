/*
 * Plays a video from the URL passed in its arguments inside an AppVideoLiveView, using the
 * GSYVideoPlayer library, with a close button that finishes the host activity. initArguments
 * configures the player and starts playback: caching while playing, auto-rotation, landscape lock
 * in fullscreen and a Referer header. OrientationUtils starts disabled and is enabled only once
 * onPrepared fires. The isPlay and isPause flags limit onConfigurationChanged so rotation reaches
 * the player only after preparation and while not paused. The lifecycle overrides pause, resume
 * and release the player, and a back press first leaves fullscreen before the base behaviour
 * applies.
 */
package cn.zennovik.activity.ui.entInfo.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.activity.AppVideoPlayBackActivity;
import cn.zennovik.activity.ui.live.viewmodel.LiveViewModel;
import cn.zennovik.activity.view.video.AppVideoLiveView;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseDetailFragment;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.HashMap;

public class AppVideoPlayBackFragment extends BaseDetailFragment<LiveViewModel> {
    @BindView(R.id.ll_action_close)
    ImageView mLLActionClose;
    @BindView(R.id.gsyvideo_palyer)
    AppVideoLiveView mAppVideoView;
    /**
     * Created in initView; the player callbacks check it for null before use.
     */
    private OrientationUtils mOrientationUtils;
    /**
     * Set true in onPause and false in onResume.
     */
    private boolean isPause;
    /**
     * Set once onPrepared reports the video ready and never reset in this class.
     */
    private boolean isPlay;

    public static AppVideoPlayBackFragment newInstance(Bundle bundle) {
        AppVideoPlayBackFragment fragment = new AppVideoPlayBackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.app_video_play_back_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        mOrientationUtils = new OrientationUtils(getActivity(), mAppVideoView);
        //开始禁用，在视频player加载成功后再打开从而达到禁止自动全屏幕
        mOrientationUtils.setEnable(false);
        mLLActionClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // newInstance stores the caller's Bundle as the arguments, and the URL is read from it
        // under AppVideoPlayBackActivity.ARGUMENT_VIDEO_URL.
        String videoUrl = arguments.getString(AppVideoPlayBackActivity.ARGUMENT_VIDEO_URL);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        HashMap<String, String> header = new HashMap<>();
        // Passed through setMapHeadData so the video request carries this Referer header.
        header.put("Referer", "http://android.example");
        gsyVideoOption.setUrl(videoUrl)
                .setVideoTitle("")
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setMapHeadData(header)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        mOrientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // On leaving fullscreen, the view is returned to portrait through
                        // backToProtVideo.
                        if (mOrientationUtils != null)
                            mOrientationUtils.backToProtVideo();
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // While the lock is on, orientation tracking is disabled so turning the device
                // does not rotate the video; unlocking enables it again.
                if (mOrientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    mOrientationUtils.setEnable(!lock);
                }
            }
        });
        // build applies the options to the view before startPlayLogic begins playback.
        gsyVideoOption.build(mAppVideoView);
        mAppVideoView.startPlayLogic();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes to the player only after onPrepared has run and while the
        // fragment is not paused.
        if (isPlay && !isPause) {
            mAppVideoView.onConfigurationChanged(getActivity(), newConfig, mOrientationUtils, true, true);
        }
    }


    @Override
    public void onResume() {
        // The player is resumed before the fragment's own onResume, and isPause is cleared
        // afterwards.
        mAppVideoView.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        // The player is paused along with the fragment, and isPause then blocks configuration
        // forwarding.
        mAppVideoView.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    public void onDestroyView() {
        // The player is released even if it never reached onPrepared (left while loading).
        mAppVideoView.getCurrentPlayer().release();
        // Releases the orientation listener after the player is released, so orientation tracking
        // stops for this view.
        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener();
        }
        super.onDestroyView();

    }


    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        if (mOrientationUtils != null) {
            // Portrait orientation is restored before the back press is handled.
            mOrientationUtils.backToProtVideo();
        }
        // backFromWindowFull returns true when it left a fullscreen player; CANCEL then consumes
        // the back press so the activity stays open, otherwise the base class decides.
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return super.onTurnBack();
    }


}
