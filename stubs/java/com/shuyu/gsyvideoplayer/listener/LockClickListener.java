// Replacement for GSYVideoPlayer's LockClickListener, written for this project.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/** The full-screen lock button was tapped; lock is the new state. */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}
