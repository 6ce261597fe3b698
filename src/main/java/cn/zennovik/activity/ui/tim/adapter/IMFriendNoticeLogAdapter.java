/*
 * Fills rows of a friend-notice log from IMFriendNotice items with the other account's nickname,
 * an optional description, a display date and a circular avatar. Visibility of the description is
 * set on every bind because rows are recycled. The avatar view is registered for child clicks, so
 * the host can tell which row's avatar was tapped.
 */
package cn.zennovik.activity.ui.tim.adapter;

import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.bean.IMFriendNotice;
import cn.stzp.framework.utils.AppTextHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMFriendNoticeLogAdapter extends BaseQuickAdapter<IMFriendNotice, BaseViewHolder> {

    public IMFriendNoticeLogAdapter(List<IMFriendNotice> data) {
        super(R.layout.im_friend_notice_log_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMFriendNotice item) {
        helper.setText(R.id.tv_im_friend_notice, item.getToAccountNick());
        // Both branches set visibility explicitly, or a row recycled from an item with content
        // would stay visible; setVisible(false) makes the view invisible, so it still keeps its
        // space.
        if (!AppTextHelper.isEmpty(item.getContent())) {
            helper.setVisible(R.id.tv_im_friend_notice_description, true);
            helper.setText(R.id.tv_im_friend_notice_description, item.getContent());
        } else {
            helper.setVisible(R.id.tv_im_friend_notice_description, false);
            helper.setText(R.id.tv_im_friend_notice_description, item.getContent());
        }
        helper.setText(R.id.tv_im_friend_notice_time, item.getShowDate());
        helper.addOnClickListener(R.id.im_chat_user_avatar);
        ImageView ll_im_user_avatar = helper.getView(R.id.im_chat_user_avatar);
        // CircleCrop is applied as the bitmap transform, so every avatar image is cropped to a
        // circle before display.
        GlideApp.with(mContext)
                .load(item.getToAccountImage())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ll_im_user_avatar);
    }
}
