// Stand-in for TUIKit's conversation part (app-modified source, not available here): the conversation list screen
// body, kept up to date by its presenter.
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

public class ConversationLayout extends FrameLayout {
    private ConversationListLayout mList;
    private ConversationPresenter mPresenter;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mList = new ConversationListLayout(context);
        addView(mList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPresenter(ConversationPresenter presenter) {
        mPresenter = presenter;
        presenter.setView(list -> mList.getAdapter().setDataSource(list));
    }

    /** Loads the list. */
    public void initDefault() {
        if (mPresenter == null) setPresenter(new ConversationPresenter());
        mPresenter.loadConversation();
    }

    public ConversationListLayout getConversationList() {
        return mList;
    }

    /** Pins the conversation, or unpins it when it is pinned. */
    public void setConversationTop(ConversationInfo info, IUIKitCallback callback) {
        if (mPresenter != null) mPresenter.setConversationTop(info, callback);
    }

    public void deleteConversation(ConversationInfo info) {
        if (mPresenter != null) mPresenter.deleteConversation(info);
    }
}
