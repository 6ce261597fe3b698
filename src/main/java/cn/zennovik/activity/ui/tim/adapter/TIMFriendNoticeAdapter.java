/*
 * Lists pending friend applications from the chat SDK's FriendApplicationBean. Each row shows a
 * circular face image, the nickname, the request wording, a formatted time and a state label
 * chosen by the application's add type.
 */
package cn.zennovik.activity.ui.tim.adapter;

import android.widget.ImageView;

import cn.zennovik.activity.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean;

import java.util.Date;
import java.util.List;

public class TIMFriendNoticeAdapter extends BaseQuickAdapter<FriendApplicationBean, BaseViewHolder> {

    public TIMFriendNoticeAdapter(List<FriendApplicationBean> data) {
        super(R.layout.im_friend_notice_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendApplicationBean item) {
        ImageView ll_im_user_avatar = helper.getView(R.id.ll_im_user_avatar);
        Glide.with(mContext)
                .load(item.getFaceUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ll_im_user_avatar);
        helper.setText(R.id.tv_im_friend_notice, item.getNickName());
        helper.setText(R.id.tv_im_friend_notice_description, item.getAddWording());
        // The add time is treated as seconds and multiplied by 1000 in long arithmetic to get the
        // milliseconds Date expects; for example 1,700,000,000 becomes 1,700,000,000,000.
        helper.setText(R.id.tv_im_friend_notice_time, DateTimeUtil.getTimeFormatText(new Date(item.getFriendApplication().getAddTime() * 1000L)));
        // Type 1 shows 等待验证 and type 2 shows 等待对方验证; any other value sets no state text here.
        switch (item.getAddType()) {
            case 1:
                helper.setText(R.id.tv_im_friend_notice_state, "等待验证");
                break;
            case 2:
                helper.setText(R.id.tv_im_friend_notice_state, "等待对方验证");
                break;
        }
    }
}
