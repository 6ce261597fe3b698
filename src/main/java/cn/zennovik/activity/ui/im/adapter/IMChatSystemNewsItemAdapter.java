/*
 * Binds each MessageExt of a system news message to a row with picture, title and description. The
 * title can be coloured, and a divider is shown under every row except the last.
 */
package cn.zennovik.activity.ui.im.adapter;

import android.text.Html;
import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.bean.MessageExt;
import cn.stzp.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMChatSystemNewsItemAdapter extends BaseQuickAdapter<MessageExt, BaseViewHolder> {

    public IMChatSystemNewsItemAdapter(List<MessageExt> mData) {
        super(R.layout.im_chat_item_system_new_item_msg, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageExt item) {
        ImageView imageView = helper.getView(R.id.iv_im_chat_system_new_pic);
        GlideApp.with(mContext).load(item.getPicUrl()).into(imageView);

        // titleColor is stored without "#". For example, "ff6600" with title "News" becomes "<font
        // color='#ff6600'>News</font>", which Html.fromHtml turns into coloured text.
        if (!AppTextHelper.isEmpty(item.getTitleColor())) {
            String cotnent = "<font color='" + ("#" + item.getTitleColor()) + "'>" + item.getTitle() + "</font>";
            helper.setText(R.id.tv_im_chat_system_new_title, Html.fromHtml(cotnent));
        } else {
            helper.setText(R.id.tv_im_chat_system_new_title, item.getTitle());
        }

        helper.setText(R.id.tv_im_chat_system_news_descript, item.getDescription());

        // Compares the holder's adapter position with the last data index. This hides the divider
        // only on the final row, so the list ends without a trailing line.
        if (helper.getAdapterPosition() == (getData().size() - 1)) {
            helper.setVisible(R.id.tv_im_chat_system_news_line, false);
        } else {
            helper.setVisible(R.id.tv_im_chat_system_news_line, true);
        }
    }
}
