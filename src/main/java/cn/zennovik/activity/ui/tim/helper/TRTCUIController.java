package cn.zennovik.activity.ui.tim.helper;

import android.content.Intent;

import cn.zennovik.activity.App;
import cn.zennovik.activity.ui.tim.activity.TRTCActivity;
import cn.zennovik.activity.ui.tim.data.TIMTRTCMsg;

import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

/**
 * The state of the 1-to-1 video call: a call signal from the peer (answered, refused, ended ...) opens or closes
 * the call screen; hanging up tells the peer how long the call lasted.
 */
public class TRTCUIController {
    private static final TRTCUIController INSTANCE = new TRTCUIController();

    private String mPeerId;
    private long mStartTime;

    public static TRTCUIController getInstance() {
        return INSTANCE;
    }

    /** A call signal from the peer. */
    public void onNewMessage(V2TIMUserInfo sender, TIMTRTCMsg msg) {
        if (msg == null) {
            return;
        }
        if (msg.action == 4) { // answered: join the room
            mPeerId = sender == null ? null : sender.getUserID();
            mStartTime = System.currentTimeMillis();
            Intent intent = new Intent(App.getContext(), TRTCActivity.class);
            intent.putExtra(TRTCActivity.KEY_ROOM_ID, msg.roomId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(intent);
        } else if (msg.action != 0) { // cancelled, refused, unanswered, ended, busy
            mPeerId = null;
        }
    }

    /** Ends the running call: the peer gets an "ended" signal with the call's length. */
    public void hangup() {
        if (mPeerId == null) {
            return;
        }
        TIMTRTCMsg end = new TIMTRTCMsg();
        end.action = 5;
        end.duration = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(mPeerId);
        C2CChatPresenter presenter = new C2CChatPresenter();
        presenter.setChatInfo(chatInfo);
        presenter.sendMessage(TIMMessageBuildHelper.buildRecruitVideoMessage(end), false, null);
        mPeerId = null;
    }
}
