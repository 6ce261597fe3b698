// Replacement for GSYVideoPlayer's GSYSampleCallBack, written for this project: player events with empty defaults.
package com.shuyu.gsyvideoplayer.listener;

/** Player events; objects are the title and the player. */
public class GSYSampleCallBack {

    /** The video is prepared and starts playing. */
    public void onPrepared(String url, Object... objects) {
    }

    /** The video played to its end. */
    public void onAutoComplete(String url, Object... objects) {
    }

    /** Full screen was left. */
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
