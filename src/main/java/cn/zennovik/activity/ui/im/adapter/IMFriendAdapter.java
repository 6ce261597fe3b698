/*
 * Shows friends as an expandable two-level list. Level 0 rows are TIMFriendGroupEntity groups with
 * a member count and a direction arrow, and tapping one collapses or expands its members. Level 1
 * rows are TIMFriendEntity friends with avatar, name, signature and an optional tag, and tapping
 * one builds a TIMChatInfo for IMJumpHelper.jumpTIMChatActivity. The item types registered in the
 * constructor must match each entity's item type, because convert casts by view type.
 */
package cn.zennovik.activity.ui.im.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.activity.IMJumpHelper;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.zennovik.activity.ui.tim.data.TIMFriendEntity;
import cn.zennovik.activity.ui.tim.data.TIMFriendGroupEntity;
import cn.stzp.framework.utils.AppCollectionHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class IMFriendAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View types for group headers (0) and friend rows (1). Each is mapped to its own layout in
     * the constructor.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Kept because jumpTIMChatActivity needs an Activity rather than the adapter's context.
     */
    private Activity mActivity;

    public IMFriendAdapter(List<MultiItemEntity> data, Activity activity) {
        super(data);
        mActivity = activity;

        addItemType(TYPE_LEVEL_0, R.layout.im_friend_item_title);
        addItemType(TYPE_LEVEL_1, R.layout.im_friend_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final TIMFriendGroupEntity imFriendGroupEntity = (TIMFriendGroupEntity) item;
                // Shows the group title with its member count, e.g. "Colleagues (3)". A null or
                // empty sub-item list shows 0.
                helper.setText(R.id.tv_friend_group_name, String.format("%s (%s)", imFriendGroupEntity.getTitle(), AppCollectionHelper.isEmpty(imFriendGroupEntity.getSubItems()) ? 0 : imFriendGroupEntity.getSubItems().size()));

                // The down arrow appears only for an expanded group that has members. An expanded
                // but empty group still shows the right arrow.
                if (imFriendGroupEntity.isExpanded() && !AppCollectionHelper.isEmpty(imFriendGroupEntity.getSubItems())) {
                    helper.setImageResource(R.id.iv_friend_group_name_direction, R.drawable.ic_im_chat_friend_list_arrow_down);
                } else {
                    helper.setImageResource(R.id.iv_friend_group_name_direction, R.drawable.ic_im_chat_friend_list_arrow_right);
                }

                // The listener reads the adapter position at click time, not bind time, because
                // expanding or collapsing earlier groups shifts the rows below them.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if (imFriendGroupEntity.isExpanded()) {
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final TIMFriendEntity imFriendEntity = (TIMFriendEntity) item;
                ImageView userAvatar = helper.getView(R.id.im_chat_user_avatar);

                // A non-zero local resource id takes precedence over the avatar URL.
                if (imFriendEntity.getResIconId() != 0) {
                    GlideApp.with(mContext).load(imFriendEntity.getResIconId()).into(userAvatar);
                } else {
                    GlideApp.with(mContext).load(imFriendEntity.getAvatar()).into(userAvatar);
                }
                helper.setText(R.id.im_chat_user_name, imFriendEntity.getUsername());
                helper.setText(R.id.im_chat_user_signature, imFriendEntity.getSign());

                RoundTextView roundTextView = helper.getView(R.id.tv_user_tag);
                // The tag is visible when the friend id contains any of "sys_jw", "sys_ent" or
                // "sys_cs" anywhere in the string.
                if (imFriendEntity.getFriendId().contains("sys_jw") || imFriendEntity.getFriendId().contains("sys_ent") || imFriendEntity.getFriendId().contains("sys_cs")) {
                    roundTextView.setVisibility(View.VISIBLE);
                } else {
                    roundTextView.setVisibility(View.GONE);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only id and name are set. For a "jw" id the server check therefore sends
                        // jobsn "0" and no resume sn.
                        TIMChatInfo timChatInfo = new TIMChatInfo();
                        timChatInfo.setId(imFriendEntity.getFriendId());
                        timChatInfo.setChatName(imFriendEntity.getUsername());

                        IMJumpHelper.jumpTIMChatActivity(mActivity, timChatInfo);
                    }
                });
                break;
            default:
                break;
        }
    }
}
