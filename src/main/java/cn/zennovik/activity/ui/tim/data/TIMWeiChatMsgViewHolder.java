/*
 * Draws the custom exchange message inside a chat row. layoutViews clears the row's content frame
 * and inflates a layout chosen by Action and by whether the current user sent the message. For an
 * incoming request it looks for an IMMessageVisitEntity in the local ObjectBox store, keyed by
 * message id and current IM account, to tell whether the request was already answered. Answering
 * either way stores such a record, greys both buttons, removes their listeners and sends the reply
 * through TIMApi. Accepted messages show the Wx string with a copy action, and refused ones show
 * wording that depends on which side refused.
 */
package cn.zennovik.activity.ui.tim.data;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.ui.im.dao.IMMessageVisitEntity;
import cn.zennovik.activity.ui.im.dao.IMMessageVisitEntity_;
import cn.zennovik.activity.ui.tim.TIMApi;
import cn.zennovik.activity.ui.tim.view.TIMWeiChatEditTextDialog;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.tip.OnBtnClickL;

import com.flyco.roundview.RoundTextView;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import io.objectbox.Box;

public class TIMWeiChatMsgViewHolder extends MessageItemHolder {


    public TIMWeiChatMsgViewHolder(View itemView) {
        super(itemView);
    }


    /**
     * 刷新消息View
     * @param messageInfo
     * @param position
     */
    @Override
    public void layoutViews(TUIMessageBean messageInfo, int position) {
        // Returns before the frame is cleared, so a bean of another type changes nothing in this
        // row.
        if (!(messageInfo instanceof TIMWeiChatMsg)) return;
        TIMWeiChatMsg timWeiChat=(TIMWeiChatMsg)messageInfo;
        FrameLayout llContent = itemView.findViewById(R.id.ll_content);
        // Holders are reused across messages, so the old content must go first or the layouts of
        // earlier messages would pile up in the frame.
        llContent.removeAllViews();
        // The three Action checks are independent; a value outside 1 to 3, such as 0, leaves the
        // frame empty.
        if(timWeiChat.getAction()==1){
            // The sender's own request only gets a static sent view with no buttons.
            if(messageInfo.isSelf()){
                View inflate = LayoutInflater.from(itemView.getContext()).inflate(R.layout.im_chat_item_request_weichat_send_view, null, false);
                llContent.addView(inflate);
            }else{
                View inflate = LayoutInflater.from(itemView.getContext()).inflate(R.layout.im_chat_item_request_weichat_dialog, null, false);
                llContent.addView(inflate);
                RoundTextView llActionAgree = inflate.findViewById(R.id.ll_action_agree);
                RoundTextView llActionCancel = inflate.findViewById(R.id.ll_action_cancel);
                // A matching record marks the request as answered; name holds the message id as a
                // string and accountId limits the mark to the current IM account.
                Box<IMMessageVisitEntity> imMessageVisitEntityBox = ObjectBox.get().boxFor(IMMessageVisitEntity.class);
                IMMessageVisitEntity resultIMMessageVisitEntity = imMessageVisitEntityBox.query(IMMessageVisitEntity_.name.equal(String.valueOf(timWeiChat.getId()))
                        .and(IMMessageVisitEntity_.accountId.equal(AppAccountHelper.getIMID()))).build().findFirst();

                // Already answered: both buttons are painted #EFEFEF and get no listeners, so
                // rebinding the row after an answer keeps them inert.
                if(resultIMMessageVisitEntity!=null){
                    llActionAgree.getDelegate().setBackgroundColor(Color.parseColor("#EFEFEF"));
                    llActionCancel.getDelegate().setBackgroundColor(Color.parseColor("#EFEFEF"));
                }else{
                    llActionAgree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Agree first fetches a value through TIMApi.getWeiChat and opens the
                            // edit dialog only in that callback, prefilled with the fetched value.
                            TIMApi.getWeiChat(new TIMApi.TIMWeiChatRunnable() {
                                @Override
                                public void run(String weiChat) {
                                    TIMWeiChatEditTextDialog dialog = new TIMWeiChatEditTextDialog(itemView.getContext());
                                    TIMWeiChatEditTextDialog appBaseEditDialog = dialog.title("输入微信").hint("微信号").content(weiChat).btnText("取消", "确定");
                                    appBaseEditDialog.setOnBtnClickL(
                                            new OnBtnClickL() {
                                                @Override
                                                public void onBtnClick() {
                                                    // Closing the dialog writes no record, so the
                                                    // request stays answerable.
                                                    appBaseEditDialog.dismiss();
                                                }
                                            },
                                            new OnBtnClickL() {
                                                @Override
                                                public void onBtnClick() {
                                                    // The answered record is stored before the reply is
                                                    // sent, so a later rebind of this row already shows
                                                    // the inert state.
                                                    IMMessageVisitEntity imMessageVisitEntity=new IMMessageVisitEntity();
                                                    imMessageVisitEntity.setName(String.valueOf(messageInfo.getId()));
                                                    imMessageVisitEntity.setAccountId(AppAccountHelper.getIMID());
                                                    imMessageVisitEntity.setCount(0);
                                                    imMessageVisitEntityBox.put(imMessageVisitEntity);
                                                    llActionAgree.getDelegate().setBackgroundColor(Color.parseColor("#EFEFEF"));
                                                    llActionCancel.getDelegate().setBackgroundColor(Color.parseColor("#EFEFEF"));
                                                    llActionAgree.setOnClickListener(null);
                                                    llActionCancel.setOnClickListener(null);
                                                    // Sends whatever text the user left in the dialog,
                                                    // which may differ from the prefilled value.
                                                    TIMApi.sendAgreeRequestWeiChat(timWeiChat.getRequestId(),appBaseEditDialog.getContentText());
                                                    appBaseEditDialog.dismiss();
                                                }
                                            });
                                    appBaseEditDialog.show();
                                }
                            });
                        }
                    });
                    llActionCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Refusing needs no input: it marks the request answered and sends
                            // only the request id.
                            IMMessageVisitEntity imMessageVisitEntity=new IMMessageVisitEntity();
                            imMessageVisitEntity.setName(String.valueOf(messageInfo.getId()));
                            imMessageVisitEntity.setAccountId(AppAccountHelper.getIMID());
                            imMessageVisitEntity.setCount(0);
                            imMessageVisitEntityBox.put(imMessageVisitEntity);
                            llActionAgree.getDelegate().setBackgroundColor(Color.parseColor("#EFEFEF"));
                            llActionCancel.getDelegate().setBackgroundColor(Color.parseColor("#EFEFEF"));
                            llActionAgree.setOnClickListener(null);
                            llActionCancel.setOnClickListener(null);
                            TIMApi.sendRefuseRequestWeiChat(timWeiChat.getRequestId());
                        }
                    });
                }
            }

        }
        if(timWeiChat.getAction()==2){
            View inflate = LayoutInflater.from(itemView.getContext()).inflate(R.layout.im_chat_item_request_weichat_success_view, null, false);
            llContent.addView(inflate);
            // The success layout shows the Wx string carried by the message.
            TextView llActionCopy = inflate.findViewById(R.id.tv_weichat_number);
            llActionCopy.setText(timWeiChat.getWx());
            TextView tvCopy = inflate.findViewById(R.id.ll_action_copy);
            tvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cmb = (ClipboardManager) itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies Wx as plain text under the clip label "WeiChat", then shows a success
                    // toast.
                    cmb.setPrimaryClip(ClipData.newPlainText("WeiChat", timWeiChat.getWx()));
                    AppToastHelper.success("微信号复制成功");
                }
            });
        }
        if(timWeiChat.getAction()==3){
            View inflate = LayoutInflater.from(itemView.getContext()).inflate(R.layout.im_chat_item_request_weichat_fail_view, null, false);
            llContent.addView(inflate);
            TextView llActionCancel = inflate.findViewById(R.id.tv_refuse);
            // A refusal message sent by the current user means this user refused, so the wording
            // is chosen from isSelf.
            if(messageInfo.isSelf()){
                llActionCancel.setText("您拒绝与对方交换微信");
            }else{
                llActionCancel.setText("对方拒绝与您交换微信");
            }
        }

    }

    /**
     * The fixed layout is an empty item; the per-Action layouts are inflated into ll_content
     * during layoutViews instead.
     */
    @Override
    public int getVariableLayout() {
        return R.layout.im_chat_item_empty_item_view;
    }

}
