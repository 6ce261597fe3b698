/*
 * Runs the anchor side of an enterprise live room: it logs in to the MLVB live room, previews and
 * publishes the camera into mMainVideoView, and shows chat, heat and audience controls over it.
 * Room events arrive through the listener set in initData. They drive three flags,
 * mIsPrepareLinkMic, mIsBeingLinkMic and mIsBeingPK, which decide whether new link-mic or PK
 * requests are refused and which layout the main video uses. Link mic and PK both shrink the main
 * video and play the remote stream in mPkVideoView, and each start or end is announced with a
 * numeric custom message. A lifecycle-bound HandlerComponent drives the 5-second heat refresh and
 * the 10-second auto-dismiss of incoming request dialogs.
 */
package cn.zennovik.activity.ui.live2.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import butterknife.BindView;

import cn.zennovik.activity.App;
import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.liveevent.LiveEventConfig;
import cn.zennovik.activity.ui.live.activity.TIMLiveAnchorRoomActivity;
import cn.zennovik.activity.ui.live.data.LiveLinkMicEvent2;
import cn.zennovik.activity.ui.live.data.LiveLinkMicExtraData2;
import cn.zennovik.activity.ui.live.data.TIMLiveRoomDetail;
import cn.zennovik.activity.ui.live2.viewmodel.TIMLiveEntViewModel;
import cn.zennovik.activity.ui.tim.adapter.TIMLiveRoomChatAdapter;
import cn.zennovik.activity.ui.tim.data.AppRoomInfo;
import cn.zennovik.activity.ui.tim.data.TIMLiveRoomChatMsg;
import cn.zennovik.activity.ui.tim.helper.TIMLVBLiveRoomListenerImpl;
import cn.zennovik.activity.ui.tim.view.TIMLiveAnchorConfirmPKDialog;
import cn.zennovik.activity.ui.tim.view.TIMLiveAnchorLinkWaitDialog;
import cn.zennovik.activity.ui.tim.view.TIMLiveAnchorWaitPKDialog;
import cn.zennovik.activity.ui.tim.view.TIMLiveLinkMicDialog2;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.component.HandlerComponent;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.MultiplePageView;
import cn.stzp.framework.widget.airpanel.AirPanel;
import cn.stzp.framework.widget.airpanel.AirPanelLinearLayout;
import cn.stzp.framework.widget.airpanel.AirPanelRelativeLayout;
import cn.stzp.framework.widget.gson.GsonConvert;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.lvb.AnchorInfo;
import com.tencent.qcloud.lvb.IMLVBLiveRoomListener;
import com.tencent.qcloud.lvb.LoginInfo;
import com.tencent.qcloud.lvb.MLVBLiveRoomImpl;
import com.tencent.qcloud.lvb.TIMLiveRoomParams;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Built by newInstance with a Bundle that must carry TIMLiveRoomParams under
 * ARGUMENT_CLASS_TIM_LIVEROOM_PARAMS, because the click handlers, initData and getContentData all
 * read mTIMLiveRoomParams.
 */
public class TIMLiveEntAnchorFragment extends BaseDetailFragment<TIMLiveEntViewModel> {

    @BindView(R.id.root)
    ConstraintLayout mRoot;                //root
    @BindView(R.id.ll_main_video_view_wrapper)
    FrameLayout mMainVideoViewWrapper;     //video holder
    @BindView(R.id.ll_main_video_view)
    TXCloudVideoView mMainVideoView;       //video
    @BindView(R.id.ll_pk_video_view_wrapper)
    FrameLayout mPkVideoViewWrapper;       //pk video-holder
    @BindView(R.id.ll_pk_video_view)
    TXCloudVideoView mPkVideoView;         //pk video

    @BindView(R.id.ll_action_close)
    ImageView mLLActionClose;  //close
    @BindView(R.id.ll_action_more)
    TextView mLLActionMore;  //more
    @BindView(R.id.ll_action_more_close)
    ImageView mLLActionMoreClose;  //more-close
    @BindView(R.id.ivMoreSwitchCamera)
    ImageView mLLActionMoreSwitchCamera;  //more-switchcamera
    @BindView(R.id.ivMoreMute)
    ImageView mLLActionMoreMute;  //more-mute
    @BindView(R.id.ll_action_audience_list)
    TextView mLlActionAudience; //audience
    @BindView(R.id.ll_action_job)
    TextView mLlActionJob; //products
    @BindView(R.id.ll_action_linkmic_wrapper)
    FrameLayout mLLActionStopLinkMic; //linkmic-stop
    @BindView(R.id.iv_link_bridge)
    ImageView mIvLinkBridge;       //pk-bridge

    @BindView(R.id.ll_live_room_input)
    RoundTextView mLLLiveRoomInput;  //sendmsg-float-btn
    @BindView(R.id.tim_live_room_count)
    TextView mTIMLiveRoomcount;
    @BindView(R.id.tim_live_room_name)
    TextView mTIMLiveRoomName;
    @BindView(R.id.tim_live_room_cover)
    ImageView mTIMLiveRoomCover;

    @BindView(R.id.ll_controller_plan)
    ConstraintLayout mLLControllerPlan;                 //controller-plan
    @BindView(R.id.ll_action_send_message_wrappper)
    ConstraintLayout mLLActionSendMessageWrapper;       //real-input-wrapper
    @BindView(R.id.ll_action_send_message)
    ImageView mLLActionSendMessage;                     //real-input-send
    @BindView(R.id.edit_send_message)
    EditText mEditSendMessage;                          //real-input-editview
    @BindView(R.id.rv_live_room)
    RecyclerView mRvLiveRoomChat;                       //recyclerview

    @BindView(R.id.multiplepageview)
    MultiplePageView mMultiplePageView;                 //initial-multiple-view

    @BindView(R.id.airPanelParentLayout)
    AirPanelLinearLayout mAirPanelParentLayout;         // --> airpanel top
    @BindView(R.id.airPanelSubLayout)
    AirPanelRelativeLayout mAirPanelSubLayout;          // --> airpanel bottom

    //local data
    TIMLiveRoomDetail mTIMLiveRoomDetailInfo;
    private TIMLiveRoomChatAdapter mTIMLiveRoomChatAdapter;
    private MLVBLiveRoomImpl mLiveRoom;                 //live-video-manager
    private HandlerComponent mHandlerComponent;         //thread-manager
    /**
     * Set when a PK request is sent or received, and replaced with the full info in startPK;
     * stopPK only acts when the given anchor's userID matches it, then clears it.
     */
    private AnchorInfo mPKAnchorInfo;                   //current-pk-anchor-info ==> alive or dead
    private TIMLiveAnchorWaitPKDialog mTIMLiveAnchorWaitPKDialog;
    private TIMLiveAnchorConfirmPKDialog mTIMLiveAnchorConfirmPKDialog;
    private TIMLiveLinkMicDialog2 mLiveLinkMicDialog; //accept-or-reject-linkmic

    public TIMLiveRoomParams mTIMLiveRoomParams;
    /**
     * Height of mRoot measured after the first layout pass; it stays 0 until the post in initView
     * runs, and it is the height restored whenever the main video returns to full screen.
     */
    int mFullHeight = 0;
    /**
     * True from onAnchorEnter to onAnchorExit, while a joined anchor's stream is shown; it blocks
     * new join requests and makes stopPublish and the background observer click the stop button.
     */
    private boolean mIsBeingLinkMic = false;
    /**
     * True while a link-mic request is pending in either direction, either with an incoming dialog
     * open or with the outgoing wait dialog shown; incoming requests are refused meanwhile.
     */
    private boolean mIsPrepareLinkMic = false;
    /**
     * Mirrors the value last passed to muteLocalAudio by the mute button.
     */
    private boolean mIsLocalMute = false;
    /**
     * True from startPK until stopPK; it refuses further PK requests and makes viewer entries and
     * stopPublish send PK-related custom messages.
     */
    private boolean mIsBeingPK = false;
    /**
     * Non-null only between attach and detach; SDK callbacks check it before touching dialogs or
     * toasts.
     */
    Activity mActivity;

    public TIMLiveEntAnchorFragment() {
    }

    /**
     * Only attaches the argument Bundle; the room parameters are read back from it in
     * initArguments.
     */
    public static TIMLiveEntAnchorFragment newInstance(Bundle argument) {
        TIMLiveEntAnchorFragment fragment = new TIMLiveEntAnchorFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        return AppTurnBackHelper.BackPress.CANCEL;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_live_ent_anchor_fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Both attach overloads store the host, so callbacks that arrive after onDetach see null
        // and skip their UI work.
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    protected void initView() {
        super.initView();

        //房间 id 为 "0"：关闭则关闭直播 否则：关闭则提示
        mLLActionClose.setOnClickListener(v -> {
            // In this branch the fragment stops publishing without pausing and finishes at once,
            // without calling the server-side endLive.
            if ("0".equals(mTIMLiveRoomParams.getId())) {
                stopPublish(false);
                getActivity().finish();
            } else {
                AppBaseConfirmDialog dialog = new AppBaseConfirmDialog(getActivity());
                // The first button ends the live. endLive asks the server, stopPublish(false)
                // exits the room, and the activity is finished later by the getEndLiveRoomLiveData
                // observer. The second button leaves with stopPublish(true), a paused exit, and
                // finishes immediately.
                dialog.content("直播未结束，您可暂时离开或结束直播").btnNum(2)
                        .btnText("结束直播", "暂时离开")
                        .setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                mViewModel.endLive(mTIMLiveRoomParams.getId());
                                stopPublish(false);
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                stopPublish(true);
                                getActivity().finish();
                            }
                        });
                dialog.show();
            }
        });

        //list-view
        mTIMLiveRoomChatAdapter = new TIMLiveRoomChatAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setStackFromEnd(true);
        mRvLiveRoomChat.setLayoutManager(linearLayoutManager);
        mRvLiveRoomChat.setAdapter(mTIMLiveRoomChatAdapter);

        //edit-input-action
        mLLLiveRoomInput.setOnClickListener(v -> showRealInput());

        mLLActionSendMessage.setOnClickListener(view -> {
            // Blank input is ignored. The field is cleared right after the send starts, and the
            // message appears in the list only once the SDK reports success.
            String input = mEditSendMessage.getEditableText().toString();
            if (AppTextHelper.isEmpty(input)) {
                return;
            }
            sendLiveRoomTextMsg(input);
            mEditSendMessage.setText("");
        });
        //second-init
        mRoot.post(() -> {
            mFullHeight = mRoot.getHeight();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mMainVideoViewWrapper.getLayoutParams();
            layoutParams.height = mFullHeight;
            mMainVideoViewWrapper.setLayoutParams(layoutParams);
        });

        // Lets the panel ask for the keyboard on mEditSendMessage to close.
        mAirPanelParentLayout.setup(new AirPanel.PanelListener() {
            @Override
            public void requestHideSoftKeyboard() {
                AppSystemHelper.hideSoftKeyboard(getContext(), mEditSendMessage);
            }
        });

        // Any panel or keyboard change scrolls the chat to the last row. A closing keyboard also
        // hides the real input bar through changeChatLayoutSize(false).
        mAirPanelParentLayout.setOnStateChangedListener(new AirPanel.OnStateChangedListener() {
            @Override
            public void onPanelStateChanged(boolean shown) {
                mRvLiveRoomChat.scrollToPosition(mTIMLiveRoomChatAdapter.getItemCount() - 1);
            }

            @Override
            public void onSoftKeyboardStateChanged(boolean shown) {
                if (shown) {
                    changeChatLayoutSize(true);
                } else {
                    changeChatLayoutSize(false);
                }
                mRvLiveRoomChat.scrollToPosition(mTIMLiveRoomChatAdapter.getItemCount() - 1);
            }
        });

        //观众
        mLlActionAudience.setOnClickListener(v -> TIMLiveEntAudienceDialog.showDialog(getChildFragmentManager(), mTIMLiveRoomParams.getId(), mTIMLiveRoomParams.getRoomId()));
        //商品
        mLlActionJob.setOnClickListener(v -> TIMLiveEntAnchorProductsDialog.showDialog(getChildFragmentManager(), mTIMLiveRoomParams.getId()));


        //more: close, flip-camera, mute
        //========================================================
        mLLActionMore.setOnClickListener(v -> {
            // The more button hides itself and fades in the close, camera-flip and mute icons.
            // Each of those three actions below restores the collapsed state with the same fade.
            TransitionManager.beginDelayedTransition(mRoot, new Fade());
            mLLActionMore.setVisibility(View.INVISIBLE);
            mLLActionMoreClose.setVisibility(View.VISIBLE);
            mLLActionMoreSwitchCamera.setVisibility(View.VISIBLE);
            mLLActionMoreMute.setVisibility(View.VISIBLE);
        });
        mLLActionMoreClose.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition(mRoot, new Fade());
            mLLActionMore.setVisibility(View.VISIBLE);
            mLLActionMoreClose.setVisibility(View.GONE);
            mLLActionMoreSwitchCamera.setVisibility(View.GONE);
            mLLActionMoreMute.setVisibility(View.GONE);
        });
        mLLActionMoreSwitchCamera.setOnClickListener(v -> {
            // Switches the camera on the live room, then collapses the menu.
            mLiveRoom.switchCamera();

            TransitionManager.beginDelayedTransition(mRoot, new Fade());
            mLLActionMore.setVisibility(View.VISIBLE);
            mLLActionMoreClose.setVisibility(View.GONE);
            mLLActionMoreSwitchCamera.setVisibility(View.GONE);
            mLLActionMoreMute.setVisibility(View.GONE);
        });
        mLLActionMoreMute.setOnClickListener(v -> {
            // Each tap inverts mIsLocalMute and pushes the new value to the SDK. The icon shows
            // the action the next tap will take; for example, while muted it shows the unmute
            // icon.
            mIsLocalMute = !mIsLocalMute;
            mLiveRoom.muteLocalAudio(mIsLocalMute);
            mLLActionMoreMute.setImageResource(mIsLocalMute ? R.drawable.ic_live_more_unmute : R.drawable.ic_live_more_mute);
            AppToastHelper.success(mIsLocalMute ? "已关闭麦克风" : "已开启麦克风");

            TransitionManager.beginDelayedTransition(mRoot, new Fade());
            mLLActionMore.setVisibility(View.VISIBLE);
            mLLActionMoreClose.setVisibility(View.GONE);
            mLLActionMoreSwitchCamera.setVisibility(View.GONE);
            mLLActionMoreMute.setVisibility(View.GONE);
        });
    }

    @Override
    protected void initArguments(Bundle argument) {
        super.initArguments(argument);
        // Reads the room parameters that every network and SDK call in this fragment uses.
        mTIMLiveRoomParams = (TIMLiveRoomParams) argument.getSerializable(TIMLiveAnchorRoomActivity.ARGUMENT_CLASS_TIM_LIVEROOM_PARAMS);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Messages scheduled with startDelay come back here by their what code. The checks are
        // independent ifs, so a code that is not listed does nothing.
        mHandlerComponent = new HandlerComponent();
        mHandlerComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void handleMessageListener(Message messageFromHandler) {
                if (messageFromHandler != null) {
                    int action = messageFromHandler.what;
                    // Code 4 is the auto-dismiss of the PK confirm dialog, scheduled 10 s after
                    // the dialog is shown.
                    if (messageFromHandler.what == ARGUMENT_ACTION_DISMISS_PKCONFIRM_DIALOG) {
                        //pk accept confirm-dialog
                        if (mTIMLiveAnchorConfirmPKDialog != null) {
                            mTIMLiveAnchorConfirmPKDialog.dismiss();
                        }
                    }
                    // Code 5 is one step of the heat refresh loop. Its result lands in
                    // getTIMLiveHotLiveData, whose observer schedules the next step.
                    if (messageFromHandler.what == ARGUMENT_ACTION_UPDATE_VIEWER_COUNT) {
                        //update heat
                        mViewModel.getTIMLiveHot(mTIMLiveRoomParams.getId());
                    }
                    // Code 6 is the auto-dismiss of the incoming link-mic dialog; the dialog's
                    // dismiss listener then clears mIsPrepareLinkMic.
                    if (messageFromHandler.what == ARGUMENT_ACTION_DISMISS_LINKMICCONFIRM_DIALOG) {
                        //linkmic accept confirm-dialog
                        if (mLiveLinkMicDialog != null) {
                            mLiveLinkMicDialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onStart() {

            }
        });
        // Registering the component on the lifecycle lets it follow the fragment's lifecycle
        // events.
        lifecycle.addObserver(mHandlerComponent);

        //detail-info
        mViewModel.getTIMLiveDetailLiveData().observe(this, new Observer<TIMLiveRoomDetail>() {
            @Override
            public void onChanged(TIMLiveRoomDetail roomDetail) {
                // The detail response fills the header, stores the detail object that later count
                // updates change, and starts the 5-second heat refresh loop.
                mTIMLiveRoomDetailInfo = roomDetail;
                mTIMLiveRoomName.setText(roomDetail.getEntName());
                // The heat label reads "120热度" when viewCount is 120 and collCount is 0, and
                // "120热度 | 2人连麦" when collCount is 2.
                if (roomDetail.getCollCount() == 0) {
                    mTIMLiveRoomcount.setText(String.format("%s热度", roomDetail.getViewCount()));
                } else {
                    mTIMLiveRoomcount.setText(String.format("%s热度 | %s人连麦", roomDetail.getViewCount(), roomDetail.getCollCount()));
                }
                GlideApp.with(getContext()).load(roomDetail.getEntLogo()).into(mTIMLiveRoomCover);
                mHandlerComponent.startDelay(ARGUMENT_ACTION_UPDATE_VIEWER_COUNT, 5000);
            }
        });
        mViewModel.getTIMLiveHotLiveData().observe(this, new Observer<TIMLiveRoomDetail>() {
            @Override
            public void onChanged(TIMLiveRoomDetail liveRoomDetail) {
                // Only the two counts are copied into the stored detail, so mTIMLiveRoomDetailInfo
                // must already have been set by the detail observer. The observer then re-arms the
                // 5000 ms refresh.
                mTIMLiveRoomDetailInfo.setViewCount(liveRoomDetail.getViewCount());
                mTIMLiveRoomDetailInfo.setCollCount(liveRoomDetail.getCollCount());
                if (liveRoomDetail.getCollCount() == 0) {
                    mTIMLiveRoomcount.setText(String.format("%s热度", liveRoomDetail.getViewCount()));
                } else {
                    mTIMLiveRoomcount.setText(String.format("%s热度 | %s人连麦", liveRoomDetail.getViewCount(), liveRoomDetail.getCollCount()));
                }
                mHandlerComponent.startDelay(ARGUMENT_ACTION_UPDATE_VIEWER_COUNT, 5000);
            }
        });

        mViewModel.getEndLiveRoomLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Reached after the end-live request from the close dialog; any emitted value
                // finishes the host activity.
                getActivity().finish();
            }
        });

        //link-mic event
        LiveEventBus.get("live_anchor_link_mic2", LiveLinkMicEvent2.class).observe(this, new Observer<LiveLinkMicEvent2>() {
            @Override
            public void onChanged(LiveLinkMicEvent2 liveLinkMicEvent) {
                // Another screen posts LiveLinkMicEvent2 on this key to make the anchor invite
                // that user to link mic.
                startLinkMic(liveLinkMicEvent.entSn, liveLinkMicEvent.entName);
            }
        });

        //app in background
        LiveEventBus.get(LiveEventConfig.EVENT_BOOLEAN_APP_IS_RUN_IN_BACKGROUND, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // If the app moves to the background during a link mic, clicking the stop button
                // kicks out the joined anchor through the listener bound in onAnchorEnter.
                if (aBoolean && mIsBeingLinkMic) {
                    mLLActionStopLinkMic.performClick();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // The empty page is shown when login or room creation fails, and its tip text carries the
        // SDK error. A tap clears the tip and reruns initData, which sets the listener, logs in
        // and creates the room again.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.tim_live_room_empty_page, null);
        TextView tvLiveRoomTip = inflate.findViewById(R.id.tv_live_room_tip);
        mMultiplePageView.setEmptyView(inflate);
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvLiveRoomTip.setText("");
                initData();
            }
        });
        mMultiplePageView.showContent();

        // The SDK instance is shared: the listener set below replaces any earlier one, and
        // stopPublish sets it back to null.
        mLiveRoom = MLVBLiveRoomImpl.sharedInstance(App.getContext());
        mLiveRoom.setTIMLiveRoomParams(mTIMLiveRoomParams);   //supply base-info
        mLiveRoom.setListener(new TIMLVBLiveRoomListenerImpl() {
            @Override
            public void onAnchorEnter(AnchorInfo anchorInfo) {
                super.onAnchorEnter(anchorInfo);
                // A joined anchor halves the main video and plays the remote stream in
                // mPkVideoView. A play failure kicks that anchor out.
                changeFullScreenVideoViewSizeForAnchor(false);
                mLiveRoom.startRemoteView(anchorInfo, mPkVideoView, new IMLVBLiveRoomListener.PlayCallback() {
                    @Override
                    public void onBegin() {
                        //success
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        //failure , kickout anchor
                        mLiveRoom.kickoutJoinAnchor(anchorInfo.userID);
                    }

                    @Override
                    public void onEvent(int event, Bundle param) {

                    }
                });
                // Marks link mic as active and rebinds the stop button to kick out this anchor.
                // The same button is clicked from code by stopPublish and by the background
                // observer.
                mIsBeingLinkMic = true;
                changeLinkMicBtn(true);
                mLLActionStopLinkMic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLiveRoom.kickoutJoinAnchor(anchorInfo.userID);
                    }
                });

                //【1 --> anchor】start 不能再连麦
                mLiveRoom.sendRoomCustomMsg(String.valueOf(2009), "", null);
            }

            @Override
            public void onAnchorExit(AnchorInfo anchorInfo) {
                // Reverses onAnchorEnter: the video returns to full screen, the remote view stops,
                // the flag is cleared and the stop button is hidden.
                super.onAnchorExit(anchorInfo);
                changeFullScreenVideoViewSizeForAnchor(true);
                mLiveRoom.stopRemoteView(anchorInfo);
                mIsBeingLinkMic = false;
                changeLinkMicBtn(false);

                //【2 --> anchor】end 可以再连麦
                mLiveRoom.sendRoomCustomMsg(String.valueOf(2010), "", null);
            }

            @Override
            public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason, String userName) {
                try {
                    // The work is posted to the UI thread because it shows a dialog, and it is
                    // skipped when the fragment is detached.
                    if (mActivity != null) {
                        mRoot.post(new Runnable() {

                            @Override
                            public void run() {
                                // Only one request is handled at a time: a request that arrives
                                // during an active link mic, or while another dialog is pending,
                                // is refused with a busy message.
                                if (mIsBeingLinkMic || mIsPrepareLinkMic) {
                                    mLiveRoom.responseJoinAnchor(anchorInfo.userID, false, "主播正在处理其他人的连麦请求，请稍后");
                                    return;
                                }
                                mIsPrepareLinkMic = true;
                                // Back and outside touches cannot close the dialog, so it closes
                                // only on accept, on reject, on the requester's cancel or on the
                                // 10 s handler dismiss. Every dismiss clears mIsPrepareLinkMic.
                                mLiveLinkMicDialog = new TIMLiveLinkMicDialog2(getActivity());
                                mLiveLinkMicDialog.setCancelable(false);
                                mLiveLinkMicDialog.setCanceledOnTouchOutside(false);
                                mLiveLinkMicDialog.setAnchorInfo(anchorInfo);
                                mLiveLinkMicDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        mIsPrepareLinkMic = false;
                                    }
                                });
                                mLiveLinkMicDialog.setLinkMicClick(new TIMLiveLinkMicDialog2.LinkMicClick() {
                                    @Override
                                    public void onAccept() {
                                        mLiveLinkMicDialog.dismiss();

                                        //【try to tell server, the anchor is in linkmic】
                                        mViewModel.linkMicSuccess(mTIMLiveRoomParams.getId());

                                        // The server is told about the link mic before the SDK
                                        // acceptance is sent to the requester.
                                        mLiveRoom.responseJoinAnchor(anchorInfo.userID, true, "");
                                    }

                                    @Override
                                    public void onReject() {
                                        mLiveRoom.responseJoinAnchor(anchorInfo.userID, false, "主播拒绝了您的连麦请求");
                                        mLiveLinkMicDialog.dismiss();
                                    }
                                });
                                mLiveLinkMicDialog.show();
                                // Schedules code 6, so an unanswered dialog closes after 10 * 1000
                                // = 10000 ms.
                                mHandlerComponent.startDelay(ARGUMENT_ACTION_DISMISS_LINKMICCONFIRM_DIALOG, 10 * 1000);
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onCancelJoinAnchor(AnchorInfo anchorInfo, String reason, String userName) {
                // The requester withdrew. Dismissing also clears mIsPrepareLinkMic through the
                // dialog's dismiss listener.
                if (mLiveLinkMicDialog != null) {
                    mLiveLinkMicDialog.dismiss();
                }
            }

            @Override
            public void onRequestRoomPK(AnchorInfo anchorInfo) {
                // The requester is stored only when no PK is active, and the reply is posted to the
                // UI thread.
                mRoot.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mIsBeingPK) {
                            // 如果 已经在 PK，拒绝后来的 PK 请求
                            mLiveRoom.responseRoomPK(anchorInfo.userID, false, "请稍后，对方正在处理其他人的连麦请求");
                        } else {
                            // 确认 PK 对话框
                            mPKAnchorInfo = anchorInfo;
                            // Accepting replies yes and starts the PK view at once; refusing
                            // replies no. If the dialog is left untouched, code 4 closes it after
                            // 10 s.
                            mTIMLiveAnchorConfirmPKDialog = new TIMLiveAnchorConfirmPKDialog(getActivity());
                            mTIMLiveAnchorConfirmPKDialog.setCancelable(false);
                            mTIMLiveAnchorConfirmPKDialog.setCanceledOnTouchOutside(false);
                            mTIMLiveAnchorConfirmPKDialog.setPkCallback(new TIMLiveAnchorConfirmPKDialog.OnPKCallback() {
                                @Override
                                public void onAccept(String alert) {
                                    mLiveRoom.responseRoomPK(anchorInfo.userID, true, "");
                                    startPK(anchorInfo);
                                }

                                @Override
                                public void onRefuse(String alert) {
                                    mLiveRoom.responseRoomPK(anchorInfo.userID, false, "对方拒绝了您的连麦请求");
                                }
                            });
                            mTIMLiveAnchorConfirmPKDialog.setAnchorData(anchorInfo);
                            mTIMLiveAnchorConfirmPKDialog.show();
                            mHandlerComponent.startDelay(ARGUMENT_ACTION_DISMISS_PKCONFIRM_DIALOG, 10 * 1000);
                        }

                    }
                });
            }

            @Override
            public void onQuitRoomPK(AnchorInfo anchorInfo) {
                // The remote side quit. With forceQuitRoom false, stopPK clears the SDK's PK
                // anchor field directly instead of calling quitRoomPK.
                stopPK(false, anchorInfo);
            }

            @Override
            public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {
                // Incoming chat text goes straight into the list as a type 2001 row.
                addLiveRoomTextMsg(userID, userName, message);
            }

            @Override
            public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
                // cmd must be a decimal integer string, and codes that are not listed are ignored.
                // 2002 adds an entry row and 2005 handles a leave. 2006, 2007 and 2008 are the
                // codes this fragment itself sends from startPK, stopPK and addLiveRoomEnterMsg.
                switch (Integer.valueOf(cmd)) {
                    case 2002:
                        addLiveRoomEnterMsg(userID, userName, message);

                        // An entry raises the local view count by one without waiting for the next
                        // 5 s refresh, so 120 becomes 121.
                        if (mTIMLiveRoomDetailInfo != null) {
                            mTIMLiveRoomDetailInfo.setViewCount(mTIMLiveRoomDetailInfo.getViewCount() + 1);
                            if (mTIMLiveRoomDetailInfo.getCollCount() == 0) {
                                mTIMLiveRoomcount.setText(String.format("%s热度", mTIMLiveRoomDetailInfo.getViewCount()));
                            } else {
                                mTIMLiveRoomcount.setText(String.format("%s热度 | %s人连麦", mTIMLiveRoomDetailInfo.getViewCount(), mTIMLiveRoomDetailInfo.getCollCount()));
                            }
                        }

                        // Screens listening on "live_enter" and "live_leave" receive the user id.
                        LiveEventBus.get("live_enter").post(userID);
                        break;
                    case 2005:
                        addLivRoomLeaveMsg(userID, userName, message);

                        LiveEventBus.get("live_leave").post(userID);
                        break;
                    case 2006:
                        // 2006 and 2008 switch to the split layout and 2007 switches back to full
                        // screen, but the layout changes only when the room has a play URL; the
                        // bridge icon follows the code in either case.
                        mIvLinkBridge.setVisibility(View.VISIBLE);
                        if (!AppTextHelper.isEmpty(mTIMLiveRoomParams.getPlayUrl())) {
                            changeFullScreenVideoViewSizeForViewer(false);
                        }
                        break;
                    case 2007:
                        mIvLinkBridge.setVisibility(View.GONE);
                        if (!AppTextHelper.isEmpty(mTIMLiveRoomParams.getPlayUrl())) {
                            changeFullScreenVideoViewSizeForViewer(true);
                        }
                        break;
                    case 2008:
                        if (!AppTextHelper.isEmpty(mTIMLiveRoomParams.getPlayUrl())) {
                            changeFullScreenVideoViewSizeForViewer(false);
                        }
                        break;
                }
            }
        });
        // The login identity comes from the account helper. The callbacks run in order: login,
        // then beauty and preview setup, then createRoom.
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.sdkAppID = 0L; // placeholder: IM SDKAppID
        loginInfo.userID = AppAccountHelper.getIMID();
        loginInfo.userSig = AppAccountHelper.getAccountInfo().getUserSig();
        loginInfo.userName = AppAccountHelper.getIMSendUserName();
        loginInfo.userAvatar = AppAccountHelper.getIMSendUserAvatar();
        mLiveRoom.login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onSuccess() {
                // Camera effects and an unmuted mic are set before previewing into mMainVideoView,
                // and the room is then created with the push and accelerate URLs from the
                // parameters.
                mLiveRoom.getBeautyManager().setBeautyLevel(5.0f);
                mLiveRoom.getBeautyManager().setWhitenessLevel(3); // WhitenessLevel
                mLiveRoom.getBeautyManager().setRuddyLevel(2);
                mLiveRoom.getBeautyManager().setBeautyStyle(0);
                mLiveRoom.muteLocalAudio(false);
                mLiveRoom.startLocalPreview(true, mMainVideoView);
                mLiveRoom.createRoom(mTIMLiveRoomParams.getRoomId(), mTIMLiveRoomParams.getRoomName(), mTIMLiveRoomParams.getPushUrl(), mTIMLiveRoomParams.getAccelerateUrl(), new IMLVBLiveRoomListener.CreateRoomCallback() {
                    @Override
                    public void onSuccess(String roomId) {
                        mMultiplePageView.showContent();

                        //【3 --> anchor】when anchor start a live, will send this
                        mLiveRoom.sendRoomCustomMsg(String.valueOf(2011), "", null);
                    }

                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        // Both failure paths show the empty page with the SDK's message, and a tap
                        // there retries through initData.
                        tvLiveRoomTip.setText(errorInfo);
                        mMultiplePageView.showEmpty();
                    }
                });
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                tvLiveRoomTip.setText(errorInfo);
                mMultiplePageView.showEmpty();
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Loads the room detail; its observer fills the header and starts the heat loop.
        mViewModel.getTIMLiveEntDetail(mTIMLiveRoomParams.getId());
    }

    /**
     * 开始连麦流程
     *
     * @param entSn
     * @param entName
     */
    private void startLinkMic(String entSn, String entName) {
        // Set before the wait dialog appears, so incoming requests are refused while this invite
        // is pending. The manual cancel and each callback below clear it.
        mIsPrepareLinkMic = true;

        //连麦弹出窗口
        TIMLiveAnchorLinkWaitDialog timLiveAnchorLinkWaitDialog = new TIMLiveAnchorLinkWaitDialog(getActivity());
        timLiveAnchorLinkWaitDialog.setCancelCall(new TIMLiveAnchorLinkWaitDialog.CancelCall() {
            @Override
            public void onCancel() {
                timLiveAnchorLinkWaitDialog.dismiss();
                // A manual cancel withdraws the invite in the SDK for the same user id.
                mLiveRoom.cancelJoinAnchor(entSn, null);

                mIsPrepareLinkMic = false;
            }
        });
        timLiveAnchorLinkWaitDialog.show();

        // entSn and entName travel as JSON in the request's extra field.
        LiveLinkMicExtraData2 extraData = new LiveLinkMicExtraData2();
        extraData.entSn = entSn;
        extraData.entName = entName;
        mLiveRoom.requestJoinAnchor(entSn/* 连麦的Userid */, ""/* 请求连麦原因*/, GsonConvert.toJson(extraData)/*标记*/, new IMLVBLiveRoomListener.RequestJoinAnchorCallback() {
            @Override
            public void onAccept() {
                // mActivity guards the dialog and toast work once the fragment is detached, and
                // the flag is cleared either way.
                if (mActivity != null) {
                    timLiveAnchorLinkWaitDialog.dismiss();
                }

                mIsPrepareLinkMic = false;
            }

            @Override
            public void onReject(String alert) {
                if (mActivity != null) {
                    AppToastHelper.error(alert);
                    timLiveAnchorLinkWaitDialog.dismiss();
                }

                mIsPrepareLinkMic = false;
            }

            @Override
            public void onTimeOut() {
                if (mActivity != null) {
                    AppToastHelper.error("连麦请求超时，观众没有做出回应");
                    timLiveAnchorLinkWaitDialog.dismiss();
                    // On timeout the invite is also withdrawn explicitly, which the reject and
                    // error paths do not do.
                    mLiveRoom.cancelJoinAnchor(entSn, null);
                }

                mIsPrepareLinkMic = false;
            }

            @Override
            public void onError(int errCode, String errInfo) {
                if (mActivity != null) {
                    AppToastHelper.error(errInfo);
                    timLiveAnchorLinkWaitDialog.dismiss();
                }

                mIsPrepareLinkMic = false;
            }
        });
    }

    /**
     * Outgoing PK. It stores an AnchorInfo that carries only the target userID, so a cancel from
     * the wait dialog passes the userID check in stopPK. On accept, startPK stores the full info
     * returned by the SDK; reject, timeout and error only close the wait dialog.
     */
    private void sendPKRequest(AppRoomInfo info) {
        mPKAnchorInfo = new AnchorInfo(info.getUserId(), "", "", "");
        mTIMLiveAnchorWaitPKDialog = new TIMLiveAnchorWaitPKDialog(getActivity());
        mTIMLiveAnchorWaitPKDialog.setAppRoomInfo(info);
        mTIMLiveAnchorWaitPKDialog.setWaitPKCallback(new TIMLiveAnchorWaitPKDialog.OnWaitPKCallback() {
            @Override
            public void onCancel(String alert) {
                // A cancel ends the attempt through quitRoomPK, because forceQuitRoom is true.
                stopPK(true, mPKAnchorInfo);
            }
        });
        mTIMLiveAnchorWaitPKDialog.show();

        mLiveRoom.requestRoomPK(mPKAnchorInfo.userID, new IMLVBLiveRoomListener.RequestRoomPKCallback() {
            @Override
            public void onAccept(AnchorInfo anchorInfo) {
                startPK(anchorInfo);
                if (mTIMLiveAnchorWaitPKDialog != null) {
                    mTIMLiveAnchorWaitPKDialog.dismiss();
                }
            }

            @Override
            public void onReject(String alert) {
                AppToastHelper.error(alert);
                if (mTIMLiveAnchorWaitPKDialog != null) {
                    mTIMLiveAnchorWaitPKDialog.dismiss();
                }
            }

            @Override
            public void onTimeOut() {
                if (mTIMLiveAnchorWaitPKDialog != null) {
                    mTIMLiveAnchorWaitPKDialog.dismiss();
                }
            }

            @Override
            public void onError(int errCode, String errInfo) {
                AppToastHelper.error(errInfo);
                if (mTIMLiveAnchorWaitPKDialog != null) {
                    mTIMLiveAnchorWaitPKDialog.dismiss();
                }
            }
        });
    }

    private void startPK(AnchorInfo anchorInfo) {
        // Shared by both PK directions. It halves the main video, plays the opponent in
        // mPkVideoView, announces 2006, sets mIsBeingPK and records the opponent. A play error
        // shows its code and ends the PK.
        changeFullScreenVideoViewSizeForAnchor(false);
        mLiveRoom.startRemoteView(anchorInfo, mPkVideoView, new IMLVBLiveRoomListener.PlayCallback() {

            @Override
            public void onBegin() {
            }

            @Override
            public void onError(int errCode, String errInfo) {
                AppToastHelper.error("连麦失败" + errCode + errInfo);
                stopPK(true, anchorInfo);
            }

            @Override
            public void onEvent(int event, Bundle paramer) {
            }
        });
        mLiveRoom.sendRoomCustomMsg(String.valueOf(2006), "", null);
        mIsBeingPK = true;
        mPKAnchorInfo = anchorInfo;
    }

    private void stopPK(boolean forceQuitRoom, AnchorInfo anchorInfo) {
        // Does nothing when no PK anchor is stored or when the userID differs, so a quit from
        // another anchor leaves the current PK alone.
        if (mPKAnchorInfo == null) {
            return;
        }

        if (!mPKAnchorInfo.userID.equals(anchorInfo.userID)) {
            return;
        }

        if (mTIMLiveAnchorConfirmPKDialog != null) {
            mTIMLiveAnchorConfirmPKDialog.dismiss();
        }

        changeFullScreenVideoViewSizeForAnchor(true);
        mLiveRoom.stopRemoteView(anchorInfo);
        // A local end, from a cancel or a play error, asks the SDK to quit and announces 2007 only
        // after that succeeds. A remote quit clears the SDK's PK anchor field and announces 2007
        // at once.
        if (forceQuitRoom) {
            mLiveRoom.quitRoomPK(new IMLVBLiveRoomListener.QuitRoomPKCallback() {
                @Override
                public void onSuccess() {
                    mLiveRoom.sendRoomCustomMsg(String.valueOf(2007), "", null);
                }

                @Override
                public void onError(int errCode, String errInfo) {
                }
            });
        } else {
            mLiveRoom.mPKAnchorInfo = null;
            mLiveRoom.sendRoomCustomMsg(String.valueOf(2007), "", null);
        }
        mIsBeingPK = false;
        mPKAnchorInfo = null;
    }

    /**
     * Full screen means full width, mFullHeight, no margins, and the bridge and PK view hidden.
     * Split means half width, a height of (screenWidth / 2) * 1.8, a left anchor with the right
     * constraint removed (-1), a 102 dp top margin, and the bridge and PK view shown. For example,
     * a 1080 px width gives 540 * 1.8 = 972 px.
     */
    private void changeFullScreenVideoViewSizeForAnchor(boolean fullScreen) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mMainVideoViewWrapper.getLayoutParams();
        if (fullScreen) {
            int topToTop = layoutParams.topToTop;
            layoutParams.matchConstraintPercentWidth = 1.f;
            layoutParams.height = mFullHeight;
            layoutParams.topToTop = topToTop;
            // Reuses the wrapper's current top-constraint target as its left and right anchors.
            layoutParams.leftToLeft = topToTop;
            layoutParams.rightToRight = topToTop;
            layoutParams.setMargins(0, 0, 0, 0);
            mIvLinkBridge.setVisibility(View.GONE);
            mPkVideoViewWrapper.setVisibility(View.GONE);
        } else {
            int topToTop = layoutParams.topToTop;
            layoutParams.matchConstraintPercentWidth = 0.5f;
            layoutParams.height = (int) ((UIHelper.getScreenWidth(getActivity()) / 2.f) * 1.8);
            layoutParams.leftToLeft = topToTop;
            layoutParams.topToTop = topToTop;
            layoutParams.rightToRight = -1;
            layoutParams.setMargins(0, UIHelper.dpToPx(getContext(), 102), 0, 0);
            mIvLinkBridge.setVisibility(View.VISIBLE);
            mPkVideoViewWrapper.setVisibility(View.VISIBLE);
        }
        mMainVideoViewWrapper.setLayoutParams(layoutParams);
    }

    /**
     * Like the anchor variant, except that the split branch leaves the width percent unchanged and
     * keeps the right constraint on the same target as the top. It is called only for custom codes
     * 2006 to 2008.
     */
    private void changeFullScreenVideoViewSizeForViewer(boolean fullScreen) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mMainVideoViewWrapper.getLayoutParams();
        if (fullScreen) {
            int topToTop = layoutParams.topToTop;
            layoutParams.matchConstraintPercentWidth = 1.f;
            layoutParams.height = mFullHeight;
            layoutParams.topToTop = topToTop;
            layoutParams.leftToLeft = topToTop;
            layoutParams.rightToRight = topToTop;
            layoutParams.setMargins(0, 0, 0, 0);
            mIvLinkBridge.setVisibility(View.GONE);
            mPkVideoViewWrapper.setVisibility(View.GONE);
        } else {
            int topToTop = layoutParams.topToTop;
            layoutParams.height = (int) ((UIHelper.getScreenWidth(getActivity()) / 2.f) * 1.8);
            layoutParams.leftToLeft = topToTop;
            layoutParams.topToTop = topToTop;
            layoutParams.rightToRight = topToTop;
            layoutParams.setMargins(0, UIHelper.dpToPx(getContext(), 102), 0, 0);
            mIvLinkBridge.setVisibility(View.VISIBLE);
            mPkVideoViewWrapper.setVisibility(View.VISIBLE);
        }
        mMainVideoViewWrapper.setLayoutParams(layoutParams);
    }

    private void changeChatLayoutSize(boolean shown) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRvLiveRoomChat.getLayoutParams();
        // Only a closing keyboard hides the input bar. In both cases the list scrolls to the item
        // count plus the header count.
        if (!shown) {
            hideRealInput();
        }
        mRvLiveRoomChat.scrollToPosition(mTIMLiveRoomChatAdapter.getItemCount() + mTIMLiveRoomChatAdapter.getHeaderLayoutCount());
    }


    /**
     * 直播间发送聊天信息
     *
     * @param input
     */
    public void sendLiveRoomTextMsg(String input) {
        // The message is echoed into the list only after the SDK confirms the send. A failed send
        // adds nothing, and the caller has already cleared the field.
        mLiveRoom.sendRoomTextMsg(input, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
            @Override
            public void onSuccess() {
                addLiveRoomTextMsg(AppAccountHelper.getIMID(), AppAccountHelper.getIMSendUserName(), input);
            }

            @Override
            public void onError(int errCode, String errInfo) {
            }
        });
    }


    public void addLiveRoomTextMsg(String userId, String userName, String message) {
        // Builds a left-aligned row stamped with the local time as HH:mm, such as 14:05, typed
        // 2001 for chat text, and scrolls to it.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        TIMLiveRoomChatMsg timLiveRoomChatMsg = new TIMLiveRoomChatMsg();
        timLiveRoomChatMsg.setAligment(TIMLiveRoomChatMsg.Aligment.LEFT);
        timLiveRoomChatMsg.setMsg(message);
        timLiveRoomChatMsg.setUserId(userId);
        timLiveRoomChatMsg.setName(userName);
        timLiveRoomChatMsg.setTime(simpleDateFormat.format(new Date()));
        timLiveRoomChatMsg.setMsgType(2001);
        mTIMLiveRoomChatAdapter.addData(timLiveRoomChatMsg);
        mRvLiveRoomChat.scrollToPosition(mTIMLiveRoomChatAdapter.getItemCount() - 1);
    }

    public void addLiveRoomEnterMsg(String userId, String userName, String message) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        TIMLiveRoomChatMsg timLiveRoomChatMsg = new TIMLiveRoomChatMsg();
        timLiveRoomChatMsg.setAligment(TIMLiveRoomChatMsg.Aligment.LEFT);
        timLiveRoomChatMsg.setMsg(message);
        timLiveRoomChatMsg.setUserId(userId);
        timLiveRoomChatMsg.setName(userName);
        timLiveRoomChatMsg.setTime(simpleDateFormat.format(new Date()));
        // Same row as a chat message but typed 2002. After adding it, the method re-announces the
        // current state to the room.
        timLiveRoomChatMsg.setMsgType(2002);
        mTIMLiveRoomChatAdapter.addData(timLiveRoomChatMsg);
        mRvLiveRoomChat.scrollToPosition(mTIMLiveRoomChatAdapter.getItemCount() - 1);

        //根据状态发送数据
        if (mIsBeingPK) {
            // While a PK or a link mic is active, every entry re-sends 2008 or 2009. This
            // fragment's receiver maps 2008 to the split layout.
            mLiveRoom.sendRoomCustomMsg(String.valueOf(2008), "", null);
        }

        if (mIsBeingLinkMic) {
            //【1 --> anchor】start 不能再连麦
            mLiveRoom.sendRoomCustomMsg(String.valueOf(2009), "", null);
        }
    }

    public void addLivRoomLeaveMsg(String userId, String userName, String message) {
        // Adds no row. It only lowers the cached view count by one and rewrites the label with the
        // heat figure alone, so 121 becomes "120热度". Nothing happens before the detail has loaded.
        if (mTIMLiveRoomDetailInfo != null) {
            mTIMLiveRoomDetailInfo.setViewCount(mTIMLiveRoomDetailInfo.getViewCount() - 1);
            mTIMLiveRoomcount.setText(String.format("%s热度", mTIMLiveRoomDetailInfo.getViewCount()));
        }
    }


    public void showRealInput() {
        // Shows the real input bar and opens the keyboard on its field; the floating input button
        // calls this.
        mLLActionSendMessageWrapper.setVisibility(View.VISIBLE);
        AppSystemHelper.showSoftKeyboard(getActivity(), mEditSendMessage);
    }

    public void hideRealInput() {
        // Reverse of showRealInput, called when the keyboard closes.
        mLLActionSendMessageWrapper.setVisibility(View.GONE);
        AppSystemHelper.hideSoftKeyboard(getActivity(), mEditSendMessage);
    }

    protected void stopPublish(boolean isPause) {
        // Winds down before exit. It announces 2007 if a PK is running and clicks the
        // stop-link-mic button to kick out a joined anchor. It then exits the room with isPause
        // passed through, ignores the result, and clears the listener set in initData.
        if (mIsBeingPK) {
            mLiveRoom.sendRoomCustomMsg(String.valueOf(2007), "", null);
        }
        if (mIsBeingLinkMic) {
            //关闭连麦
            mLLActionStopLinkMic.performClick();
        }

        mLiveRoom.exitRoom(isPause, new IMLVBLiveRoomListener.ExitRoomCallback() {
            @Override
            public void onSuccess() {
                //ignore
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                //ignore
            }
        });
        mLiveRoom.setListener(null);
    }

    public void changeLinkMicBtn(boolean isLinkMic) {
        // The stop-link-mic button is visible only while an anchor is joined.
        if (isLinkMic) {
            mLLActionStopLinkMic.setVisibility(View.VISIBLE);
        } else {
            mLLActionStopLinkMic.setVisibility(View.GONE);
        }
    }

    public static final int ARGUMENT_ACTION_DISMISS_JOBLIST_DIALOG = 2;
    public static final int ARGUMENT_ACTION_DISMISS_PRODUCTLIST_DIALOG = 3;
    /**
     * What code for one heat refresh step, scheduled 5000 ms after each detail or heat response.
     */
    public static final int ARGUMENT_ACTION_UPDATE_VIEWER_COUNT = 5;
    /**
     * What code that closes the PK confirm dialog 10 s after it is shown.
     */
    public static final int ARGUMENT_ACTION_DISMISS_PKCONFIRM_DIALOG = 4;
    /**
     * What code that closes the incoming link-mic dialog 10 s after it is shown.
     */
    public static final int ARGUMENT_ACTION_DISMISS_LINKMICCONFIRM_DIALOG = 6;

}
