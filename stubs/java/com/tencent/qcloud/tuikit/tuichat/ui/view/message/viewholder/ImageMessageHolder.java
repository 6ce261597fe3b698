// Stand-in for TUIKit's chat part (app-modified source, not available here): a picture message, shown from its file.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class ImageMessageHolder extends MessageContentHolder {
    public ImageMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tui_message_image;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        ImageView image = itemView.findViewById(R.id.tui_msg_image);
        image.setContentDescription(msg.getExtra());
        Glide.with(image).load(((ImageMessageBean) msg).getDataPath()).into(image);
    }
}
