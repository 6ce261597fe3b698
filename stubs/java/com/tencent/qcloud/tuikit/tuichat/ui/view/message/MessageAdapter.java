// Stand-in for TUIKit's chat part (app-modified source, not available here): the rows of a message list, one
// holder class per message class (TUIChatService; the kit's text holder for the others).
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.ImageMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.TextMessageHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageItemHolder> {
    private final List<Class<?>> mHolderTypes = new ArrayList<>();
    private List<TUIMessageBean> mData = new ArrayList<>();
    private MessageProperties mProperties = new MessageProperties();
    private OnItemClickListener mOnItemClickListener;

    /** The list shown (kept by reference: the presenter changes it and calls onDataChanged). */
    public void setDataSource(List<TUIMessageBean> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void onDataChanged() {
        notifyDataSetChanged();
    }

    void setProperties(MessageProperties properties) {
        mProperties = properties;
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> holder = TUIChatService.getInstance().getMessageHolderClass(mData.get(position).getClass());
        if (mData.get(position) instanceof ImageMessageBean) holder = ImageMessageHolder.class;
        if (holder == null || !MessageItemHolder.class.isAssignableFrom(holder)) holder = TextMessageHolder.class;
        int i = mHolderTypes.indexOf(holder);
        if (i < 0) {
            mHolderTypes.add(holder);
            i = mHolderTypes.size() - 1;
        }
        return i;
    }

    @Override
    public MessageItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Class<?> holder = mHolderTypes.get(viewType);
        try {
            return (MessageItemHolder) holder.getConstructor(View.class).newInstance(row(parent, holder));
        } catch (ReflectiveOperationException e) {
            return new TextMessageHolder(row(parent, TextMessageHolder.class));
        }
    }

    private static View row(ViewGroup parent, Class<?> holder) {
        if (MessageContentHolder.class.isAssignableFrom(holder)) {
            return LayoutInflater.from(parent.getContext()).inflate(MessageContentHolder.ROW_LAYOUT, parent, false);
        }
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    @Override
    public void onBindViewHolder(MessageItemHolder holder, int position) {
        holder.setProperties(mProperties);
        holder.setOnItemClickListener(mOnItemClickListener);
        holder.layoutViews(mData.get(position), position);
    }
}
