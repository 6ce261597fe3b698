// Stand-in for TUIKit's conversation part (app-modified source, not available here): IM conversations to rows.
package com.tencent.qcloud.tuikit.tuiconversation.util;

import com.tencent.imsdk.v2.LocalIMCloud;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationUtils {
    private ConversationUtils() {
    }

    public static List<ConversationInfo> convertV2TIMConversationList(List<V2TIMConversation> conversations) {
        List<ConversationInfo> out = new ArrayList<>();
        if (conversations == null) return out;
        for (V2TIMConversation c : conversations) {
            ConversationInfo info = convertV2TIMConversation(c);
            if (info != null) out.add(info);
        }
        return out;
    }

    public static ConversationInfo convertV2TIMConversation(V2TIMConversation conversation) {
        if (conversation == null) return null;
        ConversationInfo info = new ConversationInfo();
        info.setConversation(conversation);
        info.setId(conversation.getUserID());
        info.setTitle(conversation.getShowName());
        info.setIconPath(conversation.getFaceUrl());
        info.setUnRead(conversation.getUnreadCount());
        info.setTop(LocalIMCloud.isPinned(conversation.getUserID()));
        V2TIMMessage last = conversation.getLastMessage();
        if (last != null) {
            info.setLastMessageTime(last.getTimestamp());
            TUIMessageBean bean = ChatMessageParser.parseMessage(last);
            info.setLastMessageText(bean == null ? "" : bean.getExtra());
        }
        return info;
    }
}
