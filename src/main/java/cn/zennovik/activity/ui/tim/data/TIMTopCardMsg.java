/*
 * Payload-free message bean for the top-card prompt; processing reads nothing from the message and
 * the preview label is fixed.
 */
package cn.zennovik.activity.ui.tim.data;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMTopCardMsg extends TUIMessageBean {

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

    }

    @Override
    public String onGetDisplayString() {
        return "[消息置顶卡]";
    }
}
