/*
 * Chat message bean for the mute notice: onProcessMessage reads nothing from the incoming message,
 * and the display text is always "[禁言]".
 */
package cn.zennovik.activity.ui.tim.data;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMForBiddenMsg extends TUIMessageBean {
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

    }

    @Override
    public String onGetDisplayString() {
        return "[禁言]";
    }
}
