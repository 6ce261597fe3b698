/*
 * Supplies empty bodies for the live-room listener callbacks declared by IMLVBLiveRoomListener, so
 * a subclass or anonymous instance can override only the events it needs and leave the rest as
 * no-ops. No state is kept, and no callback depends on another.
 */
package cn.zennovik.activity.ui.tim.helper;

import android.os.Bundle;

import com.tencent.qcloud.lvb.AnchorInfo;
import com.tencent.qcloud.lvb.AudienceInfo;
import com.tencent.qcloud.lvb.IMLVBLiveRoomListener;

public class TIMLVBLiveRoomListenerImpl implements IMLVBLiveRoomListener {
    /**
     * Room errors and warnings end here unless a subclass overrides them; this base class neither
     * logs nor rethrows them.
     */
    @Override
    public void onError(int errorCode, String errorMsg, Bundle extraInfo) {

    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {

    }

    @Override
    public void onDebugLog(String log) {

    }

    @Override
    public void onRoomDestroy(String roomId) {

    }

    @Override
    public void onAnchorEnter(AnchorInfo anchorInfo) {

    }

    @Override
    public void onAnchorExit(AnchorInfo anchorInfo) {

    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {

    }

    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {

    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason, String extra) {

    }

    @Override
    public void onCancelJoinAnchor(AnchorInfo anchorInfo, String userId, String reason) {

    }

    @Override
    public void onKickoutJoinAnchor() {

    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {

    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {

    }

    /**
     * Text and custom room messages arrive with the sender's id, name and avatar already split
     * out; the base body discards them.
     */
    @Override
    public void onRecvRoomTextMsg(String roomid, String userId, String userName, String userAvatar, String textMsg) {

    }

    @Override
    public void onRecvRoomCustomMsg(String roomid, String userId, String userName, String userAvatar, String cmd, String message) {

    }

    @Override
    public void onPlayEvent(int event, String userId, Bundle param) {

    }
}
