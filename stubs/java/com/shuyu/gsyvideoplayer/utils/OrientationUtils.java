// Replacement for GSYVideoPlayer's OrientationUtils, written for this project: turns the activity with the device or on request.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * While enabled, follows the device's rotation sensor: held sideways the activity turns to landscape, held
 * upright back to portrait (the player follows through its onConfigurationChanged). resolveByClick turns it by request; backToProtVideo turns it back to portrait.
 */
public class OrientationUtils {
    /** Time the screen needs to turn back before the normal layout returns. */
    private static final int BACK_DELAY_MS = 500;

    private final Activity mActivity;
    private OrientationEventListener mListener;
    private boolean mEnable = true;
    private boolean mLand;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        mActivity = activity;
        mLand = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        mListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (!mEnable || degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                if (degrees >= 60 && degrees <= 120) {
                    turn(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, true);
                } else if (degrees >= 240 && degrees <= 300) {
                    turn(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, true);
                } else if (degrees <= 30 || degrees >= 330) {
                    turn(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, false);
                }
            }
        };
        mListener.enable();
    }

    private void turn(int orientation, boolean land) {
        if (mLand != land) {
            mLand = land;
            mActivity.setRequestedOrientation(orientation);
        }
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        if (mListener != null) {
            if (enable) {
                mListener.enable();
            } else {
                mListener.disable();
            }
        }
    }

    /** Toggles between landscape and portrait. */
    public void resolveByClick() {
        if (mLand) {
            turn(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, false);
        } else {
            turn(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, true);
        }
    }

    /** Back to portrait; returns how long to wait before the normal layout (0 when already portrait). */
    public int backToProtVideo() {
        if (!mLand) {
            return 0;
        }
        turn(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, false);
        return BACK_DELAY_MS;
    }

    public boolean isLand() {
        return mLand;
    }

    public void releaseListener() {
        if (mListener != null) {
            mListener.disable();
            mListener = null;
        }
    }
}
