// Stand-in for TUIKit's chat part (app-modified source, not available here): a plain text message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class TextMessageBean extends TUIMessageBean {
    private String text;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        if (message != null && message.getTextElem() != null) text = message.getTextElem().getText();
        setExtra(text);
    }

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    public String getText() {
        return text == null ? "" : text;
    }
}
