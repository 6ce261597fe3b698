package cn.zennovik.activity.ui.tim.data;

import cn.stzp.framework.widget.gson.GsonConvert;

import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * A 1-to-1 video call signal (message type 1008). action: 0 call, 1 cancelled, 2 refused, 3 not answered,
 * 4 answered, 5 ended (duration in seconds), 6 busy. roomId is the TRTC room of the call.
 */
public class TIMTRTCMsg extends TUIMessageBean {
    public int action;
    public int duration;
    public int roomId;

    @Override
    public String onGetDisplayString() {
        return "[视频通话]";
    }

    @Override
    public void onProcessMessage(TIMMsgType msgType) {
        TIMTRTCMsg msg = GsonConvert.fromJson(msgType.getData(), TIMTRTCMsg.class);
        if (msg != null) {
            action = msg.action;
            duration = msg.duration;
            roomId = msg.roomId;
        }
    }
}
