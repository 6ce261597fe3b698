/*
 * Message bean for a system tip whose text is the data string of the custom element's JSON; its
 * preview string is empty.
 */
package cn.zennovik.activity.ui.tim.data;

import cn.stzp.framework.widget.gson.GsonConvert;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMSystemTipMsg extends TUIMessageBean {
    public String content;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // A parse failure is not caught here and propagates to the caller.
        TIMMsgType timMsgType = GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem().getData()), TIMMsgType.class);
        content = timMsgType.getData();
    }

    @Override
    public String onGetDisplayString() {
        return "";
    }

    public String getContent() {
        return content;
    }
}
