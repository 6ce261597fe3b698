/*
 * Keeps the inner data string of a service-answer custom message in content without parsing it.
 * The view holder parses it as TIMServiceAnswerMessageData when binding.
 */
package cn.zennovik.activity.ui.tim.data;

import cn.stzp.framework.widget.gson.GsonConvert;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMServiceAnswerMsg extends TUIMessageBean {

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Any failure is swallowed with no log, so content stays null and the view holder returns
        // early.
        try {
            String data = new String(v2TIMMessage.getCustomElem().getData());
            TIMMsgType msgType = GsonConvert.fromJson(data, TIMMsgType.class);
            setContent(msgType.getData());
        } catch (Exception e) {
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String content;


    @Override
    public String onGetDisplayString() {
        return "在线智能小助手";
    }
}
