package cn.zennovik.activity.ui.tim.data;

import android.util.Log;

import cn.stzp.framework.widget.gson.GsonConvert;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMServiceQuestionListMsg extends TUIMessageBean {
    public String content;

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Keeps the data string from the custom element's JSON. Any failure is logged and
        // leaves content unchanged, which is null if it was never set.
        try {
            TIMMsgType timMsgType = GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem().getData()), TIMMsgType.class);
            setContent(timMsgType.getData());
        } catch (Exception ex) {
            Log.w("TIMServiceQuestionListMsg", "Failed to parse custom message data", ex);
        }
    }

    @Override
    public String onGetDisplayString() {
        return "在线智能小助手";
    }
}
