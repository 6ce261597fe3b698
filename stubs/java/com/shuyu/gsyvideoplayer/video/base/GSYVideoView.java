// Replacement for GSYVideoPlayer's GSYVideoView (play state, controls, TextureView), written for this project over android MediaPlayer.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.util.Locale;
import java.util.Map;

/**
 * A player view: its layout (getLayoutId) holds the controls, found by the gsy_* ids; a layout without them
 * gets the standard controls laid under it. Playback goes through GSYVideoManager's MediaPlayer and is drawn
 * on a TextureView in the surface container. States change the controls through the changeUiTo* hooks.
 */
public abstract class GSYVideoView extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** -1 until the first state change. */
    protected int mCurrentState = -1;
    protected String mUrl;
    protected String mTitle = "";
    protected Map<String, String> mMapHeadData;
    protected boolean mLooping;
    /**
     * Only stored here: no swipe gesture in this stub reads it, whereas in GSYVideoPlayer it turns
     * on the swipe gestures for seeking, volume and brightness.
     */
    protected boolean mIsTouchWiget = true;
    /**
     * Only stored here: this stub requests no audio focus, whereas GSYVideoPlayer listens for loss
     * of audio focus and releases the player when this is true.
     */
    protected boolean mReleaseWhenLossAudio = true;
    protected Object mPlayTag = "";
    protected int mPlayPosition = -22;
    protected GSYSampleCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;

    protected boolean mIfCurrentIsFullscreen;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    protected int mEnlargeImageRes = -1;
    protected int mShrinkImageRes = -1;
    protected boolean mTouchingProgressBar;

    protected ViewGroup mTextureViewContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;

    protected TextureView mTextureView;
    protected Surface mSurface;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                postDelayed(this, 300);
            }
        }
    };

    public GSYVideoView(Context context) {
        super(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract int getLayoutId();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    protected abstract void changeUiToClear();

    /** Inflates getLayoutId() and finds the controls. Changes no state. */
    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        if (findViewById(R.id.gsy_surface_container) == null) {
            FrameLayout standard = new FrameLayout(context);
            View.inflate(context, R.layout.gsy_video_layout_standard, standard);
            addView(standard, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mTextureViewContainer = findViewById(R.id.gsy_surface_container);
        mThumbImageViewLayout = findViewById(R.id.gsy_thumb);
        mTopContainer = findViewById(R.id.gsy_layout_top);
        mBottomContainer = findViewById(R.id.gsy_layout_bottom);
        mStartButton = findViewById(R.id.gsy_start);
        mLoadingProgressBar = findViewById(R.id.gsy_loading);
        mBottomProgressBar = findViewById(R.id.gsy_bottom_progressbar);
        mProgressBar = findViewById(R.id.gsy_progress);
        mCurrentTimeTextView = findViewById(R.id.gsy_current);
        mTotalTimeTextView = findViewById(R.id.gsy_total);
        mTitleTextView = findViewById(R.id.gsy_title);
        mBackButton = findViewById(R.id.gsy_back);
        mFullscreenButton = findViewById(R.id.gsy_fullscreen);
        mLockScreen = findViewById(R.id.gsy_lock_screen);

        if (mStartButton != null) {
            mStartButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickStartIcon();
                }
            });
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        if (mLockScreen != null) {
            mLockScreen.setVisibility(GONE);
            mLockScreen.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    lockTouchLogic();
                }
            });
        }
        mTextureViewContainer.setOnTouchListener(new OnTouchListener() {
            private float downX;
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                        onClickUiToggle(event);
                    }
                }
                return true;
            }
        });
        if (mFullscreenButton != null) {
            mFullscreenButton.setImageResource(mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes());
        }
    }

    // ---- options (GSYVideoOptionBuilder) ----

    /** Sets what to play; false when url is empty. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay is ignored in this stub, and the url is always played directly;
        // GSYVideoPlayer plays through its local caching proxy when it is true.
        mUrl = url;
        mTitle = title == null ? "" : title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(mTitle);
        }
        if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        return !TextUtils.isEmpty(url);
    }

    /** Request headers sent with the video (e.g. Referer). */
    public void setMapHeadData(Map<String, String> mapHeadData) {
        mMapHeadData = mapHeadData;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setPlayTag(Object playTag) {
        mPlayTag = playTag;
    }

    public Object getPlayTag() {
        return mPlayTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setVideoAllCallBack(GSYSampleCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    // ---- playback ----

    /** Opens the url and starts it when prepared. Without a url nothing happens. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfLog("startPlayLogic without url");
            return;
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        addTextureView();
        GSYVideoManager.instance().prepare(this, getContext().getApplicationContext(), mUrl, mMapHeadData, mLooping);
    }

    /** The MediaPlayer is prepared: playback starts. */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        startAfterPrepared();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    /** Starts the prepared MediaPlayer. */
    public void startAfterPrepared() {
        MediaPlayer mp = ownPlayer();
        if (mp != null) {
            mp.start();
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /** The video played to its end. */
    public void onAutoCompletion() {
        GSYVideoManager.instance().releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    public void onError(int what, int extra) {
        Debuger.printfLog("play error " + what + "/" + extra + " for " + mUrl);
        GSYVideoManager.instance().releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    public void onInfo(int what) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops playback of this view (or notes that another player took it over); back to the normal state. */
    public void onCompletion() {
        if (isOwner()) {
            GSYVideoManager.instance().releaseMediaPlayer();
        }
        removeTextureView();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Releases the MediaPlayer if this view plays. */
    public void release() {
        onCompletion();
    }

    public void onVideoPause() {
        MediaPlayer mp = ownPlayer();
        if (mp != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START)) {
            mp.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /** Resumes after onVideoPause (seek is not needed: the MediaPlayer keeps its position). */
    public void onVideoResume(boolean seek) {
        MediaPlayer mp = ownPlayer();
        if (mp != null && mCurrentState == CURRENT_STATE_PAUSE) {
            mp.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** Start button: start, pause or resume by state. */
    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume(false);
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                startPlayLogic();
        }
    }

    protected boolean isOwner() {
        return GSYVideoManager.instance().listener() == this;
    }

    private MediaPlayer ownPlayer() {
        return isOwner() ? GSYVideoManager.instance().getMediaPlayer() : null;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        removeCallbacks(mProgressTask);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                resetProgress();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                resetProgress();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                post(mProgressTask);
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                post(mProgressTask);
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                if (mBottomProgressBar != null) {
                    mBottomProgressBar.setProgress(100);
                }
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
        updateStartImage();
    }

    // ---- controls ----

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** A tap on the video: hides the controls when shown, else shows them for the current state. */
    protected void onClickUiToggle(MotionEvent e) {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        if (mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE) {
            changeUiToClear();
            return;
        }
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            default:
                changeUiToNormal();
        }
    }

    /** The lock button (full screen): locks/unlocks the controls and tells the LockClickListener. */
    protected void lockTouchLogic() {
        mLockCurScreen = !mLockCurScreen;
        mLockScreen.setImageResource(mLockCurScreen ? R.drawable.gsy_lock : R.drawable.gsy_unlock);
        if (mLockCurScreen) {
            changeUiToClear();
            setViewShowState(mLockScreen, VISIBLE);
        }
        if (mLockClickListener != null) {
            mLockClickListener.onClick(mLockScreen, mLockCurScreen);
        }
    }

    /** The start button shows pause while playing, the error mark on error, else play. */
    protected void updateStartImage() {
        if (!(mStartButton instanceof ImageView)) {
            return;
        }
        int res;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            res = R.drawable.gsy_pause;
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            res = R.drawable.gsy_error;
        } else {
            res = R.drawable.gsy_play;
        }
        ((ImageView) mStartButton).setImageResource(res);
    }

    public int getEnlargeImageRes() {
        return mEnlargeImageRes == -1 ? R.drawable.gsy_enlarge : mEnlargeImageRes;
    }

    public int getShrinkImageRes() {
        return mShrinkImageRes == -1 ? R.drawable.gsy_shrink : mShrinkImageRes;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    // ---- progress ----

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MediaPlayer mp = ownPlayer();
        if (fromUser && mp != null && mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(time((long) progress * safeDuration(mp) / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        MediaPlayer mp = ownPlayer();
        if (mp != null && mCurrentState != CURRENT_STATE_PREPAREING) {
            mp.seekTo((int) ((long) seekBar.getProgress() * safeDuration(mp) / 100));
        }
    }

    private void updateProgress() {
        MediaPlayer mp = ownPlayer();
        if (mp == null) {
            return;
        }
        int duration = safeDuration(mp);
        int position;
        try {
            position = mp.getCurrentPosition();
        } catch (IllegalStateException e) {
            return;
        }
        int percent = duration > 0 ? (int) ((long) position * 100 / duration) : 0;
        if (!mTouchingProgressBar && mProgressBar != null) {
            mProgressBar.setProgress(percent);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(percent);
        }
        if (mCurrentTimeTextView != null && !mTouchingProgressBar) {
            mCurrentTimeTextView.setText(time(position));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(time(duration));
        }
    }

    private void resetProgress() {
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(0);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(time(0));
        }
    }

    private static int safeDuration(MediaPlayer mp) {
        try {
            return Math.max(0, mp.getDuration());
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    private static String time(long ms) {
        long s = ms / 1000;
        return s >= 3600 ? String.format(Locale.ROOT, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }

    // ---- surface ----

    /** Puts a fresh TextureView in the surface container; its surface becomes the MediaPlayer's display. */
    protected void addTextureView() {
        removeTextureView();
        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                mSurface = new Surface(texture);
                onSurfaceAvailable(mSurface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (mSurface != null && GSYVideoManager.instance().getDisplay() == mSurface) {
                    GSYVideoManager.instance().setDisplay(null);
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                onSurfaceUpdated(mSurface);
            }
        });
        // The TextureView is stretched to fill the container, so this stub keeps no aspect ratio,
        // unlike GSYVideoPlayer's render view, which measures itself to the video's size.
        mTextureViewContainer.addView(mTextureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
    }

    protected void removeTextureView() {
        if (mTextureView != null) {
            mTextureViewContainer.removeView(mTextureView);
            mTextureView = null;
        }
    }

    /** The TextureView's surface exists: the video is drawn on it when this view plays. */
    public void onSurfaceAvailable(Surface surface) {
        if (isOwner()) {
            GSYVideoManager.instance().setDisplay(surface);
        }
    }

    /** A frame reached the surface. */
    public void onSurfaceUpdated(Surface surface) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mProgressTask);
    }
}
