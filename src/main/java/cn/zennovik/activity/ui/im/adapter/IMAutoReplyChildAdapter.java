/*
 * Shows the auto-reply messages as a list with a check icon. One item, set through setItemsBean,
 * is drawn as checked, and matching is done by id.
 */
package cn.zennovik.activity.ui.im.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.bean.IMChatAutoReplyMessage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 自动回复消息适配器
 **/

public class IMAutoReplyChildAdapter extends BaseQuickAdapter<IMChatAutoReplyMessage.ItemsBean, BaseViewHolder> {

    /**
     * Only stores the selection. Rows already on screen keep their old icon until the caller
     * notifies the adapter to rebind them.
     */
    public void setItemsBean(IMChatAutoReplyMessage.ItemsBean itemsBean) {
        this.mItemsBean = itemsBean;
    }

    IMChatAutoReplyMessage.ItemsBean mItemsBean;

    public IMAutoReplyChildAdapter(List<IMChatAutoReplyMessage.ItemsBean> mData) {
        super(R.layout.im_auto_reply_child_item, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMChatAutoReplyMessage.ItemsBean item) {
        TextView textView = helper.getView(R.id.tv_auto_reply_message);
        textView.setText(item.getContent());
        // With no selection, every row shows the unchecked icon. Otherwise a row is checked when
        // its id equals the selected item's id, even if it is a different object. The icon sits on
        // the text's left side.
        if (mItemsBean != null && mItemsBean.getId().equals(item.getId())) {
            Drawable check = ContextCompat.getDrawable(mContext, R.drawable.ic_im_chat_resume_cheked);
            textView.setCompoundDrawablesWithIntrinsicBounds(check, null, null, null);
        } else {
            Drawable unCheck = ContextCompat.getDrawable(mContext, R.drawable.ic_im_chat_resume_check);
            textView.setCompoundDrawablesWithIntrinsicBounds(unCheck, null, null, null);
        }
    }
}
