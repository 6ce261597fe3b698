/*
 * Receives one-to-one IM messages and turns them into notifications through TIMServiceHelper. Text
 * messages pass straight through. Custom messages are parsed into a TIMMsgType and matched by type
 * number to a registered message bean class. A TIMTRTCMsg goes to the call notification; any other
 * bean is filled from the message and shown as a normal notification.
 */
package cn.zennovik.activity.ui.tim.helper;

import cn.zennovik.activity.ui.tim.data.TIMTRTCMsg;
import cn.zennovik.activity.ui.tim.service.TIMServiceHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMNewMsgEventListener extends V2TIMSimpleMsgListener {
    //接收单聊 文本消息
    @Override
    public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
        super.onRecvC2CTextMessage(msgID, sender, text);
        TIMServiceHelper.getInstance().notificationNormalIMMessage(sender,text);
    }


    //接收单聊 自定义消息
    @Override
    public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
        // new String(byte[]) decodes the payload with the platform default charset.
        String customStr = new String(customData);
        Gson gson = new Gson();
        TIMMsgType timCustomBean = gson.fromJson(customStr, TIMMsgType.class);
        int viewType = timCustomBean.getMessageType();
        // The registry is keyed by the type as a decimal string, so 1008 becomes "1008". A type
        // with no registered class produces no notification at all.
        Class<? extends TUIMessageBean> messageBeanClass = TUIChatService.getInstance().getMessageBeanClass(viewType + "");
        if (messageBeanClass != null) {
            TUIMessageBean messageBean = null;
            try {
                messageBean = messageBeanClass.newInstance();
                // Call messages skip onProcessMessage; the raw wrapper goes to the call
                // notification.
                if (messageBean instanceof TIMTRTCMsg) {
                    TIMServiceHelper.getInstance().notificationJumpIMTelephone(sender,timCustomBean);
                } else {


                    XLog.e(GsonConvert.toJson(messageBean));

                    messageBean.onProcessMessage(timCustomBean);
                    TIMServiceHelper.getInstance().notificationNormalIMMessage(sender,messageBean,timCustomBean);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }


        }
    }
}
