package cn.zennovik.activity.ui.tim.helper;

import android.content.Intent;
import android.view.WindowManager;

import cn.zennovik.activity.App;
import cn.zennovik.activity.ui.tim.activity.TRTCActivity;
import cn.zennovik.activity.ui.tim.data.TIMTRTCMsg;
import cn.zennovik.activity.ui.tim.view.TIMTRTCDialog;

import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

/**
 * The state of the 1-to-1 video call: the peer's call rings (TIMTRTCDialog: answer or refuse, busy while in a
 * call); a signal from the peer (answered, refused, ended ...) opens or closes the call screen; hanging up tells
 * the peer how long the call lasted.
 */
public class TRTCUIController {
    private static final TRTCUIController INSTANCE = new TRTCUIController();

    private String mPeerId;
    private long mStartTime;
    private TIMTRTCDialog mDialog;

    public static TRTCUIController getInstance() {
        return INSTANCE;
    }

    /** A call signal from the peer. */
    public void onNewMessage(V2TIMUserInfo sender, TIMTRTCMsg msg) {
        if (msg == null) {
            return;
        }
        if (msg.action == 0) { // the peer calls: answer or refuse
            if (mPeerId != null) {
                send(sender == null ? null : sender.getUserID(), 6, msg.roomId, 0);
                return;
            }
            showIncoming(sender, msg.roomId);
        } else if (msg.action == 4) { // answered: join the room
            mPeerId = sender == null ? null : sender.getUserID();
            openRoom(msg.roomId);
        } else { // cancelled, refused, unanswered, ended, busy
            closeDialog();
            mPeerId = null;
        }
    }

    /** The ringing call screen over whatever is shown (a system dialog: the proxy screen closes at once). */
    private void showIncoming(V2TIMUserInfo sender, int roomId) {
        closeDialog();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(sender == null ? null : sender.getUserID());
        chatInfo.setChatName(sender == null ? "" : sender.getNickName());
        chatInfo.setFaceUrl(sender == null ? "" : sender.getFaceUrl());
        mDialog = new TIMTRTCDialog(App.getContext());
        mDialog.setChatInfo(chatInfo);
        mDialog.setTip("邀请你进行视频通话");
        mDialog.setOnTRTCClickListener(new TIMTRTCDialog.OnTRTCClickListener() {
            @Override
            public void onRefuse() {
                send(chatInfo.getId(), 2, roomId, 0);
                mDialog = null;
            }

            @Override
            public void onListen() {
                mPeerId = chatInfo.getId();
                send(mPeerId, 4, roomId, 0);
                mDialog = null;
                openRoom(roomId);
            }
        });
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        mDialog.showSystemDialog();
    }

    private void openRoom(int roomId) {
        mStartTime = System.currentTimeMillis();
        Intent intent = new Intent(App.getContext(), TRTCActivity.class);
        intent.putExtra(TRTCActivity.KEY_ROOM_ID, roomId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }

    private void closeDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    /** A call signal to the peer, shown in its chat. */
    private static void send(String peerId, int action, int roomId, int duration) {
        if (peerId == null) {
            return;
        }
        TIMTRTCMsg signal = new TIMTRTCMsg();
        signal.action = action;
        signal.roomId = roomId;
        signal.duration = duration;
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(peerId);
        C2CChatPresenter presenter = new C2CChatPresenter();
        presenter.setChatInfo(chatInfo);
        presenter.sendMessage(TIMMessageBuildHelper.buildRecruitVideoMessage(signal), false, null);
    }

    /** Ends the running call: the peer gets an "ended" signal with the call's length. */
    public void hangup() {
        if (mPeerId == null) {
            return;
        }
        send(mPeerId, 5, 0, (int) ((System.currentTimeMillis() - mStartTime) / 1000));
        mPeerId = null;
    }
}
