/*
 * Binds each MessageExt of a large-picture news message to a row showing its picture, title and
 * description.
 */
package cn.zennovik.activity.ui.im.adapter;

import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.bean.MessageExt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMChatSystemBigNewsItemAdapter extends BaseQuickAdapter<MessageExt, BaseViewHolder> {

    public IMChatSystemBigNewsItemAdapter(List<MessageExt> mData) {
        super(R.layout.im_chat_item_system_bignews_msg_item, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageExt item) {
        ImageView imageView = helper.getView(R.id.im_chat_system_bingnews_pic);
        // Glide loads the picture asynchronously into the row's ImageView from the item's picUrl.
        GlideApp.with(mContext).load(item.getPicUrl()).into(imageView);
        helper.setText(R.id.im_chat_system_bingnews_title, item.getTitle());
        helper.setText(R.id.im_chat_system_bingnews_descript, item.getDescription());
    }
}
