/*
 * Binds the attached-resume bubble content: it shows the file name and loads the icon with Glide.
 * Its preview button opens the file URL in AppShareWebViewActivity under the title "简历预览" with
 * sharing turned off. The fields come from TIMChatSendAttachResume, so they are filled only if
 * that message's parsing succeeded.
 */
package cn.zennovik.activity.ui.tim.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.stzp.framework.base.AppWebViewParams;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

public class TIMChatSendAttachViewHolder extends MessageContentHolder {

    public TIMChatSendAttachViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Other message types leave the content views as the previous binding left them.
        if (msg instanceof TIMChatSendAttachResume) {
            final TIMChatSendAttachResume timChatSendResume = (TIMChatSendAttachResume) msg;

            TextView tvResumeTitle = itemView.findViewById(R.id.tv_resume_title);
            ImageView ivFileLogo = itemView.findViewById(R.id.iv_file_logo);

            View tvPreview = itemView.findViewById(R.id.tv_preview);

            tvResumeTitle.setText(timChatSendResume.getFileName());
            Glide.with(itemView.getContext()).load(timChatSendResume.getFileIcon()).into(ivFileLogo);

            // The listener keeps the message object it was bound with, so each rebind replaces it
            // with one for the new message.
            tvPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppWebViewParams appWebViewParams = new AppWebViewParams();
                    appWebViewParams.setJumpUrl(timChatSendResume.getFileUrl());
                    appWebViewParams.setTitle("简历预览");
                    appWebViewParams.setNeedShare(false);

                    AppShareWebViewActivity.show(itemView.getContext(), appWebViewParams);
                }
            });
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_chat_item_attach_resume_view;
    }
}
