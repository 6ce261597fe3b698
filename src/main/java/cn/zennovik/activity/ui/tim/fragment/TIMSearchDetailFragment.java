/*
 * Lets the user search one C2C conversation's text messages for a keyword and open the chat at a
 * chosen hit. initArguments reads the chat and initial keyword and runs a first search, while
 * pressing search on the keyboard stores a new keyword and hands a 1200 ms delay to the handler
 * component, whose message callback calls search(). search() fetches up to 1000 history messages
 * from the IM SDK and adds one list row per matching text message. A shared counter, mSearchSeq,
 * lets each callback detect that a newer search has started and drop its results.
 */
package cn.zennovik.activity.ui.tim.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.zennovik.activity.ui.tim.TIMConfig;
import cn.zennovik.activity.ui.tim.activity.TIMChatActivity;
import cn.zennovik.activity.ui.tim.adapter.TIMSearchAdapter;
import cn.zennovik.activity.ui.tim.data.TIMSearch;
import cn.zennovik.activity.ui.tim.viewmodel.TIMViewModel;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.component.HandlerComponent;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.List;

public class TIMSearchDetailFragment extends BaseRvListNoRefreshAndMoreFragment<TIMViewModel> {

    public static TIMSearchDetailFragment newInstance(Bundle bundle) {
        TIMSearchDetailFragment fragment = new TIMSearchDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;

    TIMChatInfo mTIMChatInfo;

    private HandlerComponent mHanderComponent;

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        // Views such as mRecyclerView and mMultiplePageView come from the base list fragment, so
        // super.initView() must run before they are used here.
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_list_bg));
        ivSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TIMSearchDetailFragment.this.getActivity().finish();
            }
        });

        mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEditSearch.setText("");
            }
        });

        // The clear icon is shown only while the box holds text, so an empty box never offers a
        // no-op clear.
        mEditSearch.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
                // UNSPECIFIED is accepted too, since some keyboards report Enter with that action
                // id rather than SEARCH.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {

                    if (AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                        mKeyWord = "";
                    } else {
                        mKeyWord = mEditSearch.getText().toString();
                    }

                    // The search itself is not run here: it runs from the handler component's
                    // message callback set up in initLifeCycles, which must therefore have run
                    // before the first editor action.
                    mHanderComponent.startDelay(1200L);
                    return true;
                }
                return false;
            }
        });

        mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEditSearch.setText("");
            }
        });
    }

    @Override
    protected void initArguments(Bundle argument) {
        super.initArguments(argument);
        // The chat info arrives as a JSON string under TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO;
        // search() dereferences mTIMChatInfo, so a missing argument would fail there.
        mTIMChatInfo = GsonConvert.fromJson(argument.getString(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO), TIMChatInfo.class);
        mKeyWord = argument.getString("keyword");
        // This writes into mEditSearch, so the views must already be bound when arguments are
        // read; the search runs at once, with no delay.
        mEditSearch.setText(mKeyWord);
        search();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_search_fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new TIMSearchAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifeCycleOwner) {
        super.initLifeCycles(lifeCycleOwner);

        // The component is registered as a lifecycle observer, so its timing follows the
        // fragment's lifecycle; onStart shows the loading page and the message callback runs the
        // search.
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
        lifeCycleOwner.addObserver(mHanderComponent);

        // The empty view is the page shown when a search yields no rows.
        mBaseAdapter.setEmptyView(R.layout.tim_search_empty_page, mRecyclerView);
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row holds the matched TextMessageBean, which is passed into the new chat's
                // info so the chat screen receives the message that was found.
                TIMSearch searchChatBean = (TIMSearch) adapter.getData().get(position);

                TIMChatInfo chat = new TIMChatInfo();
                chat.setId(searchChatBean.getUserId());
                chat.setChatName(searchChatBean.getUserName());
                chat.setFaceUrl(searchChatBean.getUserFace());
                if (searchChatBean.getTextMessageBean() != null) {
                    chat.setTextMessageBean(searchChatBean.getTextMessageBean());
                }

                TIMChatActivity.show(TIMSearchDetailFragment.this.getActivity(), chat);

            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
    }

    private String mKeyWord;

    /**
     * Incremented on every search(); a callback compares its captured value against this to tell
     * whether it is still the latest request.
     */
    private int mSearchSeq;

    protected void search() {
        // Example: a search for "a" takes seq 1, then a search for "ab" takes seq 2; when the "a"
        // results arrive, 1 != 2, so they are ignored and cannot mix with the "ab" list.
        final int seq = ++mSearchSeq;
        // The old rows are cleared before any request, so an empty keyword leaves an empty list
        // under the empty page.
        mBaseAdapter.setNewData(null);
        if (AppTextHelper.isEmpty(mKeyWord)) {
            mMultiplePageView.showEmpty();
        } else {
            ((TIMSearchAdapter) mBaseAdapter).setKeyWord(mKeyWord);
            // Only the chat's id is queried, with a count of 1000 and no anchor message, so at
            // most 1000 history messages are searched.
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(mTIMChatInfo.getId(), 1000, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
                @Override
                public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                    if (seq != mSearchSeq) {
                        return;
                    }
                    if ((getActivity() != null && !getActivity().isFinishing())) {
                        mMultiplePageView.showContent();
                    }

                    TIMSearch timSearch = null;
                    List<TUIMessageBean> msgBeanList = ChatMessageParser.parseMessageList(v2TIMMessages);
                    for (TUIMessageBean bean : msgBeanList) {
                        // The match is a plain substring test on the text bean's extra, so it is
                        // case-sensitive and other message types never match.
                        if (bean instanceof TextMessageBean && bean.getExtra().contains(mKeyWord)) {
                            // only the first match carries the section title
                            if (timSearch == null) {
                                timSearch = new TIMSearch();
                                // Only the first matching row gets the section title, so the list
                                // shows one header above all hits; the title is a user-visible
                                // Chinese label.
                                timSearch.setTitle("聊天记录");
                            } else {
                                timSearch = new TIMSearch();
                            }
                            timSearch.setUserId(mTIMChatInfo.getId());
                            timSearch.setUserName(mTIMChatInfo.getChatName());
                            timSearch.setUserFace(mTIMChatInfo.getFaceUrl());
                            // Every hit becomes its own row with a count of 1 rather than being
                            // grouped per user.
                            timSearch.setSearchInfoCount(1);
                            timSearch.setSearchInfo(((TextMessageBean) bean).getExtra());
                            timSearch.setTextMessageBean((TextMessageBean) bean);

                            // Rows are added one by one as matches are found, and only while the
                            // host activity is alive.
                            if ((getActivity() != null && !getActivity().isFinishing())) {
                                mBaseAdapter.addData(timSearch);
                            }
                        }
                    }
                }

                @Override
                public void onError(int i, String s) {
                    // Errors are shown only for the latest search and only while the activity is
                    // alive; the toast shows the SDK's message text.
                    if (seq == mSearchSeq && getActivity() != null && !getActivity().isFinishing()) {
                        mMultiplePageView.showEmpty();
                        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

}
