/*
 * Blacklist tip message type that reads nothing from the raw message and returns null as its
 * display string.
 */
package cn.zennovik.activity.ui.tim.data;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * 黑名单提示消息
 *
 */
public class TIMBlackTipMsg extends TUIMessageBean {

    @Override
    public String onGetDisplayString() {
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

    }
}
