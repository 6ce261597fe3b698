// Stand-in for TUIKit's chat part (app-modified source, not available here): a row of the message list. A holder
// that draws the whole row itself gives its layout in getVariableLayout (inflated into the row when the holder is
// made) and fills it in layoutViews.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageProperties;

public abstract class MessageItemHolder extends RecyclerView.ViewHolder {
    private static final OnItemClickListener NO_CLICKS = new OnItemClickListener() {
        @Override
        public void onMessageLongClick(View view, int position, TUIMessageBean message) {
        }

        @Override
        public void onUserIconClick(View view, int position, TUIMessageBean message) {
        }
    };

    protected MessageProperties properties = new MessageProperties();
    protected OnItemClickListener onItemClickListener = NO_CLICKS;

    public MessageItemHolder(View itemView) {
        super(itemView);
        ViewGroup target = getVariableContainer();
        if (target != null && getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), target, true);
        }
    }

    /** Where the holder's own layout goes: the row itself while it is an empty container. */
    protected ViewGroup getVariableContainer() {
        return itemView instanceof ViewGroup && ((ViewGroup) itemView).getChildCount() == 0 ? (ViewGroup) itemView : null;
    }

    /** The holder's own layout (0: none). */
    public int getVariableLayout() {
        return 0;
    }

    /** Fills the row for msg; the base makes a long press report onMessageLongClick. */
    public void layoutViews(final TUIMessageBean msg, final int position) {
        itemView.setOnLongClickListener(v -> {
            onItemClickListener.onMessageLongClick(v, position, msg);
            return true;
        });
    }

    public void setProperties(MessageProperties properties) {
        this.properties = properties == null ? new MessageProperties() : properties;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener == null ? NO_CLICKS : listener;
    }
}
