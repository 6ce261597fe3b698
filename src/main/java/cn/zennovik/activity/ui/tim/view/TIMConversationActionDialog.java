/*
 * Shows an action popup for one conversation that offers pin or unpin and delete, reports the
 * choice through OnActionListener and then dismisses. setConversationInfo and setOnActionListener
 * must both be called before showing, because setUiBeforShow reads the conversation and both click
 * handlers call the listener directly.
 */
package cn.zennovik.activity.ui.tim.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tip.pop.BasePopup;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public class TIMConversationActionDialog extends BasePopup<TIMConversationActionDialog> {
    ConversationInfo mConversationInfo;

    public void setConversationInfo(ConversationInfo conversationInfo) {
        mConversationInfo = conversationInfo;
    }

    public ConversationInfo getConversationInfo() {
        return mConversationInfo;
    }

    public TIMConversationActionDialog(Context context) {
        super(context);
    }

    private TextView mLLActionToTop;
    private TextView mLLActionDelete;

    @Override
    public View onCreatePopupView() {
        // The layout is inflated with a null parent, and the two action rows are kept for
        // setUiBeforShow to fill in.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.im_conversion_action, null);
        mLLActionToTop = view.findViewById(R.id.ll_totop);
        mLLActionDelete = view.findViewById(R.id.ll_delete);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // The label follows the current pin state: "取消置顶" (unpin) when the conversation is already
        // pinned, "置顶" (pin) otherwise.
        if(mConversationInfo.isTop()){
            mLLActionToTop.setText("取消置顶");
        }else{
            mLLActionToTop.setText("置顶");
        }

        mLLActionToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pin state is read again at click time, so the callback matches the label that
                // was shown; the popup closes after either choice.
                if(mConversationInfo.isTop()){
                    mOnActionListener.onCancelTop(mConversationInfo);
                }else{
                    mOnActionListener.onToTop(mConversationInfo);
                }
                dismiss();
            }
        });

        // system conversations cannot be deleted
        if(mConversationInfo.getId().contains("sys_service")
        || mConversationInfo.getId().contains("sys_ent_other")
        || mConversationInfo.getId().contains("sys_info")
        || mConversationInfo.getId().contains("sys_yc_other")
        || mConversationInfo.getId().contains("sys_emp_other")){
            // Each marker is matched with contains, so it may appear anywhere in the ID. Both
            // branches set visibility, so an instance shown again for another conversation gets
            // the correct button state.
            mLLActionDelete.setVisibility(View.GONE);
        }else{
            mLLActionDelete.setVisibility(View.VISIBLE);
        }

        mLLActionDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnActionListener.onDelete(mConversationInfo);
                dismiss();
            }
        });
    }

    OnActionListener mOnActionListener;

    public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }


    public interface OnActionListener{
        void onToTop(ConversationInfo conversationInfo);
        void onCancelTop(ConversationInfo conversationInfo);
        void onDelete(ConversationInfo conversationInfo);
    }
}
