// Stand-in for TUIKit's chat part (app-modified source, not available here): builds messages to send (or to show
// locally) as the kit's beans.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.LocalIMCloud;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.nio.charset.StandardCharsets;

public class ChatMessageBuilder {
    private ChatMessageBuilder() {
    }

    public static TUIMessageBean buildTextMessage(String text) {
        return ChatMessageParser.parseMessage(LocalIMCloud.createTextMessage(text));
    }

    /** A picture (a file, or a file: / content: address of one) to send. */
    public static TUIMessageBean buildImageMessage(android.net.Uri uri) {
        String path = "file".equals(uri.getScheme()) || uri.getScheme() == null ? uri.getPath() : uri.toString();
        return ChatMessageParser.parseMessage(LocalIMCloud.createImageMessage(path));
    }

    /** data: the TIMMsgType envelope as JSON; description: the text lists and notifications show. */
    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        return ChatMessageParser.parseMessage(LocalIMCloud.createCustomMessage(
                data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8), description, extension));
    }
}
