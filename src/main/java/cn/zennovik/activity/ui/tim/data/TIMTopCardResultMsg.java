/*
 * Message bean for the result of a top-card request, carrying one Info string taken from the
 * message's nested JSON.
 */
package cn.zennovik.activity.ui.tim.data;

import cn.stzp.framework.utils.BeanPropertiesUtil;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMTopCardResultMsg extends TUIMessageBean {
    public String Info;

    public String getInfo() {
        return Info;
    }

    public void setInfo(String info) {
        Info = info;
    }


    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        try {
            TIMMsgType timMsgType = GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem().getData()), TIMMsgType.class);
            // Gson fills a throwaway instance from the inner data JSON, which BeanPropertiesUtil
            // then pairs with this bean so Info reaches it; any failure is swallowed, leaving Info
            // unchanged.
            TIMTopCardResultMsg timTopCardResultMsg = GsonConvert.fromJson(timMsgType.getData(), TIMTopCardResultMsg.class);
            BeanPropertiesUtil.copyProperties(timTopCardResultMsg, this);
        } catch (Exception e) {

        }
    }

    @Override
    public String onGetDisplayString() {
        return "[消息置顶卡]";
    }
}
