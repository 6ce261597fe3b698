// Stand-in for TUIKit's conversation part (app-modified source, not available here): conversation rows (avatar,
// name, last message, time, unread badge; pinned rows tinted).
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.Holder> {
    private final List<ConversationInfo> mData = new ArrayList<>();
    OnItemClickListener mOnItemClickListener;
    OnItemLongClickListener mOnItemLongClickListener;

    public List<ConversationInfo> getDataSource() {
        return mData;
    }

    public void setDataSource(List<ConversationInfo> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tui_conversation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ConversationInfo info = mData.get(position);
        View v = holder.itemView;
        ((UserIconView) v.findViewById(R.id.tui_conversation_icon)).setIconUrls(Collections.singletonList((Object) info.getIconPath()));
        ((TextView) v.findViewById(R.id.tui_conversation_title)).setText(info.getTitle());
        ((TextView) v.findViewById(R.id.tui_conversation_last_msg)).setText(info.getLastMessageText());
        ((TextView) v.findViewById(R.id.tui_conversation_time)).setText(info.getLastMessageTime() == 0 ? ""
                : DateTimeUtil.getTimeFormatText(new Date(info.getLastMessageTime() * 1000L)));
        TextView unread = v.findViewById(R.id.tui_conversation_unread);
        unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
        unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
        v.setBackgroundResource(info.isTop() ? R.color.tui_conversation_top_bg : R.color.tui_conversation_bg);
        v.setOnClickListener(view -> {
            int p = holder.getAdapterPosition();
            if (mOnItemClickListener != null && p != RecyclerView.NO_POSITION) mOnItemClickListener.onItemClick(view, p, mData.get(p));
        });
        v.setOnLongClickListener(view -> {
            int p = holder.getAdapterPosition();
            if (mOnItemLongClickListener == null || p == RecyclerView.NO_POSITION) return false;
            mOnItemLongClickListener.OnItemLongClick(view, mData.get(p));
            return true;
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
