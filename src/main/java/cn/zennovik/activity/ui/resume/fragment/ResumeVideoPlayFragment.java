/*
 * Plays one resume video with the GSY player under a black title bar. initArguments reads the
 * ResumeVideo, shows the delete action only for a non-zero id, configures the player with either
 * the demo or the real play URL plus a Referer header, and starts playback. Orientation handling
 * is created disabled in initView and is switched on once the player reports it is prepared.
 * isPlay and isPause, set by that callback and by onResume/onPause, decide whether
 * onConfigurationChanged passes rotation on to the player. The player is released with the view,
 * and a back press first leaves full screen.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.ResumeVideo;
import cn.zennovik.activity.ui.resume.viewmodel.ResumeViewModel;
import cn.zennovik.activity.view.video.AppVideoLiveView;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseDetailFragment;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.HashMap;

/**
 * Description 简历视频播放
 */

public class ResumeVideoPlayFragment extends BaseDetailFragment<ResumeViewModel> {


    @BindView(R.id.gsyvideo_palyer)
    AppVideoLiveView mAppVideoView;


    //屏幕辅助类
    OrientationUtils mOrientationUtils;




    //对象
    private ResumeVideo mResumeVideo;
    /**
     * Becomes true in onPrepared and is never reset in this fragment.
     */
    private boolean isPlay;
    /**
     * True between onPause and the next onResume.
     */
    private boolean isPause;

    public static ResumeVideoPlayFragment newInstance(Bundle bundle) {
        ResumeVideoPlayFragment fragment = new ResumeVideoPlayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_video_play_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_full;
    }


    @Override
    protected void initTitleBar(View rootView) {
        super.initTitleBar(rootView);

        // The black bar and the white action text match the full-screen title layout chosen in
        // getTitleId.
        mRvActivityTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_color_black));
        mRightTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_white));
        mRightTitle.setText("删除视频");
    }

    @Override
    protected void initView() {
        super.initView();

        //增加监听屏幕辅播放助类
        mOrientationUtils = new OrientationUtils(getActivity(), mAppVideoView);
        //设置旋转
        mOrientationUtils.setEnable(false);
    }


    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);

        mResumeVideo = (ResumeVideo) bundle.getSerializable(ResumeVideoPlayActivity.ARGUMENT_CLASS_RESUME_VIDEO);
        // An id of 0 marks the demo video. It hides the delete action and plays getDemoPlayUrl
        // instead of getPlayUrl, so id 0 and id 15 take opposite branches here and in setUrl
        // below.
        if (mResumeVideo.getId() == 0) {
            mRightTitle.setVisibility(View.GONE);
        } else {
            mRightTitle.setVisibility(View.VISIBLE);
        }


        //视频配置
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

        // Full screen follows rotation and video size and is locked to landscape. The lock
        // callback below keeps orientation handling in step with the lock button.
        gsyVideoOption.setIsTouchWiget(false)
                .setUrl(mResumeVideo.getId() == 0 ? mResumeVideo.getDemoPlayUrl() : mResumeVideo.getPlayUrl())
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                //屏蔽播放视频URL防盗链问题
                .setMapHeadData(new HashMap<String, String>() {
                    {
                        // This header is sent with the request for the video URL.
                        put("Referer", "http://android.video-host.example");//置头信息
                    }
                })
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //准备完成后开启横竖屏自动旋转
                        mOrientationUtils.setEnable(true);
                        // From here on, onConfigurationChanged forwards rotation to the player
                        // unless the fragment is paused.
                        isPlay = true;
                    }


                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        //退出全屏时恢复竖屏
                        if (mOrientationUtils != null) {
                            // Returns the screen to portrait when the player leaves full screen.
                            mOrientationUtils.backToProtVideo();
                        }
                    }


                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        // Locking turns orientation handling off and unlocking turns it back on,
                        // so rotating while locked does not change the layout.
                        if (mOrientationUtils != null) {
                            //配合下方的onConfigurationChanged
                            mOrientationUtils.setEnable(!lock);
                        }
                    }
                })
                .build(mAppVideoView);

        // Playback starts as soon as the arguments are read, with no user tap needed.
        mAppVideoView.startPlayLogic();
    }


    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
    }


    @Override
    public void onResume() {
        // The player resumes before the base onResume runs, and isPause is cleared afterwards.
        mAppVideoView.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        // Pausing the player here stops playback whenever the fragment leaves the foreground.
        mAppVideoView.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    public void onDestroyView() {
        //释放播放器，加载中离开也要释放
        mAppVideoView.getCurrentPlayer().release();
        // Detaches the orientation listener, so rotation no longer reaches a released player.
        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener();
        }
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //播放中且未暂停时，才处理全屏转换方向
        if (isPlay && !isPause) {
            // Before the player is prepared, or while the fragment is paused, rotation changes are
            // not passed to the player.
            mAppVideoView.onConfigurationChanged(this.getActivity(), newConfig, mOrientationUtils, true, true);
        }
    }


    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Back first returns the screen to portrait, whatever the player state.
        if (mOrientationUtils != null) {
            mOrientationUtils.backToProtVideo();
        }


        //判断是否全屏
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            // CANCEL keeps the screen open when backFromWindowFull reports that it left full
            // screen; otherwise the base class handles the back press.
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return super.onTurnBack();
    }


}
