/*
 * Holds one custom IM message about an exchange request or its outcome. onProcessMessage reads the
 * custom element's bytes as JSON into a TIMMsgType wrapper, parses that wrapper's data string a
 * second time as a TIMWeiChatMsg, and copies Wx, RequestId and Action onto this bean, where the
 * view holder reads them.
 */
package cn.zennovik.activity.ui.tim.data;

import cn.stzp.framework.widget.gson.GsonConvert;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMWeiChatMsg extends TUIMessageBean {


    /*
     * 	Action: 1表示交换微信请求;2表示交换成功;3表示拒绝交换
     */
    public int Action;
    public String Wx;
    public String RequestId;

    public void setAction(int action) {
        Action = action;
    }

    public void setWx(String wx) {
        Wx = wx;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public int getAction() {
        return Action;
    }

    public String getWx() {
        return Wx;
    }

    public String getRequestId() {
        return RequestId;
    }

    @Override
    public String onGetDisplayString() {
        return  "[交换微信]";
    }

    /**
     * 重写，处理消息
     * @param message
     */
    @Override
    public void onProcessMessage(V2TIMMessage message) {
        //message 消息类型，这里根据具体消息来解析
        TIMMsgType calendarEntity= GsonConvert.fromJson(new String(message.getCustomElem().getData()),TIMMsgType.class);
        // The inner payload is a JSON string inside the outer JSON, so it needs its own parse into
        // a temporary instance, and only its three fields are copied onto this bean.
        TIMWeiChatMsg timWeiChat= GsonConvert.fromJson(calendarEntity.getData(),TIMWeiChatMsg.class);
        setWx(timWeiChat.getWx());
        setRequestId(timWeiChat.getRequestId());
        setAction(timWeiChat.getAction());
    }
}
