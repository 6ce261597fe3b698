// Stand-in for the MLVB live-room component (not available here; no live cloud or camera): every request is
// accepted and reported as successful to its callback on the main thread (a join / PK request counts as accepted
// by the other side). Nothing is pushed or played. Room events from other users never come on their own; a test
// can raise them through getListener().
package com.tencent.qcloud.lvb;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class MLVBLiveRoomImpl {
    private static MLVBLiveRoomImpl sInstance;

    /** The anchor of the running PK (set when a PK request is accepted, cleared by the app when it ends). */
    public AnchorInfo mPKAnchorInfo;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final BeautyManager mBeautyManager = new BeautyManager();
    private IMLVBLiveRoomListener mListener;
    private TIMLiveRoomParams mParams;
    private String mRoomId;

    private MLVBLiveRoomImpl() {
    }

    public static synchronized MLVBLiveRoomImpl sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MLVBLiveRoomImpl();
        }
        return sInstance;
    }

    public void setListener(IMLVBLiveRoomListener listener) {
        mListener = listener;
    }

    /** The room listener set by the app (tests raise room events through it). */
    public IMLVBLiveRoomListener getListener() {
        return mListener;
    }

    public void setTIMLiveRoomParams(TIMLiveRoomParams params) {
        mParams = params;
    }

    public void login(LoginInfo loginInfo, IMLVBLiveRoomListener.LoginCallback callback) {
        if (callback != null) mMain.post(callback::onSuccess);
    }

    public void createRoom(String roomId, String roomName, String pushUrl, String accelerateUrl,
                           IMLVBLiveRoomListener.CreateRoomCallback callback) {
        mRoomId = roomId;
        if (callback != null) mMain.post(() -> callback.onSuccess(roomId));
    }

    public void enterRoom(String roomId, String playUrl, TXCloudVideoView view, IMLVBLiveRoomListener.EnterRoomCallback callback) {
        mRoomId = roomId;
        if (callback != null) mMain.post(callback::onSuccess);
    }

    public void exitRoom(boolean keep, IMLVBLiveRoomListener.ExitRoomCallback callback) {
        mRoomId = null;
        if (callback != null) mMain.post(callback::onSuccess);
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    public void stopLocalPreview() {
    }

    public void switchCamera() {
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void setCameraMuteImage(Bitmap bitmap) {
    }

    public BeautyManager getBeautyManager() {
        return mBeautyManager;
    }

    public void startRemoteView(AnchorInfo anchorInfo, TXCloudVideoView view, IMLVBLiveRoomListener.PlayCallback callback) {
        if (callback != null) mMain.post(callback::onBegin);
    }

    public void stopRemoteView(AnchorInfo anchorInfo) {
    }

    public void requestJoinAnchor(String userId, String reason, String extra, IMLVBLiveRoomListener.RequestJoinAnchorCallback callback) {
        if (callback != null) mMain.post(callback::onAccept);
    }

    public void cancelJoinAnchor(String userId, String reason) {
    }

    public int responseJoinAnchor(String userId, boolean agree, String reason) {
        return 0;
    }

    public void joinAnchor(IMLVBLiveRoomListener.JoinAnchorCallback callback) {
        if (callback != null) mMain.post(callback::onSuccess);
    }

    public void quitJoinAnchor(IMLVBLiveRoomListener.QuitAnchorCallback callback) {
        if (callback != null) mMain.post(callback::onSuccess);
    }

    public void kickoutJoinAnchor(String userId) {
    }

    public void requestRoomPK(String userId, IMLVBLiveRoomListener.RequestRoomPKCallback callback) {
        mPKAnchorInfo = new AnchorInfo(userId, "", "", "");
        if (callback != null) mMain.post(() -> callback.onAccept(mPKAnchorInfo));
    }

    public int responseRoomPK(String userId, boolean agree, String reason) {
        return 0;
    }

    public void quitRoomPK(IMLVBLiveRoomListener.QuitRoomPKCallback callback) {
        mPKAnchorInfo = null;
        if (callback != null) mMain.post(callback::onSuccess);
    }

    public void sendRoomTextMsg(String message, IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        if (callback != null) mMain.post(callback::onSuccess);
    }

    public void sendRoomCustomMsg(String cmd, String message, IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        if (callback != null) mMain.post(callback::onSuccess);
    }

    /** Beauty filter settings of the (absent) camera push; kept, they change nothing here. */
    public static class BeautyManager {
        public void setBeautyStyle(int style) {
        }

        public void setBeautyLevel(float level) {
        }

        public void setWhitenessLevel(float level) {
        }

        public void setRuddyLevel(float level) {
        }
    }
}
