/*
 * A message type with no parsed content: onProcessMessage does nothing, userName is not assigned
 * here, and its preview label is fixed.
 */
package cn.zennovik.activity.ui.tim.data;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMDefraudMsg extends TUIMessageBean {

    public String userName;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
    }

    @Override
    public String onGetDisplayString() {
        return "[沟通简历]";
    }

}
