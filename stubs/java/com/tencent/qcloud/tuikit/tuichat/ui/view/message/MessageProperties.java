// Stand-in for TUIKit's chat part (app-modified source, not available here): the look of a message list (bubbles,
// text colours, avatar corners), shared by its holders.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.graphics.drawable.Drawable;

public class MessageProperties {
    Drawable leftBubble;
    Drawable rightBubble;
    int leftFontColor;
    int rightFontColor;
    int avatarRadius = -1;

    public Drawable getLeftBubble() {
        return leftBubble;
    }

    public Drawable getRightBubble() {
        return rightBubble;
    }

    /** 0 = the layout's colour. */
    public int getLeftChatContentFontColor() {
        return leftFontColor;
    }

    public int getRightChatContentFontColor() {
        return rightFontColor;
    }

    /** px; negative = round. */
    public int getAvatarRadius() {
        return avatarRadius;
    }
}
