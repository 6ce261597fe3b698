// Replacement for GSYVideoPlayer's GSYVideoManager, written for this project: one android MediaPlayer shared by the players.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.Map;

/**
 * Holds the one MediaPlayer that plays at a time and the player view that owns it (the listener).
 * A player that starts takes the MediaPlayer over; the previous owner is stopped first.
 */
public class GSYVideoManager {
    private static GSYVideoManager sInstance;

    private MediaPlayer mMediaPlayer;
    private GSYVideoView mListener;
    private Surface mSurface;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** Stops and releases whatever plays; its player goes back to the normal (not started) state. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYVideoView listener = manager.mListener;
        manager.releaseMediaPlayer();
        if (listener != null) {
            listener.onCompletion();
        }
    }

    /** Resumes the player that was paused, if any. */
    public static void onResume() {
        GSYVideoView listener = instance().mListener;
        if (listener != null && listener.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
            listener.onVideoResume(false);
        }
    }

    /** Leaves the full-screen player shown in the activity, if there is one; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) full).getOriginPlayer() != null) {
            ((GSYBaseVideoPlayer) full).getOriginPlayer().clearFullscreenLayoutFromFull();
            return true;
        }
        return false;
    }

    /** Opens url for the player and prepares it asynchronously; the player hears prepared, completion and errors. */
    public void prepare(final GSYVideoView player, Context context, String url, Map<String, String> headers, boolean looping) {
        GSYVideoView previous = mListener;
        releaseMediaPlayer();
        if (previous != null && previous != player) {
            previous.onCompletion();
        }
        mListener = player;
        final MediaPlayer mp = new MediaPlayer();
        mMediaPlayer = mp;
        mp.setLooping(looping);
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer m) {
                if (m == mMediaPlayer && mListener != null) {
                    mListener.onPrepared();
                }
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer m) {
                if (m == mMediaPlayer && mListener != null) {
                    mListener.onAutoCompletion();
                }
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer m, int what, int extra) {
                if (m == mMediaPlayer && mListener != null) {
                    mListener.onError(what, extra);
                }
                return true;
            }
        });
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer m, int what, int extra) {
                if (m == mMediaPlayer && mListener != null) {
                    mListener.onInfo(what);
                }
                return false;
            }
        });
        try {
            mp.setDataSource(context, Uri.parse(url), headers);
            if (mSurface != null) {
                mp.setSurface(mSurface);
            }
            mp.prepareAsync();
        } catch (Exception e) {
            Debuger.printfLog("cannot open " + url + ": " + e);
            player.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /** The surface the video is drawn on (null: none). */
    public void setDisplay(Surface surface) {
        mSurface = surface;
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.setSurface(surface);
            } catch (IllegalStateException e) {
                Debuger.printfLog("setSurface: " + e);
            }
        }
    }

    public Surface getDisplay() {
        return mSurface;
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public GSYVideoView listener() {
        return mListener;
    }

    /** Hands the playing MediaPlayer to another view (the full-screen copy or the original again). */
    public void setListener(GSYVideoView listener) {
        mListener = listener;
    }

    /** Releases the MediaPlayer; nobody owns playback afterwards. */
    public void releaseMediaPlayer() {
        MediaPlayer mp = mMediaPlayer;
        mMediaPlayer = null;
        mListener = null;
        if (mp != null) {
            try {
                mp.reset();
            } catch (IllegalStateException e) {
                Debuger.printfLog("reset: " + e);
            }
            mp.release();
        }
    }
}
