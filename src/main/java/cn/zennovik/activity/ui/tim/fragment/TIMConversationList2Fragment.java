/*
 * Shows the IM conversation list, trimmed to conversations that still have unread messages, and
 * switches the page between its empty and content states whenever the list adapter changes. A
 * TUIKit ConversationPresenter with an in-place filter feeds the ConversationLayout, which is
 * bound from the layout before initView runs. A tap routes by conversation id, either to one of
 * several system screens or to a normal chat. A long press opens an action dialog for pinning,
 * unpinning or deleting. Three seconds after setup, a delayed task requests the topic list, VIP
 * state and other view-model data.
 */
package cn.zennovik.activity.ui.tim.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.activity.WhoSeeMeActivity;
import cn.zennovik.activity.ui.tim.TIMApi;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.zennovik.activity.ui.tim.activity.TIMChatActivity;
import cn.zennovik.activity.ui.tim.activity.TIMOtherActivity;
import cn.zennovik.activity.ui.tim.activity.TIMSearchActivity;
import cn.zennovik.activity.ui.tim.activity.TIMServiceActivity;
import cn.zennovik.activity.ui.tim.view.TIMConversationActionDialog;
import cn.zennovik.activity.ui.tim.viewmodel.TIMViewModel;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseDetailFragment;

import com.elvishew.xlog.XLog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.OnItemLongClickListener;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;

import io.objectbox.reactive.DataSubscriptionList;

import java.util.Iterator;
import java.util.List;

public class TIMConversationList2Fragment extends BaseDetailFragment<TIMViewModel> {

    /**
     * Filled by the generated binding before initView uses it, and reset to null on unbind.
     */
    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;

    public static TIMConversationList2Fragment newInstance() {
        TIMConversationList2Fragment fragment = new TIMConversationList2Fragment();
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
      return R.layout.tim_chat_conversation_list_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // The search row opens the search screen using the host activity.
        $(R.id.ll_tim_conversation_search).setOnClickListener(v -> TIMSearchActivity.show(getActivity()));

        // The presenter is configured here (listener, filter, show type) before it is handed to
        // the layout and initDefault loads the list.
        ConversationPresenter presenter = new ConversationPresenter();
        presenter.setConversationListener();
        presenter.setOnDataFilter(new ConversationPresenter.OnDataFilter() {
            @Override
            public void onFilter(List<ConversationInfo> dataList) {
                // Removes through the iterator, which changes the list in place without a
                // concurrent-modification error. For example, unread counts [3, 0, 1] leave two
                // conversations, and a count of 0 or below is always dropped.
                Iterator<ConversationInfo> iterator = dataList.iterator();
                while (iterator.hasNext()) {
                    ConversationInfo conversationInfo = iterator.next();
                    //隐藏不显示红点的会话
                    if (conversationInfo.getUnRead() <= 0) {
                        iterator.remove();
                    }
                }
            }
        });
        presenter.setShowType(1);
        mConversationLayout.setPresenter(presenter);
        XLog.e("触发初始化");
        mConversationLayout.initDefault();

        // The adapter is taken from the list after initDefault has run. Every insert, remove,
        // change or full refresh then re-evaluates whether the page is empty.
        mConversationLayout.getConversationList().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                changeView();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                changeView();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                changeView();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                changeView();
            }

            public void changeView() {
                XLog.e("调用ChangeView");
                // Shows the empty state only when the layout and list exist and the adapter holds
                // zero items. Because the filter drops read conversations, a user with nothing
                // unread sees the empty page. If the layout or list is null, content is shown.
                if (mConversationLayout != null && mConversationLayout.getConversationList() != null && mConversationLayout.getConversationList().getAdapter().getDataSource().size() == 0)
                mMultiplePageView.showEmpty();
                else
                    mMultiplePageView.showContent();
            }
        });

        mConversationLayout.getConversationList().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                // Only the id and title are copied into the chat info that is passed to the chat
                // screen.
                TIMChatInfo timChatInfo = new TIMChatInfo();
                timChatInfo.setId(conversationInfo.getId());
                timChatInfo.setChatName(conversationInfo.getTitle());
                //打开系统聊天
                if (timChatInfo.getId().equals("sys_service")) {
                    TIMServiceActivity.show(getActivity());
                } else if (timChatInfo.getId().equals("sys_ent_other")) {
                    TIMOtherActivity.show(getActivity());
                } else if (timChatInfo.getId().equals("sys_yc_other")) {
                    // Opens the web view with sharing turned off, a fixed title and a fixed title
                    // colour, and a URL made of the configured web base URL plus a fixed page
                    // path.
                    AppWebViewParams webViewParams = new AppWebViewParams();
                    webViewParams.setNeedShare(false);
                    webViewParams.setTitle("道具商城");
                    webViewParams.setTitleColor(Color.parseColor("#F4AF51"));
                    webViewParams.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ent/ZhiPing/Buy.aspx?sign=resumepack1");
                    AppShareWebViewActivity.show(getContext(), webViewParams);
                } else if (timChatInfo.getId().equals("sys_ent_who_see_me")) {
                    WhoSeeMeActivity.show(getActivity());
                    //向该会话插入一条本地空白消息
                    TUIMessageBean tuiMessageBean = ChatMessageBuilder.buildTextMessage(" ");
                    V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(tuiMessageBean.getV2TIMMessage(), AppAccountHelper.getIMID(), "sys_ent_who_see_me", new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {

                        }
                    });
                } else {
                    TIMChatActivity.show(getActivity(), timChatInfo);
                }
            }
        });
        mConversationLayout.getConversationList().setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, ConversationInfo messageInfo) {
                // The dialog is anchored to the pressed row, centred, and raised by a third of the
                // row height. For example, a 90 px row gives a vertical offset of -30.
                TIMConversationActionDialog dialog = new TIMConversationActionDialog(getActivity());
                dialog.anchorView(view);
                dialog.alignCenter(true);
                dialog.offset(0, -view.getHeight() / 3);
                dialog.setConversationInfo(messageInfo);
                dialog.setOnActionListener(new TIMConversationActionDialog.OnActionListener() {
                    @Override
                    public void onToTop(ConversationInfo conversationInfo) {
                        // The server-side TIMApi call is made only after TUIKit reports success,
                        // so a failed local pin never reaches the API.
                        mConversationLayout.setConversationTop(conversationInfo, new IUIKitCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                super.onSuccess(data);
                                TIMApi.addTop(conversationInfo.getId());
                            }
                        });
                    }

                    @Override
                    public void onCancelTop(ConversationInfo conversationInfo) {
                        // Uses the same setConversationTop call as pinning; only the follow-up API
                        // call (cancelTop instead of addTop) differs.
                        mConversationLayout.setConversationTop(conversationInfo, new IUIKitCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                super.onSuccess(data);
                                TIMApi.cancelTop(conversationInfo.getId());
                            }
                        });
                    }

                    @Override
                    public void onDelete(ConversationInfo conversationInfo) {
                        // Deletion goes only through the layout; unlike pin and unpin, no TIMApi
                        // call follows.
                        mConversationLayout.deleteConversation(conversationInfo);
                    }
                });
                dialog.show();
            }
        });
        // Posted on the conversation layout with a 3,000 ms delay, so these requests run on the UI
        // thread after the list has had time to initialise.
        mConversationLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                TIMApi.getTopicList();
                //检查VIP状态
                AppAccountHelper.getVipState();
                mViewModel.getTIMOtherLiveData();
            }
        }, 3_000);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Cancels any subscriptions already collected in the list when lifecycles are set up; the
        // null check covers the case where onDestroy has already cleared the field.
        if (mDataSubscriptionList != null) {
            mDataSubscriptionList.cancel();
        }
    }

    @Override
    protected void getContentData() {
        // Adds nothing beyond the base class's content loading.
        super.getContentData();
    }

    /**
     * Created with the fragment and set to null in onDestroy, which is why both uses check for
     * null first.
     */
    DataSubscriptionList mDataSubscriptionList = new DataSubscriptionList();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels before dropping the reference, so subscriptions stop delivering to a destroyed
        // fragment.
        if (mDataSubscriptionList != null) {
            mDataSubscriptionList.cancel();
            mDataSubscriptionList = null;
        }
    }
}
