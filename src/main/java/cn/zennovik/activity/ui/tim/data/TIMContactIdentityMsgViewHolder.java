/*
 * Renders the row for a contact-identity message, which binds no text of its own. It only installs
 * a tap handler that opens the company contact editing screen with the message's company info and
 * a true flag. If parsing that company info failed, the value passed is null.
 */
package cn.zennovik.activity.ui.tim.data;

import android.view.View;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoContactActivity;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

public class TIMContactIdentityMsgViewHolder extends MessageItemHolder {

    public TIMContactIdentityMsgViewHolder(View v) {
        super(v);
    }


    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // Other message types are ignored here.
        if (msg instanceof TIMContactIdentityMsg) {
            TIMContactIdentityMsg timContactIdentityMsg = (TIMContactIdentityMsg) msg;
            // The handler is reset on every bind so it always opens the company info of the
            // message currently bound, never that of a recycled row's earlier message.
            itemView.findViewById(R.id.ll_action_jumnp).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompanyInfoContactActivity.show(itemView.getContext(), timContactIdentityMsg.getCompanyInfoBean(), true);
                }
            });
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_chat_item_contact_identity_view;
    }
}
