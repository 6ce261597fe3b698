/*
 * Binds each blocked-friend entry into a list row with its username, an avatar and a delete action
 * whose taps go to the adapter's child-click listener.
 */
package cn.zennovik.activity.ui.tim.adapter;

import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.data.TIMFriendEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMBlackAdapter extends BaseQuickAdapter<TIMFriendEntity, BaseViewHolder> {
    public IMBlackAdapter(List<TIMFriendEntity> data) {
        super(R.layout.im_friend_black_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMFriendEntity item) {
        helper.setText(R.id.im_chat_user_name, item.getUsername());
        ImageView avatar = helper.getView(R.id.im_chat_user_avatar);
        // A nonzero resource id loads the bundled drawable; zero means there is no local icon, so
        // the avatar value is loaded instead.
        if (item.getResIconId() != 0) {
            GlideApp.with(mContext).load(item.getResIconId()).into(avatar);
        } else {
            GlideApp.with(mContext).load(item.getAvatar()).into(avatar);
        }

        helper.setText(R.id.im_chat_user_name, item.getUsername());
       helper.addOnClickListener(R.id.tv_action_delete);
    }
}
