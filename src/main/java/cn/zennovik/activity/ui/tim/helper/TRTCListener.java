/*
 * Fans out TRTC engine callbacks to every registered listener, in the order they were added. The
 * engine is given the single shared instance. Screens join with addTRTCCloudListener and leave
 * with removeTRTCCloudListener. Only the seven callbacks overridden here are passed on.
 */
package cn.zennovik.activity.ui.tim.helper;

import com.tencent.trtc.TRTCCloudListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one listener given to the TRTC engine; it hands every event on to the screens that registered.
 */
public class TRTCListener extends TRTCCloudListener {
    private static final TRTCListener INSTANCE = new TRTCListener();
    /**
     * Copy-on-write, so a listener may add or remove itself from inside a callback; each loop
     * walks the snapshot taken when it started.
     */
    private final CopyOnWriteArrayList<TRTCCloudListener> mListeners = new CopyOnWriteArrayList<>();

    public static TRTCListener getInstance() {
        return INSTANCE;
    }

    public void addTRTCCloudListener(TRTCCloudListener listener) {
        // Skipping duplicates means a screen that registers twice still gets each event once, and
        // a single remove drops it.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeTRTCCloudListener(TRTCCloudListener listener) {
        // Removing a listener that was never added changes nothing.
        mListeners.remove(listener);
    }

    @Override
    public void onEnterRoom(long result) {
        for (TRTCCloudListener l : mListeners) l.onEnterRoom(result);
    }

    @Override
    public void onExitRoom(int reason) {
        for (TRTCCloudListener l : mListeners) l.onExitRoom(reason);
    }

    @Override
    public void onError(int errCode, String errMsg, android.os.Bundle extraInfo) {
        for (TRTCCloudListener l : mListeners) l.onError(errCode, errMsg, extraInfo);
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        for (TRTCCloudListener l : mListeners) l.onRemoteUserEnterRoom(userId);
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        for (TRTCCloudListener l : mListeners) l.onRemoteUserLeaveRoom(userId, reason);
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        for (TRTCCloudListener l : mListeners) l.onFirstVideoFrame(userId, streamType, width, height);
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        for (TRTCCloudListener l : mListeners) l.onUserVideoAvailable(userId, available);
    }
}
