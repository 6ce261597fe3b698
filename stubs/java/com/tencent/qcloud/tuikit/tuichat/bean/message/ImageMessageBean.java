// Stand-in for TUIKit's chat part (app-modified source, not available here): a picture message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.LocalIMCloud;
import com.tencent.imsdk.v2.V2TIMMessage;

public class ImageMessageBean extends TUIMessageBean {
    private String dataPath;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        dataPath = LocalIMCloud.imagePathOf(message);
    }

    @Override
    public String onGetDisplayString() {
        return "[图片]";
    }

    /** The picture file. */
    public String getDataPath() {
        return dataPath;
    }
}
