/*
 * Shows a live room's chat feed, with a separate row layout for each message type. Each message's
 * item type picks the layout it is inflated with, and convert dispatches on the holder's view type
 * to a bind method.
 */
package cn.zennovik.activity.ui.tim.adapter;

import android.graphics.Color;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.data.TIMLiveRoomChatMsg;
import cn.stzp.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 聊天界面
 */
public class TIMLiveRoomChatAdapter extends BaseMultiItemQuickAdapter<TIMLiveRoomChatMsg, BaseViewHolder> {
    public TIMLiveRoomChatAdapter(List<TIMLiveRoomChatMsg> data) {
        super(data);
        // Each registered type pairs a message's item-type value with a row layout: 2001, 2002 and
        // 3001.
        addItemType(2001, R.layout.tim_live_room_item_text_msg);
        addItemType(2002, R.layout.tim_live_room_item_enter_msg);
        addItemType(3001, R.layout.tim_live_room_item_forbidden_text_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMLiveRoomChatMsg item) {
        // The holder's view type is the same item-type value that chose the layout, so each case
        // binds the views of that layout.
        switch (helper.getItemViewType()) {
            case 2001:
                bindTextMsg(helper, item);
                break;
            case 2002:
                bindEnterMsg(helper, item);
        }
    }

    public void bindTextMsg(BaseViewHolder helper, TIMLiveRoomChatMsg item) {
        TextView textView = helper.getView(R.id.im_chat_content);
        String content = String.format("%s：%s", item.getName(), item.getMsg());
        // For a sender named A who sends hi, the text is A：hi, and only the prefix A： is colored
        // #EDBF6A; the prefix includes the full-width colon so it matches the formatted text
        // exactly.
        textView.setText(SpanableHelper.setLightKeyWord(Color.parseColor("#EDBF6A"), content, item.getName() + "："));
    }

    public void bindEnterMsg(BaseViewHolder helper, TIMLiveRoomChatMsg item) {
        // Only the sender name is written into the tip view.
        helper.setText(R.id.tim_live_room_enter_tip, item.getName());
    }
}
