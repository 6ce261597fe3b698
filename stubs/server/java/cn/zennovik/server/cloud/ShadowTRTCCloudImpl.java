// Host stand-in (Robolectric shadow) for the served LiteAV TRTC engine (its natives and Tencent's real-time cloud are
// not here): one engine object whose calls are accepted; entering a room reports success (onEnterRoom) and leaving
// it onExitRoom, on the main thread. No media is captured or played; no other user ever joins on their own.
package cn.zennovik.server.cloud;

import android.content.Context;

import com.tencent.imsdk.v2.LocalIMCloud;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.trtc.impl.TRTCCloudImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;

@Implements(className = "com.tencent.liteav.trtc.impl.TRTCCloudImpl", isInAndroidSdk = false)
public class ShadowTRTCCloudImpl {
    private static TRTCCloud sInstance;

    private TRTCCloudListener mListener;
    private TXBeautyManager mBeautyManager;

    static void reset() {
        sInstance = null;
    }

    @Implementation
    public static TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = ReflectionHelpers.callConstructor(TRTCCloudImpl.class, ReflectionHelpers.ClassParameter.from(Context.class, context));
        }
        return sInstance;
    }

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    public void setListener(TRTCCloudListener listener) {
        mListener = listener;
    }

    @Implementation
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final TRTCCloudListener l = mListener;
        // Success is always reported with a fixed result of 1. The real engine passes the
        // milliseconds it took to enter the room, or a negative error code on failure.
        if (l != null) LocalIMCloud.post(() -> l.onEnterRoom(1));
    }

    @Implementation
    public void exitRoom() {
        final TRTCCloudListener l = mListener;
        if (l != null) LocalIMCloud.post(() -> l.onExitRoom(0));
    }

    @Implementation
    public TXBeautyManager getBeautyManager() {
        if (mBeautyManager == null) {
            // Every call on this manager does nothing and returns 0, false or null. The real
            // manager applies its beauty effects to the camera picture.
            mBeautyManager = (TXBeautyManager) Proxy.newProxyInstance(TXBeautyManager.class.getClassLoader(),
                    new Class<?>[]{TXBeautyManager.class}, (proxy, method, args) -> {
                        Class<?> r = method.getReturnType();
                        return r == int.class ? 0 : r == boolean.class ? false : null;
                    });
        }
        return mBeautyManager;
    }

    @Implementation
    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    @Implementation
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    @Implementation
    public void stopLocalPreview() {
    }

    @Implementation
    public void startLocalAudio() {
    }

    @Implementation
    public void stopLocalAudio() {
    }

    @Implementation
    public void muteLocalAudio(boolean mute) {
    }

    @Implementation
    public void setRemoteViewFillMode(String userId, int mode) {
    }

    @Implementation
    public void startRemoteView(String userId, TXCloudVideoView view) {
    }
}
