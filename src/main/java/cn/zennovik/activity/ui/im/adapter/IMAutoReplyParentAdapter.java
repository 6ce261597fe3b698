/*
 * Lists auto-reply entries by their tag text and colours the entry whose tag matches the item set
 * through setItemsBean.
 */
package cn.zennovik.activity.ui.im.adapter;

import android.graphics.Color;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.bean.IMChatAutoReplyMessage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 自动回复消息适配器
 **/

public class IMAutoReplyParentAdapter extends BaseQuickAdapter<IMChatAutoReplyMessage.ItemsBean, BaseViewHolder> {

    public void setItemsBean(IMChatAutoReplyMessage.ItemsBean itemsBean) {
        this.mItemsBean = itemsBean;
    }

    IMChatAutoReplyMessage.ItemsBean mItemsBean;

    public IMAutoReplyParentAdapter(List<IMChatAutoReplyMessage.ItemsBean> mData) {
        super(R.layout.im_auto_reply_parent_item, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMChatAutoReplyMessage.ItemsBean item) {
        TextView textView = helper.getView(R.id.tv_auto_reply_message);
        textView.setText(item.getTag());
        // Matching is by tag, so every entry sharing the selected tag is highlighted in the
        // primary colour. The caller must refresh the adapter after changing the selection.
        if (mItemsBean != null && mItemsBean.getTag().equals(item.getTag())) {
            textView.setTextColor(mContext.getColor(R.color.app_primary_color));
        } else {
            // Unselected entries, and all entries when nothing is selected, use fixed grey.
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }
}
