/*
 * Customizes a GSY standard player with its own layout, a cover image and an extra play/pause icon
 * that follows the player state. The byStartedClick flag is set by a screen tap or a seek bar drag
 * and cleared by changeUiToNormal. It decides whether the buffering and playing UI callbacks hide
 * the top bar, bottom bar and start button. The thumbnail layout stays visible until a render
 * surface is ready, because setViewShowState refuses to hide it and only the surface callbacks do.
 * Full-screen copies get the cover reloaded, and copies made by cloneParams get the animation
 * flag.
 */
package cn.zennovik.activity.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import cn.zennovik.activity.R;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Map;

/**
 * video view
 */
public class AppVideoView extends StandardGSYVideoPlayer {

    /**
     * Filled by loadCoverImage and found in init.
     */
    ImageView mCoverImage;

    // 封面图片原url
    String mCoverOriginUrl;

    // 默认图片资源
    int mDefaultRes;

    // start ico
    ImageView mPlayerState;

    /**
     * True once the user has tapped the screen or dragged the seek bar, so the playing and
     * buffering callbacks leave the controls visible.
     */
    protected boolean byStartedClick;

    /**
     * fullFlag is passed straight to the base player.
     */
    public AppVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public AppVideoView(Context context) {
        super(context);
    }

    public AppVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        // The thumbnail layout is shown while the state is -1, normal or error, before any video
        // frame is drawn.
        mCoverImage = findViewById(R.id.thumbImage);
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        // start or pause
        mPlayerState = findViewById(R.id.iv_player_state);
        // The extra icon takes the same start/pause path as the base start button, and
        // updateStartImage keeps its image in step.
        mPlayerState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_video_layout;
    }

    @Override
    public int getEnlargeImageRes() {
        // -1 means no custom resource was set, so the app's own drawable is used.
        if (mEnlargeImageRes == -1) {
            return R.drawable.ic_app_video_screen_mode_large;
        }
        return mEnlargeImageRes;
    }

    @Override
    public int getShrinkImageRes() {
        if (mShrinkImageRes == -1) {
            return R.drawable.ic_app_video_screen_mode_shrink;
        }
        return mShrinkImageRes;
    }

    /**
     * Keeps the URL and resource so startWindowFullscreen can pass them to the new player. Glide
     * is bound to the application context rather than an activity.
     */
    public void loadCoverImage(String url, int res) {
        mCoverOriginUrl = url;
        mDefaultRes = res;
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .into(mCoverImage);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base class creates a separate full-screen player view, so the cover is reloaded on
        // it from the stored URL.
        AppVideoView player = (AppVideoView) super.startWindowFullscreen(context, actionBar, statusBar);
        player.loadCoverImage(mCoverOriginUrl, mDefaultRes);
        return player;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        AppVideoView player = (AppVideoView) super.showSmallVideo(size, actionBar, statusBar);
        // The small-window copy hides its start button and drops the reference to it.
        player.mStartButton.setVisibility(View.GONE);
        player.mStartButton = null;
        return player;
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        AppVideoView af = (AppVideoView) from;
        AppVideoView at = (AppVideoView) to;
        // Copies the animation flag so clearFullscreenLayout on the copy uses the same setting.
        at.mShowFullAnimation = af.mShowFullAnimation;

    }

    @Override
    protected void clearFullscreenLayout() {
        // Does nothing until the full-screen animation has ended.
        if (!mFullAnimEnd) {
            return;
        }
        mIfCurrentIsFullscreen = false;
        int delay = 0;
        if (mOrientationUtils != null) {
            // The delay comes from restoring portrait orientation and is reset to 0 when animation
            // is off.
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener();
                mOrientationUtils = null;
            }
        }
        if (!mShowFullAnimation) {
            delay = 0;
        }

        // Finds the full-screen view by getFullId in the activity content root and clears its
        // full-screen flag before restoring.
        ViewGroup vp = (CommonUtil.scanForActivity(getContext())).findViewById(android.R.id.content);
        final View oldF = vp.findViewById(getFullId());
        if (oldF != null) {
            AppVideoView gsyVideoPlayer = (AppVideoView) oldF;
            gsyVideoPlayer.mIfCurrentIsFullscreen = false;
        }
        // With no delay the normal layout comes back at once; otherwise it returns after the
        // delay.
        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    backToNormal();
                }
            }, delay);
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // The first surface update hides the thumbnail.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Requests to hide the thumbnail layout through this path are ignored, while showing it
        // still goes through.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // Non-texture renderers hide the thumbnail as soon as the surface exists; texture
        // rendering waits for onSurfaceUpdated.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {

            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        // In locked full-screen mode a tap only shows the lock button: no toggle, and the flag
        // stays as it was.
        if (this.mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        byStartedClick = true;
        super.onClickUiToggle(e);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Returning to normal clears the tap flag, and the top bar stays hidden.
        byStartedClick = false;
        setViewShowState(mTopContainer, INVISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // Preparing hides the bars and start button whatever the flag says.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // While buffering, the controls are hidden only if the user has not tapped yet.
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(mTopContainer, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(mTopContainer, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        // On completion both bars are hidden but the start button is left alone.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // Once prepared, the controls are hidden and only the thin bottom progress bar shows.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging the seek bar counts as user interaction, like a tap.
        byStartedClick = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        // The extra icon shows pause only while playing; every other state, error included, shows
        // play.
        if (mCurrentState == CURRENT_STATE_PLAYING)
            mPlayerState.setImageResource(R.drawable.ic_app_video_pause);
        else if (mCurrentState == CURRENT_STATE_ERROR)
            mPlayerState.setImageResource(R.drawable.ic_app_video_play);
        else
            mPlayerState.setImageResource(R.drawable.ic_app_video_play);
    }

    /**
     * Header data passed here is ignored, since the override does nothing.
     */
    @Override
    public void setMapHeadData(Map<String, String> mapHeadData) {
    }
}
