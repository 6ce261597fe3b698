// Stand-in for Umeng Share (not available here): builds a share and reports its outcome (see UMShareAPI).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Unlike Umeng Share, which opens the platform's client to share, this stub never shares or calls
 * onResult: an installed client gives onCancel.
 */
public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private Object mMedia;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        final UMShareListener listener = mListener;
        final SHARE_MEDIA platform = mPlatform;
        if (listener == null || platform == null) return;
        final boolean installed = UMShareAPI.isClientInstalled(mActivity, platform);
        UMShareAPI.post(() -> {
            listener.onStart(platform);
            if (installed) {
                listener.onCancel(platform);
            } else {
                listener.onError(platform, new Throwable(UMShareAPI.notInstalled(platform)));
            }
        });
    }
}
