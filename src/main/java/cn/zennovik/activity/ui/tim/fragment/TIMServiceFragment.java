/*
 * Runs an automated customer-service chat on top of the TUIKit ChatView, with the kit's own title
 * bar and input row hidden and a custom text box and buttons in their place. The user's typed
 * text, question picks from the event bus and the button taps go to the view model. The view
 * model's LiveData results come back as messages built by TIMMessageBuildHelper or
 * ChatMessageBuilder and passed to sendMessage. sendMessage appends each one through the shared
 * C2CChatPresenter. One second after data setup, a greeting is shown and the question types are
 * requested. Asking for a human agent fetches customer-service data, sends it on with the extra of
 * the user's latest message, and on the result opens a one-to-one chat with the agent and finishes
 * the activity.
 */
package cn.zennovik.activity.ui.tim.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.activity.AccountVipStateModifyActivity;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.zennovik.activity.ui.tim.TIMConfig;
import cn.zennovik.activity.ui.tim.activity.TIMChatActivity;
import cn.zennovik.activity.ui.tim.data.TIMServiceAnswerMessageData;
import cn.zennovik.activity.ui.tim.data.TIMServiceCustomData;
import cn.zennovik.activity.ui.tim.data.TIMServiceQuestionEntity;
import cn.zennovik.activity.ui.tim.data.TIMServiceQuestionTypeEntity;
import cn.zennovik.activity.ui.tim.helper.TIMMessageBuildHelper;
import cn.zennovik.activity.ui.tim.service.TIMServiceHelper;
import cn.zennovik.activity.ui.tim.viewmodel.TIMServiceViewModel;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.component.HandlerComponent;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.widget.airpanel.AirPanel;
import cn.stzp.framework.widget.emoji.EmoticonsEditText;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.elvishew.xlog.XLog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.List;

public class TIMServiceFragment extends BaseViewModelFragment<TIMServiceViewModel> {

    @BindView(R.id.chat_layout)
    ChatView mChatLayout;

    @BindView(R.id.edit_message_content)
    EmoticonsEditText mEmoticonsEditText;

    @BindView(R.id.ll_action_send_text)
    TextView mLLActionSendText;

    @BindView(R.id.tv_frozen)
    TextView mTvFrozen;

    @BindView(R.id.tv_customer)
    TextView mTvCustomer;

    @BindView(R.id.lay_container)
    AirPanel.Boss mPanelBoss;

    private MessageRecyclerView mMessageLayout;

    private TIMChatInfo mTIMChatInfo;

    private C2CChatPresenter mC2CChatPresenter;

    /**
     * The arguments must carry the chat info as JSON under TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO,
     * because initArguments parses it and uses the result without a null check.
     */
    static public TIMServiceFragment newInstance(Bundle arguments) {
        TIMServiceFragment fragment = new TIMServiceFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // A back press closes this screen.
        return AppTurnBackHelper.BackPress.CLOSE;
    }

    @Override
    protected void initTitleBar(View mRoot) {
        super.initTitleBar(mRoot);
    }

    @Override
    protected void initView() {
        // The kit's title bar and input layout are hidden because this fragment supplies its own
        // title layout and input row.
        mChatLayout = mRoot.findViewById(R.id.chat_layout);
        mChatLayout.setBackgroundColor(getResources().getColor(R.color.app_list_bg));
        mChatLayout.initDefault();
        mChatLayout.getTitleBar().setVisibility(View.GONE);
        mChatLayout.getInputLayout().setVisibility(View.GONE);
        // The arguments (mTIMChatInfo) are read before this runs.
        mC2CChatPresenter = new C2CChatPresenter();
        // This presenter is shared: sendMessage appends through it, and the customer-service
        // observer scans its loaded message list.
        mChatLayout.setPresenter(mC2CChatPresenter);
        mC2CChatPresenter.setChatInfo(mTIMChatInfo);
        mC2CChatPresenter.initListener();
        mChatLayout.setChatInfo(mTIMChatInfo);
        mMessageLayout = mChatLayout.getMessageLayout();
        mMessageLayout.setLoadMoreMessageHandler(null);
        mMessageLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_list_bg));
        mMessageLayout.setRightBubble(ContextCompat.getDrawable(getActivity(), R.drawable.ic_im_chat_pic_send_user_blue));
        mMessageLayout.setLeftBubble(ContextCompat.getDrawable(getActivity(), R.drawable.ic_im_chat_pic_receiver_user));

        mMessageLayout.setRightChatContentFontColor(ContextCompat.getColor(getActivity(), R.color.app_color_white));
        mMessageLayout.setLeftChatContentFontColor(ContextCompat.getColor(getActivity(), R.color.color_666666));
        mMessageLayout.setAvatarRadius(40);

        mMessageLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The soft keyboard is hidden as soon as the user starts dragging the message
                // list, not when the drag settles.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AppSystemHelper.hideSoftKeyboard(getActivity(), mEmoticonsEditText);
                }
            }
        });

        mMessageLayout.setEmptySpaceClickListener(new MessageRecyclerView.OnEmptySpaceClickListener() {
            @Override
            public void onClick() {
                AppSystemHelper.hideSoftKeyboard(getContext(), mEmoticonsEditText);
            }
        });

        mEmoticonsEditText.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        mLLActionSendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent when the helper reports the box empty.
                if (AppTextHelper.isEmpty(mEmoticonsEditText.getText().toString())) return;
                String content = mEmoticonsEditText.getText().toString();
                TUIMessageBean info = ChatMessageBuilder.buildTextMessage(content);
                info.setLocalAndSelf(true);
                // The text shows as the user's own bubble and the box is cleared. The same text
                // then goes to the view model as a free-text query with an empty type name.
                sendMessage(info, false);
                mEmoticonsEditText.setText("");

                ((TIMServiceViewModel) mViewModel).getServiceQuestion("", content);
            }
        });

        // The frozen-account link is shown only when AppConfig.isYunNan() is false; it opens the
        // VIP state screen.
        mTvFrozen.setVisibility(!AppConfig.isYunNan() ? View.VISIBLE : View.GONE);
        mTvFrozen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountVipStateModifyActivity.show(getActivity());
            }
        });

        mTvCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TIMServiceViewModel) mViewModel).getCustomerService();
            }
        });

        // The panel calls back here when it needs the soft keyboard hidden, for example before it
        // opens.
        mPanelBoss.setup(new AirPanel.PanelListener() {
            @Override
            public void requestHideSoftKeyboard() {
                AppSystemHelper.hideSoftKeyboard(getContext(), mEmoticonsEditText);
            }
        });

        mPanelBoss.setOnStateChangedListener(new AirPanel.OnStateChangedListener() {
            @Override
            public void onPanelStateChanged(boolean state) {
                if (state) {
                    // When a panel opens or the keyboard appears, the list jumps to its last item
                    // so the newest message stays in view. For example, with 5 items it scrolls to
                    // position 4.
                    mMessageLayout.scrollToPosition(mMessageLayout.getAdapter().getItemCount() - 1);
                }
            }

            @Override
            public void onSoftKeyboardStateChanged(boolean visible) {
                if (visible) {
                    mMessageLayout.scrollToPosition(mMessageLayout.getAdapter().getItemCount() - 1);
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        String chatInfo = arguments.getString(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO);
        mTIMChatInfo = GsonConvert.fromJson(chatInfo, TIMChatInfo.class);

        // The parsed chat info is logged at error level as JSON.
        XLog.e(GsonConvert.toJson(mTIMChatInfo));

        // mTitle comes from the base class and shows the chat name in the custom title layout from
        // getTitleId.
        mTitle.setText(mTIMChatInfo.getChatName());

        // The chat id is bound to TIMServiceHelper here and unbound in onDestroy.
        TIMServiceHelper.getInstance().bindChatId(mTIMChatInfo.getId());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mC2CChatPresenter != null) {
            // The presenter exists only after initView, so the null check covers a resume that
            // comes before it.
            mC2CChatPresenter.setChatFragmentShow(true);
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        ((TIMServiceViewModel) mViewModel).getQuestionTypeLiveData().observe(this, new Observer<ArrayList<TIMServiceQuestionTypeEntity>>() {
            @Override
            public void onChanged(ArrayList<TIMServiceQuestionTypeEntity> questionTypes) {
                // All question types are serialized to one JSON string and shown as a single
                // incoming card, not as the user's own message.
                TUIMessageBean info = TIMMessageBuildHelper.buildServiceQuestionType(GsonConvert.toJson(questionTypes));
                info.setLocalAndSelf(false);
                sendMessage(info, false);
            }
        });

        ((TIMServiceViewModel) mViewModel).getQuestionListLiveData().observe(this, new Observer<ArrayList<TIMServiceQuestionEntity>>() {
            @Override
            public void onChanged(ArrayList<TIMServiceQuestionEntity> questions) {
                // A non-empty list becomes one incoming card. An empty list instead shows a text
                // saying there is no matching Q&A and asking the user to switch to a human agent,
                // followed by the answer tip card.
                if (!AppCollectionHelper.isEmpty(questions)) {
                    TUIMessageBean info = TIMMessageBuildHelper.buildServiceQuestionList(GsonConvert.toJson(questions));
                    info.setLocalAndSelf(false);
                    sendMessage(info, false);
                } else {
                    TUIMessageBean info = ChatMessageBuilder.buildTextMessage("暂无相关问答，请转人工");
                    info.setLocalAndSelf(false);
                    sendMessage(info, false);

                    TUIMessageBean answerInfo = TIMMessageBuildHelper.buildServiceAnswerTip();
                    answerInfo.setLocalAndSelf(false);
                    sendMessage(answerInfo, false);
                }
            }
        });

        ((TIMServiceViewModel) mViewModel).getAnswerLiveData().observe(this, new Observer<List<TIMServiceAnswerMessageData>>() {
            @Override
            public void onChanged(List<TIMServiceAnswerMessageData> answers) {
                // Each answer becomes its own incoming message, followed by exactly one tip card.
                // A null or empty list adds nothing.
                if (answers != null && !AppCollectionHelper.isEmpty(answers)) {
                    for (TIMServiceAnswerMessageData answer : answers) {
                        TUIMessageBean info = TIMMessageBuildHelper.buildServiceAnswer(GsonConvert.toJson(answer));
                        info.setLocalAndSelf(false);
                        sendMessage(info, false);
                    }

                    TUIMessageBean answerInfo = TIMMessageBuildHelper.buildServiceAnswerTip();
                    answerInfo.setLocalAndSelf(false);
                    sendMessage(answerInfo, false);
                }
            }
        });

        ((TIMServiceViewModel) mViewModel).getServiceCustomLiveData().observe(this, new Observer<TIMServiceCustomData>() {
            @Override
            public void onChanged(TIMServiceCustomData timServiceCustomData) {
                // items stays empty when the loaded list is null or holds no message from the
                // logged-in user.
                String items = "";
                List<TUIMessageBean> infos = mC2CChatPresenter.getLoadedMessageInfoList();
                if (infos != null) {
                    // Use the extra of the most recent message sent by the logged-in user
                    for (int i = infos.size() - 1; i >= 0; i--) {
                        TUIMessageBean info = infos.get(i);
                        if (info.getSender().equals(V2TIMManager.getInstance().getLoginUser())) {
                            items = info.getExtra();
                            break;
                        }
                    }
                }

                ((TIMServiceViewModel) mViewModel).gotoCustomerService(items, timServiceCustomData);
            }
        });

        ((TIMServiceViewModel) mViewModel).getGoServiceCustomLiveData().observe(this, new Observer<TIMServiceCustomData>() {
            @Override
            public void onChanged(TIMServiceCustomData timServiceCustomData) {
                // exitChat runs and the field is cleared before navigating. onDestroy then finds
                // mChatLayout null and does not exit the chat a second time.
                if (mChatLayout != null) {
                    mChatLayout.exitChat();
                    mChatLayout = null;
                }

                // The new chat targets the agent's user id and name. The activity finishes so that
                // going back does not return to this automated chat.
                TIMChatInfo timChatInfo = new TIMChatInfo();
                timChatInfo.setId(timServiceCustomData.getUserId());
                timChatInfo.setChatName(timServiceCustomData.getUserName());
                TIMChatActivity.show(getContext(), timChatInfo);
                getActivity().finish();
            }
        });

        // Choosing a question type asks for that type's questions by name, with empty free text.
        // This is the opposite order of arguments from the send button.
        LiveEventBus.get("tim_service_question_type", TIMServiceQuestionTypeEntity.class).observe(this, new Observer<TIMServiceQuestionTypeEntity>() {
            @Override
            public void onChanged(TIMServiceQuestionTypeEntity timServiceQuestionTypeEntity) {
                ((TIMServiceViewModel) mViewModel).getServiceQuestion(timServiceQuestionTypeEntity.mName, "");
            }
        });

        LiveEventBus.get("tim_service_question", TIMServiceQuestionEntity.class).observe(this, new Observer<TIMServiceQuestionEntity>() {
            @Override
            public void onChanged(TIMServiceQuestionEntity timServiceQuestionEntity) {
                // The chosen question is echoed as the user's own message. Its answers are then
                // requested with the numeric id turned into a string.
                TUIMessageBean info = ChatMessageBuilder.buildTextMessage(timServiceQuestionEntity.getQuestion());
                info.setLocalAndSelf(true);
                sendMessage(info, false);

                ((TIMServiceViewModel) mViewModel).getServiceAnswer(timServiceQuestionEntity.getId() + "", "");
            }
        });

        // This event does the same as tapping the customer-service link.
        LiveEventBus.get("tim_service_customer", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ((TIMServiceViewModel) mViewModel).getCustomerService();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        HandlerComponent handlerComponent = new HandlerComponent();
        handlerComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void handleMessageListener(Message message) {
                // The greeting string is shown as an incoming message, and then the question types
                // are requested. That result reaches the question-type observer as the first card.
                TUIMessageBean info = ChatMessageBuilder.buildTextMessage(getString(R.string.app_im_service_word));
                info.setLocalAndSelf(false);
                sendMessage(info, false);

                ((TIMServiceViewModel) mViewModel).getServiceQuestionType();
            }

            @Override
            public void onStart() {

            }
        });
        // The greeting and first request wait 1000 ms after data setup; the component is then also
        // registered with the fragment's lifecycle.
        handlerComponent.startDelay(1000);
        getLifecycle().addObserver(handlerComponent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // mChatLayout is null here when the go-to-agent observer has already exited the chat.
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
        TIMServiceHelper.getInstance().unBindChatId();
    }

    /**
     * The message goes to the presenter's addMessageInfo and the list scrolls to the end. Both the
     * presenter and mChatLayout must already be set by initView.
     */
    public void sendMessage(TUIMessageBean info, boolean resend) {
        mC2CChatPresenter.addMessageInfo(info);
        mChatLayout.getMessageLayout().scrollToEnd();
    }

    /**
     * The content layout must hold every id that TIMServiceFragment_ViewBinding looks up as
     * required.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_service_chat_fragment;
    }

    @Override
    protected int getTitleId() {
        // The title layout must provide the view behind mTitle that initArguments writes the chat
        // name into.
        return R.layout.tim_servive_titile_layout;
    }
}
