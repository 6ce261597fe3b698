// Replacement for GSYVideoPlayer's GSYBaseVideoPlayer (full screen, small window, rotation), written for this project.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.lang.reflect.Constructor;

/**
 * Full screen: a copy of the player (same class, made with its (Context, Boolean) constructor) is laid over the
 * activity's content with id FULLSCREEN_ID and takes the MediaPlayer over; leaving full screen hands it back.
 * The small window works the same way at a given size in the bottom-right corner.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    public static final int FULLSCREEN_ID = R.id.gsy_full_id;
    public static final int SMALL_ID = R.id.gsy_small_id;

    protected OrientationUtils mOrientationUtils;
    protected boolean mShowFullAnimation = true;
    protected boolean mFullAnimEnd = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    protected boolean mOnlyRotateLand;
    protected boolean mActionBarHidden;
    protected boolean mStatusBarHidden;

    /** On a full-screen or small-window copy: the player it was made from. */
    protected GSYBaseVideoPlayer mOriginPlayer;
    /** On the original: its full-screen or small-window copy while shown. */
    protected GSYBaseVideoPlayer mCopyPlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setOnlyRotateLand(boolean onlyRotateLand) {
        mOnlyRotateLand = onlyRotateLand;
    }

    public GSYBaseVideoPlayer getOriginPlayer() {
        return mOriginPlayer;
    }

    /** The player that is playing for this one: its full-screen/small copy while shown, else itself. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mCopyPlayer != null ? mCopyPlayer : this;
    }

    public int getFullId() {
        return FULLSCREEN_ID;
    }

    /** Lays a full-screen copy over the activity, hiding the action bar / status bar if asked, and returns it. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return this;
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mStatusBarHidden = true;
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                mActionBarHidden = true;
            }
        }
        GSYBaseVideoPlayer full = attachCopy(activity, FULLSCREEN_ID, true,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // GSYVideoPlayer gives null when it cannot make the full-screen copy. This stub gives back
        // the original player, both here and when no activity is found, so the result is never
        // null.
        if (full == null) {
            return this;
        }
        mIfCurrentIsFullscreen = true;
        mOrientationUtils = new OrientationUtils(activity, full);
        mOrientationUtils.setEnable(mRotateViewAuto);
        boolean portraitVideo = mAutoFullWithSize && isVerticalVideo();
        if ((mLockLand || mOnlyRotateLand) && !portraitVideo && !mOrientationUtils.isLand()) {
            mOrientationUtils.resolveByClick();
        }
        return full;
    }

    /** Shows a copy of size in the activity's bottom-right corner and returns it. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity == null) {
            return this;
        }
        // The small copy stays fixed in the bottom-right corner. GSYVideoPlayer places its small
        // window by margins and lets it be dragged by touch.
        GSYBaseVideoPlayer small = attachCopy(activity, SMALL_ID, false,
                new LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
        return small == null ? this : small;
    }

    private GSYBaseVideoPlayer attachCopy(Activity activity, int id, boolean fullFlag, LayoutParams params) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(id);
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer copy = newCopy(activity, fullFlag);
        if (copy == null) {
            return null;
        }
        copy.setId(id);
        copy.setBackgroundColor(Color.BLACK);
        copy.mOriginPlayer = this;
        cloneParams(this, copy);
        // The copy is added and shown at once. In GSYVideoPlayer, mShowFullAnimation also animates
        // the copy in from the original's position. In this file the flag only decides whether
        // clearFullscreenLayout waits for the screen to turn back.
        content.addView(copy, params);
        mCopyPlayer = copy;
        if (isOwner()) {
            GSYVideoManager.instance().setListener(copy);
            copy.addTextureView();
        }
        copy.setStateAndUi(mCurrentState);
        return copy;
    }

    private GSYBaseVideoPlayer newCopy(Context context, boolean fullFlag) {
        try {
            try {
                Constructor<? extends GSYBaseVideoPlayer> c = getClass().getConstructor(Context.class, Boolean.class);
                return c.newInstance(context, fullFlag);
            } catch (NoSuchMethodException e) {
                // GSYVideoPlayer makes the copy only through the (Context, Boolean) constructor.
                // This stub also accepts a class with just a (Context) constructor and sets the
                // full-screen flag on the copy afterwards.
                GSYBaseVideoPlayer copy = getClass().getConstructor(Context.class).newInstance(context);
                copy.mIfCurrentIsFullscreen = fullFlag;
                return copy;
            }
        } catch (Exception e) {
            com.shuyu.gsyvideoplayer.utils.Debuger.printfLog("cannot copy the player: " + e);
            return null;
        }
    }

    /** Copies what the builder set from one player to its copy. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
        to.mMapHeadData = from.mMapHeadData;
        to.mLooping = from.mLooping;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mReleaseWhenLossAudio = from.mReleaseWhenLossAudio;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mLockClickListener = from.mLockClickListener;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mEnlargeImageRes = from.mEnlargeImageRes;
        to.mShrinkImageRes = from.mShrinkImageRes;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mLockLand = from.mLockLand;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        to.mOnlyRotateLand = from.mOnlyRotateLand;
        to.mCurrentState = from.mCurrentState;
    }

    /** Leaving full screen (called on the original): turns the screen back, then backToNormal. */
    protected void clearFullscreenLayout() {
        mIfCurrentIsFullscreen = false;
        int delay = 0;
        if (mOrientationUtils != null) {
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            mOrientationUtils.releaseListener();
            mOrientationUtils = null;
        }
        if (!mShowFullAnimation) {
            delay = 0;
        }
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

    /** Entry for the copy's own buttons and GSYVideoManager.backFromWindowFull. */
    public void clearFullscreenLayoutFromFull() {
        clearFullscreenLayout();
    }

    /** Removes the copy, takes playback back and tells onQuitFullscreen. */
    protected void backToNormal() {
        GSYBaseVideoPlayer copy = mCopyPlayer;
        mCopyPlayer = null;
        mIfCurrentIsFullscreen = false;
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity != null) {
            if (mStatusBarHidden) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mStatusBarHidden = false;
            }
            if (mActionBarHidden && activity instanceof AppCompatActivity) {
                ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
                if (bar != null) {
                    bar.show();
                }
                mActionBarHidden = false;
            }
        }
        if (copy == null) {
            return;
        }
        mCurrentState = copy.mCurrentState;
        boolean owned = GSYVideoManager.instance().listener() == copy;
        if (owned) {
            GSYVideoManager.instance().setListener(this);
        }
        copy.removeTextureView();
        if (copy.getParent() instanceof ViewGroup) {
            ((ViewGroup) copy.getParent()).removeView(copy);
        }
        if (owned) {
            addTextureView();
        }
        setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    /** Rotation while playing: landscape goes full screen, portrait comes back. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        // The orientationUtils argument is not used here. GSYVideoPlayer's version re-enables it
        // once the screen turns back from landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (mIfCurrentIsFullscreen) {
            GSYVideoManager.backFromWindowFull(activity);
        }
    }

    /** Back / full-screen buttons of a copy leave it; on the original, back finishes nothing but asks the activity. */
    @Override
    protected void init(Context context) {
        super.init(context);
        if (mBackButton != null) {
            mBackButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOriginPlayer != null) {
                        mOriginPlayer.clearFullscreenLayoutFromFull();
                    } else {
                        Activity activity = CommonUtil.scanForActivity(getContext());
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    }
                }
            });
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOriginPlayer != null) {
                        mOriginPlayer.clearFullscreenLayoutFromFull();
                    } else {
                        startWindowFullscreen(getContext(), true, true);
                    }
                }
            });
        }
    }

    private boolean isVerticalVideo() {
        android.media.MediaPlayer mp = isOwner() ? GSYVideoManager.instance().getMediaPlayer() : null;
        try {
            return mp != null && mp.getVideoHeight() > mp.getVideoWidth();
        } catch (IllegalStateException e) {
            return false;
        }
    }
}
