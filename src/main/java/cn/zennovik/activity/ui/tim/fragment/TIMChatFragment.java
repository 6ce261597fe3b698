/*
 * Opens a one-to-one chat with the person, system or service account described by a TIMChatInfo,
 * and lets the user send text, pictures, job cards, resume and weiChat requests, locations and
 * quick or auto-reply messages. Every send goes through sendMessage, which hands the message to
 * the C2CChatPresenter and shows its error text above the list. Several controls are shown only in
 * person chats, meaning neither isSystem nor isCustomService. The panel area holds the emoji,
 * more, voice and quick-message panels; togglePanel shows one at a time and closePanels hides the
 * area and the keyboard. initArguments binds the chat id to TIMServiceHelper and onDestroy unbinds
 * it.
 */
package cn.zennovik.activity.ui.tim.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.activity.IMAutoReplyMessageActivity;
import cn.zennovik.activity.ui.im.activity.IMEntAutoResponseActivity;
import cn.zennovik.activity.ui.im.activity.IMQuickMessageListActivity;
import cn.zennovik.activity.ui.im.adapter.IMQuickMessageDialogItemAdapter;
import cn.zennovik.activity.ui.im.bean.IMChatAutoReplyMessage;
import cn.zennovik.activity.ui.im.bean.IMGlideEngine;
import cn.zennovik.activity.ui.im.dao.IMQuickMessageEntity;
import cn.zennovik.activity.ui.job.activity.AddressListActivity;
import cn.zennovik.activity.ui.tim.TIMApi;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.zennovik.activity.ui.tim.TIMConfig;
import cn.zennovik.activity.ui.tim.activity.TIMSelectJobActivity;
import cn.zennovik.activity.ui.tim.activity.TIMSettingActivity;
import cn.zennovik.activity.ui.tim.data.TIMLocation;
import cn.zennovik.activity.ui.tim.data.TIMSendJobMsg;
import cn.zennovik.activity.ui.tim.data.TIMWeiChatMsg;
import cn.zennovik.activity.ui.tim.helper.TIMMessageBuildHelper;
import cn.zennovik.activity.ui.tim.service.TIMServiceHelper;
import cn.zennovik.activity.ui.tim.viewmodel.TIMViewModel;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.RoundConstraintLayout;
import cn.stzp.framework.widget.airpanel.AirPanel;
import cn.stzp.framework.widget.emoji.EmojiView;
import cn.stzp.framework.widget.emoji.EmoticonsEditText;
import cn.stzp.framework.widget.gson.GsonConvert;
import cn.stzp.framework.widget.record.LineWaveVoiceView;
import cn.stzp.framework.widget.record.VoiceInputPanelView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.flyco.roundview.RoundTextView;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The person-to-person chat (TIMChatActivity). The chat info comes as Gson JSON under
 * TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO. Messages are shown by the kit's ChatView (its own title
 * and input are hidden); this page has its own input row, action row and the panels (emoji, more,
 * voice, quick messages) inside the AirPanel boss. Views are bound by TIMChatFragment_ViewBinding.
 */
public class TIMChatFragment extends BaseViewModelFragment<TIMViewModel> {

    /**
     * Request codes of the job picker and the address list; onActivityResult tells the two results
     * apart by them.
     */
    private static final int REQUEST_SEND_JOB = 0x101;
    private static final int REQUEST_SEND_LOCATION = 0x102;

    /** TIMMsgType number of TIMWeiChatMsg (TUIChatService's table). */
    private static final int MSG_TYPE_WEICHAT = 1005;

    LinearLayout mLLActionSendVoice;
    ImageView mLLActionSendEmoji;
    ImageView mLLActionMore;
    LinearLayout mLLActionCamera;
    LinearLayout mLLActionSendPic;
    TextView mLLActionSendText;
    FrameLayout mLLActionSendJob;
    FrameLayout mLLActionRequestResume;
    TextView mTvActionRequestResume;
    FrameLayout mLLActionRequestWeichatNumber;
    TextView mTvActionRequestWeichatNumber;
    LinearLayout mLLActionSendTelephone;
    LinearLayout mLLActionSendLocation;
    LinearLayout mLLActionAutoResponse;
    LinearLayout mLLTopActionWrapper;
    AirPanel.Boss mPanelBoss;
    EmojiView mIMChatEmojiPanel;
    ConstraintLayout mIMChatMorePanel;
    ConstraintLayout mIMChatVoicePanel;
    VoiceInputPanelView mVoiceInputPanelView;
    LineWaveVoiceView mLineWaveVoiceView;
    EmoticonsEditText mEmoticonsEditText;
    ChatView mChatLayout;
    LinearLayout mLLIMErrorMsgTipWrapper;
    TextView mTvImErrorMsgTip;
    LinearLayout mLLTIMContent;
    LinearLayout mLLTIMInput;
    LinearLayout mIMChatQuickMsgPanel;
    RecyclerView mRvQuickMsg;
    FrameLayout mLLActionQuickMessage;
    ImageView mIvSwitchPanel;
    FrameLayout mLLActionAddQuickMsg;
    FrameLayout mLLActionModifyQucikMsg;
    RoundTextView mLLActionSend;
    RoundConstraintLayout mLLSencondSendAutoReply;
    TextView mTvAutoReplyMessageContent;
    ImageView ivClose;
    LinearLayout mLLQuickCommunicate;
    RoundTextView mLLActionOkComnunicate;
    RoundTextView mLLActionRefuseComnunicate;
    RoundTextView mLLActionRequestResume2;
    RoundTextView mLLActionSendLocation2;
    LinearLayout mLLContentTip;
    ImageView mLLActionCloseMessageTip;
    LinearLayout mLLActionIMAutoReplyMessage;
    ConstraintLayout mLlWeixinTip;
    ImageView mIvWeixinCLose;
    ConstraintLayout mLLAppNotificationTip;
    ImageView mLLActionCloseTip;

    /**
     * Never null after initArguments, which puts an empty TIMChatInfo in its place, so later code
     * reads its getters without checks.
     */
    private TIMChatInfo mTIMChatInfo;
    /**
     * Made in initView and used for every send and for the loaded message list; the lifecycle
     * callbacks check it for null because they may run before initView.
     */
    private C2CChatPresenter mC2CChatPresenter;
    private MessageRecyclerView mMessageLayout;
    private IMQuickMessageDialogItemAdapter mQuickMessageAdapter;
    /** The auto-reply text offered in the "send again" bar. */
    private String mAutoReplyContent;

    /**
     * The bundle must carry the chat info JSON under TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO for
     * initArguments to read.
     */
    public static TIMChatFragment newInstance(Bundle arguments) {
        TIMChatFragment fragment = new TIMChatFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        return AppTurnBackHelper.BackPress.CLOSE;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    /**
     * The click lambda reads mTIMChatInfo when tapped, not when the title bar is built, so it gets
     * the chat info set by initArguments.
     */
    @Override
    protected void initTitleBar(View titleView) {
        super.initTitleBar(titleView);
        if (mRightTitle != null) {
            mRightTitle.setVisibility(View.VISIBLE);
            mRightTitle.setText("设置");
            mRightTitle.setOnClickListener(v -> TIMSettingActivity.show(getActivity(), mTIMChatInfo));
        }
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // A missing or unparsable JSON string leaves null here, and the fallback below takes over.
        mTIMChatInfo = GsonConvert.fromJson(arguments.getString(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO), TIMChatInfo.class);
        if (mTIMChatInfo == null) {
            mTIMChatInfo = new TIMChatInfo();
        }
        if (mTitle != null) {
            mTitle.setText(mTIMChatInfo.getChatName());
        }
        // Notifications of this peer are not raised while its chat is open.
        TIMServiceHelper.getInstance().bindChatId(mTIMChatInfo.getId());
    }

    /**
     * Order matters: the presenter is attached to the ChatView and given the chat info and
     * listeners before the view receives the info, and onChatOpened runs last because it reads the
     * presenter's loaded messages and sends through it.
     */
    @Override
    protected void initView() {
        super.initView();
        // initDefault comes first so the kit's title bar, input layout and message layout exist
        // before they are hidden or styled.
        mChatLayout.initDefault();
        mChatLayout.getTitleBar().setVisibility(View.GONE);
        mChatLayout.getInputLayout().setVisibility(View.GONE);
        mC2CChatPresenter = new C2CChatPresenter();
        mChatLayout.setPresenter(mC2CChatPresenter);
        mMessageLayout = mChatLayout.getMessageLayout();
        mMessageLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_list_bg));
        mMessageLayout.setRightBubble(ContextCompat.getDrawable(getContext(), R.drawable.ic_im_chat_pic_send_user_blue));
        mMessageLayout.setLeftBubble(ContextCompat.getDrawable(getContext(), R.drawable.ic_im_chat_pic_receiver_user));
        mMessageLayout.setRightChatContentFontColor(ContextCompat.getColor(getContext(), R.color.app_color_white));
        mMessageLayout.setLeftChatContentFontColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        mMessageLayout.setAvatarRadius(40);
        // Tapping empty space in the list closes the panel area and the keyboard.
        mMessageLayout.setEmptySpaceClickListener(() -> closePanels());

        mC2CChatPresenter.setChatInfo(mTIMChatInfo);
        mC2CChatPresenter.initListener();
        mChatLayout.setChatInfo(mTIMChatInfo);

        initInput();
        initActions();
        initTips();
        initQuickMessages();
        onChatOpened();
    }

    private void initInput() {
        mIMChatEmojiPanel.setEditText(mEmoticonsEditText);
        mEmoticonsEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so text made only of spaces counts as empty and keeps the send button
                // hidden.
                boolean empty = AppTextHelper.isEmpty(s.toString().trim());
                // With text the send button takes the place of the "more" button.
                mLLActionSend.setVisibility(empty ? View.GONE : View.VISIBLE);
                // The more button only comes back for person chats; system and service chats never
                // show it.
                mLLActionMore.setVisibility(empty && !mTIMChatInfo.isSystem() && !mTIMChatInfo.isCustomService() ? View.VISIBLE : View.GONE);
            }
        });
        mEmoticonsEditText.setOnClickListener(v -> closePanels());

        // The row's send button and the send text beside the emoji panel do the same thing.
        View.OnClickListener send = v -> sendInputText();
        mLLActionSend.setOnClickListener(send);
        mLLActionSendText.setOnClickListener(send);

        // Setup gets the callback that hides the keyboard, so opening a panel can move the
        // keyboard away.
        mPanelBoss.setup(() -> AppSystemHelper.hideSoftKeyboard(getContext(), mEmoticonsEditText));
        mPanelBoss.setOnStateChangedListener(new AirPanel.OnStateChangedListener() {
            @Override
            public void onPanelStateChanged(boolean open) {
                // Whenever a panel or the keyboard comes up, the list jumps to the newest message
                // so it is not covered.
                if (open) {
                    mMessageLayout.scrollToEnd();
                }
            }

            @Override
            public void onSoftKeyboardStateChanged(boolean visible) {
                if (visible) {
                    mMessageLayout.scrollToEnd();
                }
            }
        });

        mLLActionSendEmoji.setOnClickListener(v -> togglePanel(mIMChatEmojiPanel));
        mLLActionMore.setOnClickListener(v -> togglePanel(mIMChatMorePanel));
        mIvSwitchPanel.setOnClickListener(v -> togglePanel(mIMChatVoicePanel));
        mLLActionQuickMessage.setOnClickListener(v -> togglePanel(mIMChatQuickMsgPanel));

        // Pictures from the album (up to 9) or the camera go out as picture messages.
        mLLActionSendPic.setOnClickListener(v -> EasyPhotos.createAlbum(this, false, false, IMGlideEngine.getInstance())
                .setFileProviderAuthority(AppConfig.APP_FILE_PROVIDER).setCount(9)
                .setPuzzleMenu(false).setCleanMenu(false).start(mSendPictures));
        mLLActionCamera.setOnClickListener(v -> EasyPhotos.createCamera(getActivity(), false)
                .setFileProviderAuthority(AppConfig.APP_FILE_PROVIDER).start(mSendPictures));
        // Voice messages are not offered: the IM stand-in carries no sound messages.
        mIvSwitchPanel.setVisibility(View.GONE);
    }

    /**
     * Each chosen photo becomes its own picture message, so three photos send three messages; a
     * file path is preferred and turned into a file Uri, otherwise the photo's content Uri is
     * used. Cancelling sends nothing.
     */
    private final SelectCallback mSendPictures = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
            for (Photo photo : photos) {
                sendMessage(ChatMessageBuilder.buildImageMessage(photo.path != null ? android.net.Uri.fromFile(new java.io.File(photo.path)) : photo.uri));
            }
            closePanels();
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * person is true only when the chat is neither a system nor a service chat; it decides the top
     * action row and the more button.
     */
    private void initActions() {
        boolean person = !mTIMChatInfo.isSystem() && !mTIMChatInfo.isCustomService();
        // Job, resume and WeChat actions only make sense with a candidate.
        mLLTopActionWrapper.setVisibility(person ? View.VISIBLE : View.GONE);
        mLLActionMore.setVisibility(person ? View.VISIBLE : View.GONE);

        // The chosen job comes back in onActivityResult under REQUEST_SEND_JOB.
        mLLActionSendJob.setOnClickListener(v -> TIMSelectJobActivity.show(this, REQUEST_SEND_JOB, mTIMChatInfo));
        View.OnClickListener requestResume = v -> requestResume();
        mLLActionRequestResume.setOnClickListener(requestResume);
        mLLActionRequestResume2.setOnClickListener(requestResume);
        mLLActionRequestWeichatNumber.setOnClickListener(v -> requestWeiChat());
        // The chosen place comes back in onActivityResult under REQUEST_SEND_LOCATION.
        View.OnClickListener location = v -> AddressListActivity.show(this, REQUEST_SEND_LOCATION);
        mLLActionSendLocation.setOnClickListener(location);
        mLLActionSendLocation2.setOnClickListener(location);
        mLLActionSendTelephone.setOnClickListener(v -> {
            // Asks the candidate for a phone number to call.
            TUIMessageBean info = ChatMessageBuilder.buildTextMessage("方便的话，请留下您的联系电话，我们电话沟通。");
            sendMessage(info);
        });
        mLLActionAutoResponse.setOnClickListener(v -> IMEntAutoResponseActivity.show(getContext()));
        mLLActionIMAutoReplyMessage.setOnClickListener(v -> IMAutoReplyMessageActivity.show(getContext()));

        // A chat opened from a resume offers the quick answers once.
        mLLQuickCommunicate.setVisibility(person && mTIMChatInfo.getIMChatResume() != null ? View.VISIBLE : View.GONE);
        // Either answer hides the quick bar first, so only one of the two replies can be sent.
        mLLActionOkComnunicate.setOnClickListener(v -> {
            mLLQuickCommunicate.setVisibility(View.GONE);
            sendMessage(TIMMessageBuildHelper.buildCommunicateResumeMessage(mTIMChatInfo.getIMChatResume()));
        });
        mLLActionRefuseComnunicate.setOnClickListener(v -> {
            mLLQuickCommunicate.setVisibility(View.GONE);
            sendMessage(ChatMessageBuilder.buildTextMessage("感谢您的关注，您的情况与职位暂不匹配。"));
        });
    }

    /**
     * The content tip shows in every chat except system chats and can be closed by hand.
     */
    private void initTips() {
        mLLContentTip.setVisibility(mTIMChatInfo.isSystem() ? View.GONE : View.VISIBLE);
        mLLActionCloseMessageTip.setOnClickListener(v -> mLLContentTip.setVisibility(View.GONE));
        mIvWeixinCLose.setOnClickListener(v -> mLlWeixinTip.setVisibility(View.GONE));
        // The notification tip is shown only when app notifications are turned off at the time the
        // page is built.
        mLLAppNotificationTip.setVisibility(
                androidx.core.app.NotificationManagerCompat.from(getContext()).areNotificationsEnabled() ? View.GONE : View.VISIBLE);
        mLLActionCloseTip.setOnClickListener(v -> mLLAppNotificationTip.setVisibility(View.GONE));
        ivClose.setOnClickListener(v -> mLLSencondSendAutoReply.setVisibility(View.GONE));
        // The bar is hidden after a tap whether or not there was text to send, so the auto reply
        // goes out at most once from it.
        mLLSencondSendAutoReply.setOnClickListener(v -> {
            if (!AppTextHelper.isEmpty(mAutoReplyContent)) {
                sendMessage(TIMMessageBuildHelper.buildAutoReplyMessage(mAutoReplyContent));
            }
            mLLSencondSendAutoReply.setVisibility(View.GONE);
        });
    }

    /**
     * The adapter starts empty; the quick-message live data observed in initLifeCycles fills it.
     */
    private void initQuickMessages() {
        mQuickMessageAdapter = new IMQuickMessageDialogItemAdapter(new ArrayList<>());
        mRvQuickMsg.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvQuickMsg.setAdapter(mQuickMessageAdapter);
        mQuickMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Empty quick messages are ignored and leave the panel open; a sent one closes the
                // panels.
                IMQuickMessageEntity entity = mQuickMessageAdapter.getItem(position);
                if (entity != null && !AppTextHelper.isEmpty(entity.getQuickMessage())) {
                    sendMessage(ChatMessageBuilder.buildTextMessage(entity.getQuickMessage()));
                    closePanels();
                }
            }
        });
        View.OnClickListener manage = v -> IMQuickMessageListActivity.show(getContext());
        mLLActionAddQuickMsg.setOnClickListener(manage);
        mLLActionModifyQucikMsg.setOnClickListener(manage);
    }

    /** What the opener asked for: a draft, a resume card and a text for a new chat, a message to show. */
    private void onChatOpened() {
        // A draft is put in the input with the cursor at its end; it is not sent.
        if (!AppTextHelper.isEmpty(mTIMChatInfo.getEditText())) {
            mEmoticonsEditText.setText(mTIMChatInfo.getEditText());
            mEmoticonsEditText.setSelection(mEmoticonsEditText.getText().length());
        }
        // newChat is true when the presenter holds no loaded messages at this moment, whether the
        // list is null or empty.
        List<TUIMessageBean> loaded = mC2CChatPresenter.getLoadedMessageInfoList();
        boolean newChat = loaded == null || loaded.isEmpty();
        // In a new chat the resume card is sent right away, and the quick bar is hidden since its
        // accept answer would send the same card.
        if (newChat && mTIMChatInfo.getIMChatResume() != null) {
            sendMessage(TIMMessageBuildHelper.buildCommunicateResumeMessage(mTIMChatInfo.getIMChatResume()));
            mLLQuickCommunicate.setVisibility(View.GONE);
        }
        // A text passed by the opener is sent on every open that carries it, new chat or not.
        if (!AppTextHelper.isEmpty(mTIMChatInfo.getIMText())) {
            sendMessage(ChatMessageBuilder.buildTextMessage(mTIMChatInfo.getIMText()));
        }
        // Scrolls to the first loaded message whose id matches the given message; a null id
        // matches nothing and no match leaves the list where it was.
        if (mTIMChatInfo.getTextMessageBean() != null && loaded != null) {
            String id = mTIMChatInfo.getTextMessageBean().getId();
            for (int i = 0; i < loaded.size(); i++) {
                if (id != null && id.equals(loaded.get(i).getId())) {
                    mMessageLayout.scrollToPosition(i);
                    break;
                }
            }
        }
    }

    /**
     * Both observers follow the fragment's lifecycle, so updates arriving after it is destroyed
     * are dropped.
     */
    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getIMQuickeMessagesLiveData().observe(this, new Observer<ArrayList<IMQuickMessageEntity>>() {
            @Override
            public void onChanged(ArrayList<IMQuickMessageEntity> entities) {
                mQuickMessageAdapter.setNewData(entities);
            }
        });
        mViewModel.getAutoReplyMessagesLiveData().observe(this, new Observer<IMChatAutoReplyMessage>() {
            @Override
            public void onChanged(IMChatAutoReplyMessage message) {
                // The bar shows only when an opened auto reply has a selected text and the chat is
                // not a system chat.
                mAutoReplyContent = selectedAutoReply(message);
                boolean show = !AppTextHelper.isEmpty(mAutoReplyContent) && !mTIMChatInfo.isSystem();
                mTvAutoReplyMessageContent.setText(mAutoReplyContent);
                mLLSencondSendAutoReply.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * The auto-reply info is only fetched for person chats, so the auto-reply bar stays hidden in
     * system and service chats.
     */
    @Override
    protected void initData() {
        super.initData();
        mViewModel.bindQuickMessages();
        mViewModel.getQuickMessages();
        if (!mTIMChatInfo.isSystem() && !mTIMChatInfo.isCustomService()) {
            mViewModel.getAutoReplyMessageInfo();
        }
    }

    /** The chosen greeting of an opened auto reply, or null. */
    private static String selectedAutoReply(IMChatAutoReplyMessage message) {
        // A closed auto reply or one with no selected key gives no text.
        if (message == null || !message.isIsOpen() || message.getSelectKey() == null) {
            return null;
        }
        // Custom items are searched before new items, so if both lists hold the selected key the
        // custom text wins; e.g. key "b" with custom [a] and new [b] returns b's content.
        List<IMChatAutoReplyMessage.ItemsBean> all = new ArrayList<>();
        if (message.getCusomItems() != null) all.addAll(message.getCusomItems());
        if (message.getNewItems() != null) all.addAll(message.getNewItems());
        for (IMChatAutoReplyMessage.ItemsBean item : all) {
            if (message.getSelectKey().equals(item.getId())) {
                return item.getContent();
            }
        }
        return null;
    }

    /**
     * Blank input is not sent; otherwise the text goes out untrimmed and the field is cleared,
     * which through the text watcher hides the send button again.
     */
    private void sendInputText() {
        String content = mEmoticonsEditText.getText().toString();
        if (AppTextHelper.isEmpty(content.trim())) {
            return;
        }
        sendMessage(ChatMessageBuilder.buildTextMessage(content));
        mEmoticonsEditText.setText("");
    }

    /**
     * The request is sent once per page: the button is relabelled and disabled, and the quick bar
     * is hidden since the resume question replaces it.
     */
    private void requestResume() {
        sendMessage(ChatMessageBuilder.buildTextMessage("您好，方便发一份您的简历给我吗？"));
        mTvActionRequestResume.setText("已求简历");
        mLLActionRequestResume.setEnabled(false);
        mLLQuickCommunicate.setVisibility(View.GONE);
    }

    /** Offers the own WeChat number; the candidate agrees or refuses on the card (TIMWeiChatMsgViewHolder). */
    private void requestWeiChat() {
        // The own weiChat value is fetched first; when it is empty a toast asks to set it and
        // nothing is sent.
        TIMApi.getWeiChat(new TIMApi.TIMWeiChatRunnable() {
            @Override
            public void run(String weiChat) {
                if (AppTextHelper.isEmpty(weiChat)) {
                    AppToastHelper.error("请先设置您的微信号");
                    return;
                }
                // The card has action 1 and a fresh random requestId for each request.
                TIMWeiChatMsg msg = new TIMWeiChatMsg();
                msg.setAction(1);
                msg.setWx(weiChat);
                msg.setRequestId(UUID.randomUUID().toString());
                // The card's JSON is nested as the data string of a TIMMsgType with type
                // MSG_TYPE_WEICHAT, and that JSON is the custom message payload; the card's
                // display string goes along as its description.
                TIMMsgType type = new TIMMsgType();
                type.setMessageType(MSG_TYPE_WEICHAT);
                type.setData(GsonConvert.toJson(msg));
                sendMessage(ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(type), msg.onGetDisplayString(), null));
                // Like the resume request, the button is relabelled and disabled after one use,
                // and the weiChat tip appears.
                mTvActionRequestWeichatNumber.setText("已换微信");
                mLLActionRequestWeichatNumber.setEnabled(false);
                mLlWeixinTip.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Sends and shows a message; a send error (e.g. IM not logged in) is shown above the list. */
    private void sendMessage(TUIMessageBean info) {
        // Does nothing when the chat view is gone or a builder gave no message.
        if (mChatLayout == null || info == null) {
            return;
        }
        // A previous send error is hidden before each new send, so the tip only ever shows the
        // latest failure.
        mLLIMErrorMsgTipWrapper.setVisibility(View.GONE);
        mC2CChatPresenter.sendMessage(info, false, new com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
                // The callbacks check the views again as they run after the send call returns.
                if (mMessageLayout != null) {
                    mMessageLayout.scrollToEnd();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (mTvImErrorMsgTip != null) {
                    // Falls back to a fixed text when the kit gives no error message.
                    mTvImErrorMsgTip.setText(AppTextHelper.isEmpty(errMsg) ? "消息发送失败" : errMsg);
                    mLLIMErrorMsgTipWrapper.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /** Shows {@code panel} alone in the panel area, or closes the area when it is already shown. */
    private void togglePanel(View panel) {
        // The panel's parent is the panel area shared by all four panels, the same area
        // closePanels hides.
        View area = (View) panel.getParent();
        // Read before everything is hidden: tapping the button of the panel already shown closes
        // the area, tapping another button swaps panels.
        boolean showing = area.getVisibility() == View.VISIBLE && panel.getVisibility() == View.VISIBLE;
        mIMChatEmojiPanel.setVisibility(View.GONE);
        // The send text only belongs to the emoji panel and is shown again below when that panel
        // opens.
        mLLActionSendText.setVisibility(View.GONE);
        mIMChatMorePanel.setVisibility(View.GONE);
        mIMChatVoicePanel.setVisibility(View.GONE);
        mIMChatQuickMsgPanel.setVisibility(View.GONE);
        if (showing) {
            area.setVisibility(View.GONE);
            return;
        }
        panel.setVisibility(View.VISIBLE);
        if (panel == mIMChatEmojiPanel) {
            mLLActionSendText.setVisibility(View.VISIBLE);
        }
        area.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the whole panel area and the keyboard; the panel shown inside stays set, so the area
     * reopens through togglePanel only.
     */
    private void closePanels() {
        ((View) mIMChatEmojiPanel.getParent()).setVisibility(View.GONE);
        AppSystemHelper.hideSoftKeyboard(getContext(), mEmoticonsEditText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results return early, which also leaves the panels as they were.
        if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        if (requestCode == REQUEST_SEND_JOB) {
            TIMSendJobMsg job = (TIMSendJobMsg) data.getExtras().getSerializable(TIMConfig.ARGUMENT_CLASS_IMCHAT_SENDJOB);
            if (job != null) {
                sendMessage(TIMMessageBuildHelper.buildSendJobMessage(job));
            }
        } else if (requestCode == REQUEST_SEND_LOCATION) {
            TIMLocation location = (TIMLocation) data.getExtras().getSerializable(AddressListActivity.ARGUMENT_CLASS_TIMLOCATION);
            if (location != null) {
                sendMessage(TIMMessageBuildHelper.buildSendLocationMessage(location));
            }
        }
        // Reached after any accepted result, sent or not, so the panel area closes on return.
        closePanels();
    }

    /**
     * Tells the presenter the chat is on screen while resumed; onPause clears it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mC2CChatPresenter != null) {
            mC2CChatPresenter.setChatFragmentShow(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mC2CChatPresenter != null) {
            mC2CChatPresenter.setChatFragmentShow(false);
        }
    }

    /**
     * Leaves the kit's chat and undoes the chat id binding made in initArguments.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
        TIMServiceHelper.getInstance().unBindChatId();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_chat_fragment;
    }
}
