// Stand-in for TUIKit's chat part (app-modified source, not available here): IM messages to the kit's message
// beans: text -> TextMessageBean; picture -> ImageMessageBean; custom -> the app's class of the envelope's type (TUIChatService), else a bean
// showing the element's description.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ChatMessageParser {
    private ChatMessageParser() {
    }

    /** Same order as given; messages that cannot be shown are left out. */
    public static List<TUIMessageBean> parseMessageList(List<V2TIMMessage> messages) {
        List<TUIMessageBean> out = new ArrayList<>();
        if (messages == null) return out;
        for (V2TIMMessage m : messages) {
            TUIMessageBean bean = parseMessage(m);
            if (bean != null) out.add(bean);
        }
        return out;
    }

    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        if (message == null) return null;
        TUIMessageBean bean;
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            bean = new TextMessageBean();
        } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            bean = new ImageMessageBean();
        } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && message.getCustomElem() != null) {
            bean = newCustomBean(message);
        } else {
            return null;
        }
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        String display = bean.onGetDisplayString();
        if ((display == null || display.isEmpty()) && message.getCustomElem() != null) {
            display = message.getCustomElem().getDescription();
        }
        bean.setExtra(display);
        return bean;
    }

    private static TUIMessageBean newCustomBean(V2TIMMessage message) {
        try {
            byte[] data = message.getCustomElem().getData();
            TIMMsgType type = data == null ? null : new Gson().fromJson(new String(data, StandardCharsets.UTF_8), TIMMsgType.class);
            Class<? extends TUIMessageBean> c = type == null ? null
                    : TUIChatService.getInstance().getMessageBeanClass(String.valueOf(type.getMessageType()));
            if (c != null) return c.newInstance();
        } catch (RuntimeException | ReflectiveOperationException ignored) {
            // not an envelope of a known type
        }
        return new TUIMessageBean();
    }
}
