// Stand-in for TUIKit's chat part (app-modified source, not available here): the message list of a chat (oldest
// at the top), with the look of its rows and a tap on its empty space.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;

public class MessageRecyclerView extends RecyclerView {
    public interface OnEmptySpaceClickListener {
        void onClick();
    }

    /** Asked for older messages when the list is scrolled to its top. */
    public interface OnLoadMoreHandler {
        void loadMore();
    }

    private final MessageProperties mProperties = new MessageProperties();
    private final MessageAdapter mAdapter = new MessageAdapter();
    private OnEmptySpaceClickListener mEmptySpaceClickListener;
    private OnLoadMoreHandler mLoadMoreHandler;

    public MessageRecyclerView(Context context) {
        this(context, null);
    }

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        mAdapter.setProperties(mProperties);
        setAdapter(mAdapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && mLoadMoreHandler != null && !canScrollVertically(-1)) {
                    mLoadMoreHandler.loadMore();
                }
            }
        });
    }

    @Override
    public MessageAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP && mEmptySpaceClickListener != null
                && findChildViewUnder(e.getX(), e.getY()) == null) {
            mEmptySpaceClickListener.onClick();
        }
        return super.onTouchEvent(e);
    }

    public void setEmptySpaceClickListener(OnEmptySpaceClickListener listener) {
        mEmptySpaceClickListener = listener;
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        mLoadMoreHandler = handler;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    public void setLeftBubble(Drawable bubble) {
        mProperties.leftBubble = bubble;
    }

    public void setRightBubble(Drawable bubble) {
        mProperties.rightBubble = bubble;
    }

    public void setLeftChatContentFontColor(int color) {
        mProperties.leftFontColor = color;
    }

    public void setRightChatContentFontColor(int color) {
        mProperties.rightFontColor = color;
    }

    /** Corner radius of the avatars in px. */
    public void setAvatarRadius(int radius) {
        mProperties.avatarRadius = radius;
    }

    public void scrollToEnd() {
        if (mAdapter.getItemCount() > 0) scrollToPosition(mAdapter.getItemCount() - 1);
    }
}
