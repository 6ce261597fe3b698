/*
 * A message type whose preview is a fixed label. Processing parses the custom element's bytes into
 * a TIMMsgType envelope without a try block, so a parse failure propagates to the caller.
 */
package cn.zennovik.activity.ui.tim.data;

import cn.stzp.framework.widget.gson.GsonConvert;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMEntVideoPictureMsg extends TUIMessageBean {
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        TIMMsgType timMsgType = GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem().getData()), TIMMsgType.class);
    }

    @Override
    public String onGetDisplayString() {
        return "[完善职务]";
    }
}
