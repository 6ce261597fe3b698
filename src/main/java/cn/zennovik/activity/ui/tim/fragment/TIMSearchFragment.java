/*
 * Searches the user's instant-messaging conversations for a typed keyword and lists the hits.
 * Pressing search on the keyboard stores the keyword in mKeyWord and schedules search() through a
 * HandlerComponent. search() loads up to 1000 conversations and lists those whose display name
 * contains the keyword. It then fetches each conversation's history and adds one row per
 * conversation with matching text messages, while job and resume messages are passed to
 * updateTIMSearch. mSearchId numbers each run so that late callbacks from an older run are
 * dropped, and tapping a row opens the chat, or a detail screen when the row holds several
 * matching messages.
 */
package cn.zennovik.activity.ui.tim.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.zennovik.activity.ui.tim.activity.TIMChatActivity;
import cn.zennovik.activity.ui.tim.activity.TIMSearchDetailActivity;
import cn.zennovik.activity.ui.tim.adapter.TIMSearchAdapter;
import cn.zennovik.activity.ui.tim.data.TIMCommunicateJobMsg;
import cn.zennovik.activity.ui.tim.data.TIMCommunicateResumeMsg;
import cn.zennovik.activity.ui.tim.data.TIMSearch;
import cn.zennovik.activity.ui.tim.data.TIMSendResumeMsg;
import cn.zennovik.activity.ui.tim.viewmodel.TIMViewModel;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.component.HandlerComponent;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.util.ConversationUtils;

import java.util.ArrayList;
import java.util.List;

public class TIMSearchFragment extends BaseRvListNoRefreshAndMoreFragment<TIMViewModel> {

    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.ll_circular_reveal_view)
    LinearLayout mLLCircularRevealView;
    @BindView(R.id.iv_resume_search)
    ImageView mIvResumeSearch;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;


    /**
     * Keyword of the latest search request; set on the keyboard action and read directly by the
     * search callbacks and by the row click handler.
     */
    private String mKeyWord;

    /**
     * Run counter: each search() call increments it and captures the new value, and callbacks
     * return early when the captured value is no longer current.
     */
    private int mSearchId;

    /**
     * Created in initLifeCycles; its listener shows the loading page on start and then runs
     * search().
     */
    private HandlerComponent mHanderComponent;

    public TIMSearchFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments are an empty Bundle, since the search needs no input from the caller.
     */
    public static TIMSearchFragment newInstance() {
        Bundle args = new Bundle();
        TIMSearchFragment fragment = new TIMSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        // The list background uses the app's list colour, so the empty area behind the rows
        // matches other lists.
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_list_bg));

        ivSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onTurnBack hides the keyboard and always returns CLOSE, so this click always
                // finishes the host activity.
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                    getActivity().finish();
                }
            }
        });

        mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the text watcher below, which hides the clear icon
                // again.
                mEditSearch.setText("");
            }
        });


        mEditSearch.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the icon's space in the layout, so the edit box
                // does not change width as the text appears or clears.
                if (AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                    mIvClear.setVisibility(View.INVISIBLE);
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                }
            }
        });

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED equals IME_NULL. This lets a hardware Enter key, or a
                // keyboard that reports no action, start a search too.
                // Only the key-down event of a hardware Enter is acted on.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // Both the keyboard's search action and the unspecified action start a search; any
                // other action returns false so the default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    // An empty box stores an empty keyword, which search() turns into the empty
                    // page without asking the SDK.
                    if (AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                        mKeyWord = "";
                    } else {
                        mKeyWord = mEditSearch.getText().toString();
                    }
                    // The search is not run here but handed to mHanderComponent with a 1200
                    // argument; this depends on initLifeCycles having already created that
                    // component before the first key press.
                    mHanderComponent.startDelay(1200);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no data; rows only arrive through search().
        return new TIMSearchAdapter(null);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_search_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Posting defers the keyboard request until the edit box has been attached and laid out,
        // when it can take focus.
        mEditSearch.post(new Runnable() {
            @Override
            public void run() {
                AppSystemHelper.showSoftKeyboard(getContext(), mEditSearch);
            }
        });

        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void onStart() {
                mMultiplePageView.showLoading();
            }

            @Override
            public void handleMessageListener(Message msg) {
                search();
            }
        });
        // Registering the component as a lifecycle observer ties its scheduled work to this
        // fragment's lifecycle.
        lifecycle.addObserver(mHanderComponent);

        // Shown whenever the adapter has no rows, including right after search() clears the list.
        mBaseAdapter.setEmptyView(R.layout.tim_search_empty_page, mRecyclerView);
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Name-only rows carry a count of 0 and content rows carry their number of
                // matching messages, so this choice depends on which search pass built the row.
                TIMSearch timSearch = (TIMSearch) adapter.getData().get(position);

                final TIMChatInfo info = new TIMChatInfo();
                info.setId(timSearch.getUserId());
                info.setChatName(timSearch.getUserName());
                info.setFaceUrl(timSearch.getUserFace());

                // Only content rows hold a text message; passing it on lets the opened chat refer
                // to that message.
                if (timSearch.getTextMessageBean() != null) {
                    info.setTextMessageBean(timSearch.getTextMessageBean());
                }

                // A conversation with more than one matching message opens the detail screen with
                // the current keyword, so the user can choose among them. For example, a count of
                // 3 leads there, while a count of 0 or 1 opens the chat directly.
                if (timSearch.getSearchInfoCount() > 1) {
                    TIMSearchDetailActivity.show(getActivity(), info, mKeyWord);
                } else {
                    TIMChatActivity.show(getActivity(), info);
                }

            }
        });
    }

    @Override
    protected void getContentData() {
        // No initial load is made; the list stays empty until the first search.
        super.getContentData();
    }

    protected void search() {
        try {
            // Taking the id before any other step means that a search started while an older one
            // is still loading makes every older callback fail its id check. For example, if run 1
            // is pending and run 2 starts, mSearchId becomes 2 and run 1's results are ignored.
            final int searchId = ++mSearchId;
            // Old rows are removed at once, so results from different keywords never mix.
            mBaseAdapter.setNewData(null);
            if (AppTextHelper.isEmpty(mKeyWord)) {
                mMultiplePageView.showEmpty();
                return;
            }
            ((TIMSearchAdapter)mBaseAdapter).setKeyWord(mKeyWord);

            // Requests the first page of conversations, starting at sequence 0 and capped at 1000
            // entries; any beyond that are not searched.
            V2TIMManager.getConversationManager().getConversationList(0, 1000, new V2TIMValueCallback<V2TIMConversationResult>() {
                @Override
                public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                    // Dropping stale results here also skips the per-conversation history requests
                    // below.
                    if (searchId != mSearchId) {
                        return;
                    }

                    List<ConversationInfo> conversationInfos = ConversationUtils.convertV2TIMConversationList(v2TIMConversationResult.getConversationList());
                    if (!AppCollectionHelper.isEmpty(conversationInfos)) {

                        List<TIMSearch> userList = new ArrayList<>();
                        for (ConversationInfo i : conversationInfos) {
                            // A plain case-sensitive substring test on the display name; every
                            // match becomes a type 0 row with a count of 0.
                            if (i.getConversation().getShowName().contains(mKeyWord)) {
                                TIMSearch timSearch = new TIMSearch();
                                timSearch.setSearchInfoCount(0);
                                timSearch.setUserId(i.getConversation().getUserID());
                                timSearch.setUserName(i.getConversation().getShowName());
                                timSearch.setUserFace(i.getIconPath());
                                timSearch.setType(0);
                                userList.add(timSearch);
                            }
                        }

                        // The callback may arrive after the activity has started finishing, so the
                        // list is only touched while it is still alive.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (!AppCollectionHelper.isEmpty(userList)) {
                                mBaseAdapter.addData(userList);
                                mMultiplePageView.showContent();
                            }
                        }
                        // Shared by all history callbacks of this run; it is only used to tell
                        // whether a content row has already been added.
                        final List<TIMSearch> contentList = new ArrayList<>();

                        for (int i = 0; i < conversationInfos.size(); i++) {
                            ConversationInfo conversationInfo = conversationInfos.get(i);
                            // Captured so each callback knows whether it belongs to the last
                            // conversation in the list.
                            final int finalI = i;

                            // Loads up to 1000 one-to-one messages of this conversation with no
                            // anchor message. The callbacks can return in any order, so content
                            // rows appear in arrival order rather than in list order.
                            V2TIMManager.getMessageManager().getC2CHistoryMessageList(conversationInfo.getId(), 1000, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
                                @Override
                                public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                                    if (searchId != mSearchId) {
                                        return;
                                    }

                                    // One result row per conversation, created lazily at the first
                                    // matching text message.
                                    TIMSearch contentTIMSearch = null;

                                    List<TUIMessageBean> contents = ChatMessageParser.parseMessageList(v2TIMMessages);

                                    for (TUIMessageBean tuiMessageBean : contents) {

                                        if (tuiMessageBean instanceof TextMessageBean) {
                                            // Every matching text message increments the count,
                                            // while the shown text and message are overwritten. So
                                            // after three matches the row holds a count of 3 and
                                            // the last match in list order.
                                            if (tuiMessageBean.getExtra().contains(mKeyWord)) {
                                                XLog.e(tuiMessageBean.getExtra());

                                                if (contentTIMSearch == null) {
                                                    contentTIMSearch = new TIMSearch();
                                                }
                                                contentTIMSearch.setSearchInfoCount(contentTIMSearch.getSearchInfoCount() + 1);
                                                contentTIMSearch.setSearchInfo(((TextMessageBean) tuiMessageBean).getExtra());
                                                contentTIMSearch.setUserId(conversationInfo.getConversation().getUserID());
                                                contentTIMSearch.setUserName(conversationInfo.getConversation().getShowName());
                                                contentTIMSearch.setUserFace(conversationInfo.getIconPath());
                                                contentTIMSearch.setTextMessageBean(((TextMessageBean) tuiMessageBean));
                                                contentTIMSearch.setType(1);
                                            }

                                        }
                                        if (tuiMessageBean instanceof TIMCommunicateJobMsg) {
                                            //简历投递
                                            TIMCommunicateJobMsg communicateJobMsg = ((TIMCommunicateJobMsg) tuiMessageBean);
                                            if (communicateJobMsg.getTIMSendResumeMsg() != null) {
                                                TIMSendResumeMsg timSendResumeMsg = communicateJobMsg.getTIMSendResumeMsg();


                                                // Job category names are joined with two spaces, so
                                                // a list of A, B and C becomes "A  B  C".
                                                StringBuilder jobCategory = new StringBuilder();
                                                for (int a = 0; a < timSendResumeMsg.getJobCategoryCn().size(); a++) {
                                                    if (a == 0) {
                                                        jobCategory.append(timSendResumeMsg.getJobCategoryCn().get(a));
                                                    } else {
                                                        jobCategory.append("  ");
                                                        jobCategory.append(timSendResumeMsg.getJobCategoryCn().get(a));
                                                    }
                                                }
                                                // The membership test uses a TIMSearch built from
                                                // the user id alone, so it depends on how TIMSearch
                                                // defines equality. Users already found by name get
                                                // their row updated with the job text whether or not
                                                // it contains the keyword.
                                                if (userList.contains(new TIMSearch(conversationInfo.getConversation().getUserID()))) {
                                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                                        TIMSearch timSearch = new TIMSearch();
                                                        timSearch.setSearchInfoCount(0);
                                                        timSearch.setSearchInfo(jobCategory.toString());
                                                        timSearch.setUserId(conversationInfo.getConversation().getUserID());
                                                        timSearch.setUserName(conversationInfo.getConversation().getShowName());
                                                        timSearch.setUserFace(conversationInfo.getIconPath());
                                                        timSearch.setType(0);

                                                        ((TIMSearchAdapter)mBaseAdapter).updateTIMSearch(timSearch);
                                                    }
                                                } else if (jobCategory.toString().contains(mKeyWord)) {
                                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                                        TIMSearch timSearch = new TIMSearch();
                                                        timSearch.setSearchInfoCount(0);
                                                        timSearch.setSearchInfo(jobCategory.toString());
                                                        timSearch.setUserId(conversationInfo.getConversation().getUserID());
                                                        timSearch.setUserName(conversationInfo.getConversation().getShowName());
                                                        timSearch.setUserFace(conversationInfo.getIconPath());
                                                        timSearch.setType(0);

                                                        ((TIMSearchAdapter)mBaseAdapter).updateTIMSearch(timSearch);
                                                    }
                                                }
                                            }
                                        }
                                        if (tuiMessageBean instanceof TIMCommunicateResumeMsg) {
                                            final TIMCommunicateResumeMsg communicateResumeMsg = ((TIMCommunicateResumeMsg) tuiMessageBean);

                                            // Same joining and matching as the job message above,
                                            // applied to the intended jobs in a resume message; an
                                            // empty or missing job list is skipped.
                                            StringBuilder jobCategory = new StringBuilder();
                                            if (!AppCollectionHelper.isEmpty(communicateResumeMsg.getEmployeeIntentJobs())) {
                                                for (int a = 0; a < communicateResumeMsg.getEmployeeIntentJobs().size(); a++) {
                                                    if (a == 0) {
                                                        jobCategory.append(communicateResumeMsg.getEmployeeIntentJobs().get(a));
                                                    } else {
                                                        jobCategory.append("  ");
                                                        jobCategory.append(communicateResumeMsg.getEmployeeIntentJobs().get(a));
                                                    }
                                                }

                                                if (userList.contains(new TIMSearch(conversationInfo.getConversation().getUserID()))) {
                                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                                        TIMSearch timSearch = new TIMSearch();
                                                        timSearch.setSearchInfoCount(0);
                                                        timSearch.setSearchInfo(jobCategory.toString());
                                                        timSearch.setUserId(conversationInfo.getConversation().getUserID());
                                                        timSearch.setUserName(conversationInfo.getConversation().getShowName());
                                                        timSearch.setUserFace(conversationInfo.getIconPath());
                                                        timSearch.setType(0);

                                                        ((TIMSearchAdapter)mBaseAdapter).updateTIMSearch(timSearch);
                                                    }
                                                } else if (jobCategory.toString().contains(mKeyWord)) {
                                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                                        TIMSearch timSearch = new TIMSearch();
                                                        timSearch.setSearchInfoCount(0);
                                                        timSearch.setSearchInfo(jobCategory.toString());
                                                        timSearch.setUserId(conversationInfo.getConversation().getUserID());
                                                        timSearch.setUserName(conversationInfo.getConversation().getShowName());
                                                        timSearch.setUserFace(conversationInfo.getIconPath());
                                                        timSearch.setType(0);

                                                        ((TIMSearchAdapter)mBaseAdapter).updateTIMSearch(timSearch);
                                                    }
                                                }
                                            }

                                        }
                                    }

                                    // The id is checked again before the rows are changed, so a
                                    // result from an older run cannot be added.
                                    if (searchId == mSearchId && getActivity() != null && !getActivity().isFinishing()) {
                                        if (contentTIMSearch != null) {
                                            // Only the first content row of a run gets the section
                                            // title, which places it on top of the chat-history
                                            // group.
                                            if (AppCollectionHelper.isEmpty(contentList)) {
                                                contentTIMSearch.setTitle("聊天记录");
                                            }
                                            contentList.add(contentTIMSearch);
                                            mBaseAdapter.addData(contentTIMSearch);
                                            mMultiplePageView.showContent();
                                        }
                                    }

                                    // Leaves the loading page once the callback for the last
                                    // conversation in the list returns, even if it found nothing.
                                    // This keeps the page from staying in its loading state when
                                    // no rows were added.
                                    if (finalI == conversationInfos.size() - 1) {
                                        mMultiplePageView.showContent();
                                    }
                                }

                                @Override
                                public void onError(int i, String s) {
                                    // A failed history request for the last conversation also ends
                                    // loading; errors for other conversations are ignored.
                                    if (finalI == conversationInfos.size() - 1) {
                                        mMultiplePageView.showContent();
                                    }
                                }
                            });

                        }
                    } else {
                        // No conversations at all means no results, so the empty page is shown.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            mMultiplePageView.showEmpty();
                        }
                    }
                }

                @Override
                public void onError(int i, String s) {
                    // If the conversation list cannot be loaded, the empty page is shown in place
                    // of the loading page.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        mMultiplePageView.showEmpty();
                    }
                }
            });
        } catch (Exception e) {
            // Any exception thrown in this block is only printed; the page keeps whatever state it
            // had reached.
            e.printStackTrace();
        }
    }


    /**
     * Hides the soft keyboard and asks for the screen to close on every back press.
     */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        AppSystemHelper.hideSoftKeyboard(getContext(), mEditSearch);
        return AppTurnBackHelper.BackPress.CLOSE;
    }
}
