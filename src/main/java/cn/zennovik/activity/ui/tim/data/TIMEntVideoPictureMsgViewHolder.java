/*
 * Shows a custom chat message row from a fixed layout. For TIMEntVideoPictureMsg items, a tap
 * anywhere on the row opens CompanyInfoEntVideoPictureActivity. The base holder lays out the row
 * first, and the click listener is attached after it.
 */
package cn.zennovik.activity.ui.tim.data;

import android.view.View;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoEntVideoPictureActivity;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

public class TIMEntVideoPictureMsgViewHolder extends MessageItemHolder {
    public TIMEntVideoPictureMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        if (msg instanceof TIMEntVideoPictureMsg) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // show receives only the row's context, so the screen it opens gets nothing
                    // from the message itself.
                    CompanyInfoEntVideoPictureActivity.show(itemView.getContext());
                }
            });
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_chat_item_ent_video_picture_view;
    }
}
