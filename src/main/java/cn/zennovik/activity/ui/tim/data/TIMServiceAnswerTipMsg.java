/*
 * Chat message bean with no payload of its own: processing a received message reads nothing, and
 * conversation previews show a fixed assistant label.
 */
package cn.zennovik.activity.ui.tim.data;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMServiceAnswerTipMsg extends TUIMessageBean {
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

    }

    @Override
    public String onGetDisplayString() {
        return "在线智能小助手";
    }
}
