/*
 * Custom chat message whose text comes from the message's custom element. The raw bytes are
 * decoded to a string, parsed into a TIMMsgType, and its data is kept as content. Any exception
 * while decoding or parsing is caught and ignored, and content keeps its earlier value, null by
 * default. onGetDisplayString returns the fixed "[打招呼语]" label, not the content.
 */
package cn.zennovik.activity.ui.tim.data;

import cn.stzp.framework.widget.gson.GsonConvert;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMAutoReplyMsg extends TUIMessageBean {

    public String content;

    public void setContent(String c) {
        this.content = c;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        try {
            // new String(byte[]) decodes with the platform default charset.
            String json = new String(v2TIMMessage.getCustomElem().getData());
            TIMMsgType msgPrint = GsonConvert.fromJson(json, TIMMsgType.class);
            setContent(msgPrint.getData());
        } catch (Exception e) {
        }
    }

    public String getContent() {
        return content;
    }

    @Override
    public String onGetDisplayString() {
        return "[打招呼语]";
    }
}
