/*
 * Runs the anchor side of a live room. It logs the user into the shared live-room SDK, creates the
 * room, shows the local camera preview, and renders chat, viewer counts and a share button around
 * it. SDK callbacks registered on the shared MLVBLiveRoomImpl drive two two-video modes: audience
 * link-mic and anchor-to-anchor PK. Both shrink the main video and show the second stream in
 * mPkVideoView. The flags mIsBeingLinkMic, mIsPrepareLinkMic and mIsBeingPK are read and written
 * by clicks, SDK callbacks and event-bus observers alike, and they decide whether a new request is
 * accepted. A HandlerComponent delivers delayed messages that poll the viewer count every 5
 * seconds and close unanswered confirmation dialogs after 10 seconds, while state changes are
 * announced to the room as numeric custom messages.
 */
package cn.zennovik.activity.ui.live.fragment;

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
import cn.zennovik.activity.ui.live.activity.TIMLiveDetailActivity;
import cn.zennovik.activity.ui.live.data.LiveLinkMicEvent;
import cn.zennovik.activity.ui.live.data.LiveLinkMicExtraData;
import cn.zennovik.activity.ui.live.data.TIMLiveRoomDetail;
import cn.zennovik.activity.ui.live.view.TIMLiveRoomShareDialog;
import cn.zennovik.activity.ui.live.viewmodel.TIMLiveEmpViewModel;
import cn.zennovik.activity.ui.tim.adapter.TIMLiveRoomChatAdapter;
import cn.zennovik.activity.ui.tim.data.AppRoomInfo;
import cn.zennovik.activity.ui.tim.data.TIMLiveRoomChatMsg;
import cn.zennovik.activity.ui.tim.helper.TIMLVBLiveRoomListenerImpl;
import cn.zennovik.activity.ui.tim.view.TIMLiveAnchorConfirmPKDialog;
import cn.zennovik.activity.ui.tim.view.TIMLiveAnchorLinkWaitDialog;
import cn.zennovik.activity.ui.tim.view.TIMLiveAnchorWaitPKDialog;
import cn.zennovik.activity.ui.tim.view.TIMLiveLinkMicDialog;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.component.CountDownTimerComponent;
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
 * 主播端Fragment
 */

public class TIMLiveEmpAnchorFragment extends BaseDetailFragment<TIMLiveEmpViewModel> {

    /**
     * Values for Message.what passed to mHandlerComponent.startDelay; the listener built in
     * initLifeCycles compares each incoming msg.what against these constants.
     */
    public static final int ARGUMENT_ACTION_DISMISS_JOBLIST_DIALOG = 2;
    public static final int ARGUMENT_ACTION_DISMISS_PRODUCTLIST_DIALOG = 3;
    public static final int ARGUMENT_ACTION_DISMISS_PKCONFIRM_DIALOG = 4;
    public static final int ARGUMENT_ACTION_DISMISS_LINKMICCONFIRM_DIALOG = 6;
    /**
     * Scheduled 5000 ms ahead by both the detail and the hot-count observers; handling it
     * refetches the counts, whose observer schedules it again, so the header refreshes in a loop
     * for as long as results keep arriving.
     */
    public static final int ARGUMENT_ACTION_UPDATE_VIEWER_COUNT = 5;

    // IM SDK app id
    private static final long TIM_SDK_APP_ID = 0L;

    @BindView(R.id.multiplepageview)
    MultiplePageView mMultiplePageView;
    @BindView(R.id.tim_live_room_cover)
    ImageView mTIMLiveRoomCover;
    @BindView(R.id.tim_live_room_name)
    TextView mTIMLiveRoomName;
    @BindView(R.id.tim_live_room_count)
    TextView mTIMLiveRoomcount;
    @BindView(R.id.root)
    ConstraintLayout mRoot;
    @BindView(R.id.ll_main_video_view)
    TXCloudVideoView mMainVideoView;
    @BindView(R.id.ll_main_video_view_wrapper)
    FrameLayout mMainVideoViewWrapper;
    @BindView(R.id.ll_pk_video_view)
    TXCloudVideoView mPkVideoView;
    @BindView(R.id.ll_pk_video_view_wrapper)
    FrameLayout mPkVideoViewWrapper;
    @BindView(R.id.rv_live_room)
    RecyclerView mRvLiveRoomChat;
    @BindView(R.id.ll_live_room_input)
    RoundTextView mLLLiveRoomInput;
    @BindView(R.id.ll_action_audience_list)
    TextView mLLActionAudience;
    @BindView(R.id.ll_action_job)
    TextView mLLActionJob;
    @BindView(R.id.edit_send_message)
    EditText mEditSendMessage;
    @BindView(R.id.ll_action_linkmic_wrapper)
    FrameLayout mLLActionStopLinkMic;
    @BindView(R.id.ll_action_send_message)
    ImageView mLLActionSendMessage;
    @BindView(R.id.ll_action_send_message_wrappper)
    ConstraintLayout mLLActionSendMessageWrapper;
    @BindView(R.id.ll_action_share)
    ImageView mLLActionShare;
    @BindView(R.id.ll_controller_plan)
    ConstraintLayout mLLControllerPlan;

    @BindView(R.id.ll_action_close)
    ImageView mLLActionClose;

    @BindView(R.id.airPanelParentLayout)
    AirPanelLinearLayout mAirPanelParentLayout;

    /**
     * Read from the fragment arguments in initArguments; its id, room id, room name, push,
     * accelerate and play URLs are used by clicks, SDK callbacks and getContentData throughout the
     * fragment.
     */
    public TIMLiveRoomParams mTIMLiveRoomParams;
    @BindView(R.id.airPanelSubLayout)
    AirPanelRelativeLayout mAirPanelSubLayout;

    /**
     * Height of mRoot measured after the first layout; the full-screen branches of both resize
     * methods restore the main video to this height, and it stays 0 until the post in initView has
     * run.
     */
    int mFullHeight = 0;

    private TIMLiveRoomChatAdapter mTIMLiveRoomChatAdapter;

    TIMLiveRoomDetail mTIMLiveRoomDetailInfo;
    @BindView(R.id.iv_link_bridge)
    ImageView mIvLinkBridge;

    /**
     * True from onAnchorEnter until onAnchorExit, while a linked audience member's stream is shown
     * next to the anchor's own video.
     */
    private boolean mIsBeingLinkMic = false;
    /**
     * True while a link-mic request, incoming or outgoing, is waiting for an answer; together with
     * mIsBeingLinkMic it makes any further incoming request get an automatic refusal.
     */
    private boolean mIsPrepareLinkMic = false;

    @BindView(R.id.ivMoreSwitchCamera)
    ImageView mLLActionMoreSwitchCamera;
    @BindView(R.id.ivMoreMute)
    ImageView mLLActionMoreMute;

    @BindView(R.id.ll_action_more)
    TextView mLLActionMore;

    @BindView(R.id.ll_action_more_close)
    ImageView mLLActionMoreClose;

    /**
     * Mute state toggled by the mute button; it starts false, matching the muteLocalAudio(false)
     * call made right after login.
     */
    private boolean mIsLocalMute = false;

    public boolean isShowJobTip = false;
    public boolean isShowShopTip = false;

    private TIMLiveAnchorConfirmPKDialog mTIMLiveAnchorConfirmPKDialog;
    private TIMLiveAnchorWaitPKDialog mTIMLiveAnchorWaitPKDialog;
    /**
     * True from startPK until stopPK; a PK request that arrives while it is set is refused with a
     * wait message.
     */
    private boolean mIsBeingPK = false;
    /**
     * The other anchor of the current or pending PK; stopPK compares its userID with the anchor
     * passed in and returns early on a mismatch or when this field is null.
     */
    private AnchorInfo mPKAnchorInfo;


    /**
     * Confirmation dialog for an incoming link-mic request; kept in a field so onCancelJoinAnchor
     * and the 10-second handler message can dismiss it.
     */
    private TIMLiveLinkMicDialog mLiveLinkMicDialog;

    /**
     * Obtained from sharedInstance in initData; the listener set there routes SDK callbacks into
     * this fragment until stopPublish replaces it with null.
     */
    private MLVBLiveRoomImpl mLiveRoom;
    CountDownTimerComponent mDownTimerComponent;
    private HandlerComponent mHandlerComponent;

    /**
     * Host activity, set in both onAttach overloads and cleared in onDetach; the link-mic
     * callbacks check it for null before touching dialogs or showing toasts.
     */
    Activity mActivity;

    AppBaseConfirmDialog mLiveBegingFinishTipDialog;

    /**
     * Creates the fragment with the given bundle as its arguments; initArguments looks for the
     * serialized TIMLiveRoomParams under
     * TIMLiveAnchorRoomActivity.ARGUMENT_CLASS_TIM_LIVEROOM_PARAMS.
     */
    public static TIMLiveEmpAnchorFragment newInstance(Bundle bundle) {
        TIMLiveEmpAnchorFragment fragment = new TIMLiveEmpAnchorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Answers every back press with CANCEL, whatever the live or link state.
        return AppTurnBackHelper.BackPress.CANCEL;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so the fragment must be attached to an activity host.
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
        // Cleared here so callbacks that arrive after detaching skip their dialog and toast work.
        mActivity = null;
    }

    @Override
    protected void initView() {
        super.initView();

        mLLActionClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of "0" skips the confirmation: publishing stops with needHangs false and
                // the activity closes at once, without any endLive call.
                if ("0".equals(mTIMLiveRoomParams.getId())) {
                    stopPublish(false);
                    getActivity().finish();
                } else {

                    // Any other id asks the anchor to choose. The left button ends the live, and
                    // the right button leaves temporarily by exiting with needHangs true and
                    // finishing immediately.
                    AppBaseConfirmDialog dialog = new AppBaseConfirmDialog(getActivity());
                    dialog.content("直播未结束，您可暂时离开或结束直播")
                            .btnNum(2)
                            .btnText("结束直播", "暂时离开")
                            .setOnBtnClickL(new OnBtnClickL() {// 左边
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    // The activity is not finished on this path; the
                                    // getEndLiveRoomLiveData observer finishes it once the
                                    // end-live result arrives, after opening the detail screen.
                                    mViewModel.endLive(mTIMLiveRoomParams.getId());
                                    stopPublish(false);
                                }
                            }, new OnBtnClickL() {// 右边
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    stopPublish(true);
                                    getActivity().finish();
                                }
                            });
                    dialog.show();
                }
            }
        });

        // The adapter starts with no data; rows are appended later through addLiveRoomTextMsg and
        // addLiveRoomEnterMsg.
        mTIMLiveRoomChatAdapter = new TIMLiveRoomChatAdapter(null);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps a short chat list pinned to the bottom of the RecyclerView,
        // next to the input row.
        mLayoutManager.setStackFromEnd(true);
        mRvLiveRoomChat.setLayoutManager(mLayoutManager);
        mRvLiveRoomChat.setAdapter(mTIMLiveRoomChatAdapter);


        mLLLiveRoomInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRealInput();
            }
        });

        mLLActionSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blank input is ignored and the field keeps its text; otherwise the text is sent
                // and the field is cleared immediately, before the send callback reports success
                // or failure.
                String input = mEditSendMessage.getEditableText().toString();
                if (AppTextHelper.isEmpty(input)) {
                    return;
                }

                sendLiveRoomTextMsg(input);
                mEditSendMessage.setText("");
            }
        });

        // Posted so the height is read after the first layout pass, when getHeight no longer
        // returns 0; the main video wrapper is then sized to the full root height.
        mRoot.post(new Runnable() {
            @Override
            public void run() {
                mFullHeight = mRoot.getHeight();
                ConstraintLayout.LayoutParams videoViewParams = (ConstraintLayout.LayoutParams) mMainVideoViewWrapper.getLayoutParams();
                videoViewParams.height = mFullHeight;
                mMainVideoViewWrapper.setLayoutParams(videoViewParams);
            }
        });


        // The panel layout asks for the keyboard to be hidden through this listener, which closes
        // it for the message EditText.
        mAirPanelParentLayout.setup(new AirPanel.PanelListener() {
            @Override
            public void requestHideSoftKeyboard() {
                AppSystemHelper.hideSoftKeyboard(getContext(), mEditSendMessage);
            }
        });

        mAirPanelParentLayout.setOnStateChangedListener(new AirPanel.OnStateChangedListener() {
            @Override
            public void onPanelStateChanged(boolean isOpen) {
                // Keeps the newest chat row in view whenever the panel opens or closes.
                mRvLiveRoomChat.scrollToPosition(mTIMLiveRoomChatAdapter.getItemCount() - 1);
            }

            @Override
            public void onSoftKeyboardStateChanged(boolean isOpen) {
                if (isOpen) {
                    // Closing the keyboard hides the real input row through changeChatLayoutSize;
                    // in both cases the list then scrolls to the newest message.
                    changeChatLayoutSize(true);
                } else {
                    changeChatLayoutSize(false);
                }
                mRvLiveRoomChat.scrollToPosition(mTIMLiveRoomChatAdapter.getItemCount() - 1);
            }
        });


        mLLActionAudience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The audience dialog is shown in the child fragment manager and receives the live
                // id from the params.
                LiveEmpAudienceDialogFragment.showDialog(getChildFragmentManager(), mTIMLiveRoomParams.getId());
            }
        });

        mLLActionJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The job list dialog is shown the same way and receives the same live id.
                LiveJobListDialogFragment.showDialog(getChildFragmentManager(), mTIMLiveRoomParams.getId());
            }
        });

        mLLActionMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A Fade transition animates the swap from the collapsed More button to the
                // expanded close, switch-camera and mute buttons; each of those three actions
                // collapses the row again in the same way.
                TransitionManager.beginDelayedTransition(mRoot, new Fade());
                mLLActionMore.setVisibility(View.INVISIBLE);
                mLLActionMoreClose.setVisibility(View.VISIBLE);
                mLLActionMoreSwitchCamera.setVisibility(View.VISIBLE);
                mLLActionMoreMute.setVisibility(View.VISIBLE);
            }
        });

        mLLActionMoreClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransitionManager.beginDelayedTransition(mRoot, new Fade());
                mLLActionMore.setVisibility(View.VISIBLE);
                mLLActionMoreClose.setVisibility(View.GONE);
                mLLActionMoreSwitchCamera.setVisibility(View.GONE);
                mLLActionMoreMute.setVisibility(View.GONE);
            }
        });


        mLLActionMoreSwitchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera switches first, and the More row collapses afterwards.
                mLiveRoom.switchCamera();
                TransitionManager.beginDelayedTransition(mRoot, new Fade());
                mLLActionMore.setVisibility(View.VISIBLE);
                mLLActionMoreClose.setVisibility(View.GONE);
                mLLActionMoreSwitchCamera.setVisibility(View.GONE);
                mLLActionMoreMute.setVisibility(View.GONE);
            }
        });


        mLLActionMoreMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is toggled first so the SDK call, the icon and the toast all use the
                // new value; for example, from false the first click mutes audio, shows
                // ic_live_more_unmute and toasts the microphone-off text.
                mIsLocalMute = !mIsLocalMute;
                mLiveRoom.muteLocalAudio(mIsLocalMute);
                mLLActionMoreMute.setImageResource(mIsLocalMute ? R.drawable.ic_live_more_unmute : R.drawable.ic_live_more_mute);
                AppToastHelper.success(mIsLocalMute ? "已关闭麦克风" : "已开启麦克风");

                TransitionManager.beginDelayedTransition(mRoot, new Fade());
                mLLActionMore.setVisibility(View.VISIBLE);
                mLLActionMoreClose.setVisibility(View.GONE);
                mLLActionMoreSwitchCamera.setVisibility(View.GONE);
                mLLActionMoreMute.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void initArguments(Bundle args) {
        super.initArguments(args);
        // getSerializable returns null when the key is absent from the bundle.
        mTIMLiveRoomParams = (TIMLiveRoomParams) args.getSerializable(TIMLiveAnchorRoomActivity.ARGUMENT_CLASS_TIM_LIVEROOM_PARAMS);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Created and registered as a lifecycle observer before any startDelay call made from the
        // observers below.
        mHandlerComponent = new HandlerComponent();
        mHandlerComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void handleMessageListener(Message msg) {
                if (msg != null) {
                    int what = msg.what;
                    // Each branch tests msg.what on its own. Code 4 closes the PK confirmation
                    // dialog when it fires 10 seconds after that dialog was shown.
                    if (msg.what == ARGUMENT_ACTION_DISMISS_PKCONFIRM_DIALOG && mTIMLiveAnchorConfirmPKDialog != null) {
                        mTIMLiveAnchorConfirmPKDialog.dismiss();
                    }

                    what = msg.what;
                    // Code 5 refetches the hot counts for this live and the enterprise account;
                    // the result arrives in getTIMLiveHotLiveData, which schedules code 5 again.
                    if (msg.what == ARGUMENT_ACTION_UPDATE_VIEWER_COUNT) {
                        mViewModel.getTIMLiveHot(mTIMLiveRoomParams.getId(), AppAccountHelper.getEntAccountId());
                    }

                    // Code 6 closes the incoming link-mic dialog; its dismiss listener clears
                    // mIsPrepareLinkMic, so a request left unanswered for 10 seconds frees the
                    // anchor to take new requests.
                    if (msg.what == ARGUMENT_ACTION_DISMISS_LINKMICCONFIRM_DIALOG && mLiveLinkMicDialog != null) {
                        mLiveLinkMicDialog.dismiss();
                    }
                }
            }

            @Override
            public void onStart() {

            }
        });
        lifecycle.addObserver(mHandlerComponent);

        mViewModel.getLiveDetailLiveData().observe(this, new Observer<TIMLiveRoomDetail>() {
            @Override
            public void onChanged(TIMLiveRoomDetail timLiveRoomDetail) {

                // Stored for the share dialog, the hot-count updates and the count changes when
                // someone enters or leaves.
                mTIMLiveRoomDetailInfo = timLiveRoomDetail;

                mTIMLiveRoomName.setText(timLiveRoomDetail.getEntName());
                // Header text: with 120 views and 0 link-mic users it reads "120热度"; with 3
                // link-mic users it reads "120热度 | 3人连麦".
                if (timLiveRoomDetail.getCollCount() == 0) {
                    mTIMLiveRoomcount.setText(String.format("%s热度", timLiveRoomDetail.getViewCount()));
                } else {
                    mTIMLiveRoomcount.setText(String.format("%s热度 | %s人连麦", timLiveRoomDetail.getViewCount(), timLiveRoomDetail.getCollCount()));
                }
                GlideApp.with(getContext())
                        .load(timLiveRoomDetail.getEntLogo())
                        .into(mTIMLiveRoomCover);

                {
                    mLLActionShare.setVisibility(View.VISIBLE);
                    // The click reads mTIMLiveRoomDetailInfo when it happens, so it shares the
                    // most recently stored detail rather than the one that first set the listener.
                    mLLActionShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TIMLiveRoomShareDialog dialog = new TIMLiveRoomShareDialog(getActivity());
                            dialog.setTIMLiveRoomDetail(mTIMLiveRoomDetailInfo);
                            dialog.title(mTIMLiveRoomDetailInfo.getTitle());
                            dialog.description(mTIMLiveRoomDetailInfo.getTag());
                            dialog.jumpUrl(mTIMLiveRoomDetailInfo.getShareUrl());
                            dialog.imageUrl(mTIMLiveRoomDetailInfo.getCoverPicUrl());
                            dialog.show();
                        }
                    });
                }

                // Starts the 5-second viewer-count polling loop.
                mHandlerComponent.startDelay(ARGUMENT_ACTION_UPDATE_VIEWER_COUNT, 5000);
            }
        });

        mViewModel.getTIMLiveHotLiveData().observe(this, new Observer<TIMLiveRoomDetail>() {
            @Override
            public void onChanged(TIMLiveRoomDetail timLiveRoomDetail) {
                // Only the two counts are copied into the stored detail. mTIMLiveRoomDetailInfo is
                // already set here because code 5 is first scheduled from the detail observer,
                // which assigns it beforehand.
                mTIMLiveRoomDetailInfo.setViewCount(timLiveRoomDetail.getViewCount());
                mTIMLiveRoomDetailInfo.setCollCount(timLiveRoomDetail.getCollCount());

                if (timLiveRoomDetail.getCollCount() == 0) {
                    mTIMLiveRoomcount.setText(String.format("%s热度", timLiveRoomDetail.getViewCount()));
                } else {
                    mTIMLiveRoomcount.setText(String.format("%s热度 | %s人连麦", timLiveRoomDetail.getViewCount(), timLiveRoomDetail.getCollCount()));
                }
                mHandlerComponent.startDelay(ARGUMENT_ACTION_UPDATE_VIEWER_COUNT, 5000);
            }
        });


        mViewModel.getAddLiveRoomEnterMsgLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
            }
        });


        mViewModel.getEndLiveRoomLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The end-live result opens the detail screen for this live id, parsed as a long,
                // and closes the anchor activity; the Boolean value itself is not inspected.
                TIMLiveDetailActivity.show(getContext(), Long.parseLong(mTIMLiveRoomParams.getId()));
                getActivity().finish();
            }
        });

        // Each LiveLinkMicEvent posted on this key starts an anchor-initiated link-mic request,
        // carrying the event's jwSn, its job serial number as a string, and its job name.
        LiveEventBus.get("live_anchor_link_mic", LiveLinkMicEvent.class)
                .observe(this, new Observer<LiveLinkMicEvent>() {
                    @Override
                    public void onChanged(LiveLinkMicEvent linkMicEvent) {
                        startLinkMic(linkMicEvent.jwSn, String.valueOf(linkMicEvent.jobSn), linkMicEvent.jobName);
                    }
                });


        LiveEventBus.get(LiveEventConfig.EVENT_BOOLEAN_APP_IS_RUN_IN_BACKGROUND, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isBackground) {
                        // Going to the background while linked clicks the stop-link button, whose
                        // listener, set in onAnchorEnter, kicks out the linked audience member.
                        if (isBackground && mIsBeingLinkMic) {
                            mLLActionStopLinkMic.performClick();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();

        // The empty page carries a tip TextView that login and room-creation errors fill with the
        // SDK message; tapping the page clears the tip and reruns initData, which logs in and
        // creates the room again.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.tim_live_room_empty_page, null);
        TextView tvLiveRoomTip = emptyView.findViewById(R.id.tv_live_room_tip);

        mMultiplePageView.setEmptyView(emptyView);
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvLiveRoomTip.setText("");
                initData();
            }
        });
        // Content is shown first; the login and create callbacks switch to the empty page only on
        // error.
        mMultiplePageView.showContent();

        // sharedInstance is given the application context.
        mLiveRoom = MLVBLiveRoomImpl.sharedInstance(App.getContext());
        mLiveRoom.setTIMLiveRoomParams(mTIMLiveRoomParams);

        mLiveRoom.setListener(new TIMLVBLiveRoomListenerImpl() {
            @Override
            public void onAnchorEnter(AnchorInfo anchorInfo) {
                super.onAnchorEnter(anchorInfo);

                // The main video shrinks to the split layout, and the joiner's stream plays in
                // mPkVideoView, the same view that PK uses.
                changeFullScreenVideoViewSizeForAnchor(false);
                mLiveRoom.startRemoteView(anchorInfo, mPkVideoView, new IMLVBLiveRoomListener.PlayCallback() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onError(int i, String s) {
                        // If playing the joiner's stream fails, that joiner is kicked out by user
                        // id.
                        mLiveRoom.kickoutJoinAnchor(anchorInfo.userID);
                    }

                    @Override
                    public void onEvent(int i, Bundle bundle) {
                    }
                });


                // The stop button's listener is rebound on each entry, so a click always kicks out
                // the joiner who entered most recently.
                mIsBeingLinkMic = true;
                changeLinkMicBtn(true);
                mLLActionStopLinkMic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLiveRoom.kickoutJoinAnchor(anchorInfo.userID);
                    }
                });
                // Announces the start of the link-mic to the room with custom code 2009;
                // onAnchorExit sends 2010 when it ends.
                mLiveRoom.sendRoomCustomMsg(String.valueOf(2009), "", null);
            }

            @Override
            public void onAnchorExit(AnchorInfo anchorInfo) {
                super.onAnchorExit(anchorInfo);

                // Restores full-screen video, stops the joiner's remote view, clears the link
                // flag, hides the stop button and broadcasts 2010.
                changeFullScreenVideoViewSizeForAnchor(true);
                mLiveRoom.stopRemoteView(anchorInfo);


                mIsBeingLinkMic = false;
                changeLinkMicBtn(false);
                mLiveRoom.sendRoomCustomMsg(String.valueOf(2010), "", null);
            }

            @Override
            public void onRequestJoinAnchor(final AnchorInfo anchorInfo, String reason, final String extraData) {

                // only show the dialog while attached to an activity
                try {
                    // Requests that arrive while detached get no dialog and no answer; the work is
                    // posted to mRoot so the flags and dialog are handled on the UI thread.
                    if (mActivity != null) {
                        mRoot.post(new Runnable() {
                            @Override
                            public void run() {


                                // Busy check: while a link-mic is active or pending, a new
                                // requester is refused automatically with a please-wait message.
                                if (mIsBeingLinkMic || mIsPrepareLinkMic) {
                                    mLiveRoom.responseJoinAnchor(anchorInfo.userID, false, "主播正在处理其他人的连麦请求，请稍后");
                                    return;
                                } else {

                                    mIsPrepareLinkMic = true;

                                    // extraData is parsed as JSON carrying jobname and jobsn, the
                                    // same shape that startLinkMic sends; when the result is null
                                    // the pending flag is reset and no dialog is shown.
                                    final LiveLinkMicExtraData extra = GsonConvert.fromJson(extraData, LiveLinkMicExtraData.class);
                                    if (extra != null) {
                                        {
                                            mLiveLinkMicDialog = new TIMLiveLinkMicDialog(getActivity());
                                            mLiveLinkMicDialog.setCancelable(false);
                                            mLiveLinkMicDialog.setCanceledOnTouchOutside(false);
                                            mLiveLinkMicDialog.setAnchorInfo(anchorInfo);
                                            mLiveLinkMicDialog.setData(extra.jobname);
                                            // The dismiss listener is where mIsPrepareLinkMic is
                                            // cleared for this dialog, whether the dialog closes
                                            // through accept, reject, the 10-second handler
                                            // message or onCancelJoinAnchor.
                                            mLiveLinkMicDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {
                                                    mIsPrepareLinkMic = false;
                                                }
                                            });
                                            mLiveLinkMicDialog.setLinkMicClick(new TIMLiveLinkMicDialog.LinkMicClick() {
                                                @Override
                                                public void onAccept() {
                                                    // On accept the dialog closes first, the view model
                                                    // reports the link with live id, joiner id, job
                                                    // serial, account id and job name, and then the SDK
                                                    // accepts; the joiner's stream arrives later through
                                                    // onAnchorEnter.
                                                    mLiveLinkMicDialog.dismiss();
                                                    //直播连麦成功之后调用接口
                                                    mViewModel.linkMicSuccess(mTIMLiveRoomParams.getId(), anchorInfo.userID, extra.jobsn, AppAccountHelper.getEntAccountId(), extra.jobname);
                                                    mLiveRoom.responseJoinAnchor(anchorInfo.userID, true, "");
                                                }

                                                @Override
                                                public void onReject() {
                                                    mLiveRoom.responseJoinAnchor(anchorInfo.userID, false, "主播拒绝了您的连麦请求");
                                                    mLiveLinkMicDialog.dismiss();
                                                }
                                            });

                                            mLiveLinkMicDialog.show();
                                            // Schedules handler code 6 to close this dialog 10
                                            // seconds after it is shown.
                                            mHandlerComponent.startDelay(ARGUMENT_ACTION_DISMISS_LINKMICCONFIRM_DIALOG, 10000);
                                        }
                                    } else {
                                        mIsPrepareLinkMic = false;
                                    }
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onCancelJoinAnchor(AnchorInfo anchorInfo, String s, String s1) {
                // The requester withdrew; closing the dialog also clears mIsPrepareLinkMic through
                // its dismiss listener.
                if (mLiveLinkMicDialog != null) {
                    mLiveLinkMicDialog.dismiss();
                }
            }

            @Override
            public void onRequestRoomPK(final AnchorInfo anchorInfo) {
                mRoot.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only one PK runs at a time: a request that arrives during a PK is
                        // refused with a wait message and no dialog.
                        if (mIsBeingPK) {
                            mLiveRoom.responseRoomPK(anchorInfo.userID, false, "请稍后，对方正在处理其他人的连麦请求");
                            return;
                        } else {

                            // mPKAnchorInfo is recorded before the anchor answers, so stopPK can
                            // match this anchor if it quits.
                            mPKAnchorInfo = anchorInfo;
                            mTIMLiveAnchorConfirmPKDialog = new TIMLiveAnchorConfirmPKDialog(getActivity());
                            mTIMLiveAnchorConfirmPKDialog.setCancelable(false);
                            mTIMLiveAnchorConfirmPKDialog.setCanceledOnTouchOutside(false);
                            mTIMLiveAnchorConfirmPKDialog.setPkCallback(new TIMLiveAnchorConfirmPKDialog.OnPKCallback() {
                                @Override
                                public void onAccept(String action) {
                                    // Accepting answers the SDK first, then switches to the split
                                    // layout and starts playing the other anchor.
                                    mLiveRoom.responseRoomPK(anchorInfo.userID, true, "");
                                    startPK(anchorInfo);
                                }

                                @Override
                                public void onRefuse(String action) {
                                    mLiveRoom.responseRoomPK(anchorInfo.userID, false, "对方拒绝了您的连麦请求");
                                }
                            });
                            mTIMLiveAnchorConfirmPKDialog.setAnchorData(anchorInfo);
                            mTIMLiveAnchorConfirmPKDialog.show();
                            // Handler code 4 closes this dialog after 10 seconds.
                            mHandlerComponent.startDelay(ARGUMENT_ACTION_DISMISS_PKCONFIRM_DIALOG, 10000);
                        }
                    }
                });


            }

            @Override
            public void onQuitRoomPK(AnchorInfo anchorInfo) {
                // The other side ended the PK, so notify is false: stopPK skips quitRoomPK, clears
                // the SDK's PK anchor directly and broadcasts 2007.
                stopPK(false, anchorInfo);
            }

            @Override
            public void onRecvRoomTextMsg(String s, String userId, String userName, String userAvatar, String message) {
                // Chat text received from the room is appended straight to the list.
                addLiveRoomTextMsg(userId, userName, message);
            }

            @Override
            public void onRecvRoomCustomMsg(String s, String userId, String userName, String userAvatar, String cmd, String msg) {

                // cmd is parsed as a decimal integer. Code 2002 adds an entry row and raises the
                // view count by one, 2005 lowers it, 2006 and 2007 show or hide the bridge icon,
                // and 2006, 2007 and 2008 also resize the viewer layout. Any other code is
                // ignored.
                switch (Integer.valueOf(cmd)) {
                    case 2002:
                        addLiveRoomEnterMsg(userId, userName, msg);
                        if (mTIMLiveRoomDetailInfo != null) {
                            mTIMLiveRoomDetailInfo.setViewCount(mTIMLiveRoomDetailInfo.getViewCount() + 1);
                            if (mTIMLiveRoomDetailInfo.getCollCount() == 0) {
                                mTIMLiveRoomcount.setText(String.format("%s热度", mTIMLiveRoomDetailInfo.getViewCount()));
                            } else {
                                mTIMLiveRoomcount.setText(String.format("%s热度 | %s人连麦", mTIMLiveRoomDetailInfo.getViewCount(), mTIMLiveRoomDetailInfo.getCollCount()));
                            }
                        }
                        // The entering user's id is posted on the live_enter key, and on 2005 the
                        // leaving user's id is posted on live_leave.
                        LiveEventBus.get("live_enter").post(userId);
                        break;
                    case 2005:
                        addLivRoomLeaveMsg(userId, userName, msg);
                        LiveEventBus.get("live_leave").post(userId);
                        break;
                    case 2006:
                        mIvLinkBridge.setVisibility(View.VISIBLE);
                        // The layout changes only when the params carry a non-empty play URL,
                        // while the bridge icon is toggled regardless.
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
                    default:
                        break;
                }
            }
        });


        // The login uses the SDK app id constant together with the IM id, user signature, send
        // name and avatar from AppAccountHelper.
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.sdkAppID = TIM_SDK_APP_ID;
        loginInfo.userID = AppAccountHelper.getIMID();
        loginInfo.userSig = AppAccountHelper.getAccountInfo().getUserSig();
        loginInfo.userName = AppAccountHelper.getIMSendUserName();
        loginInfo.userAvatar = AppAccountHelper.getIMSendUserAvatar();
        mLiveRoom.login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int i, String s) {
                tvLiveRoomTip.setText(s);
                mMultiplePageView.showEmpty();
            }

            @Override
            public void onSuccess() {
                // After login the beauty filter is set to beauty 5, whiteness 3, ruddiness 2 and
                // style 0, audio is unmuted, the local preview starts in the main video view, and
                // the room is created with the params' room id, name, push URL and accelerate URL.
                mLiveRoom.getBeautyManager().setBeautyLevel(5f);
                mLiveRoom.getBeautyManager().setWhitenessLevel(3f);
                mLiveRoom.getBeautyManager().setRuddyLevel(2f);
                mLiveRoom.getBeautyManager().setBeautyStyle(0);
                mLiveRoom.muteLocalAudio(false);

                mLiveRoom.startLocalPreview(true, mMainVideoView);
                mLiveRoom.createRoom
                        (mTIMLiveRoomParams.getRoomId(),
                                mTIMLiveRoomParams.getRoomName(),
                                mTIMLiveRoomParams.getPushUrl(),
                                mTIMLiveRoomParams.getAccelerateUrl(),

                                new IMLVBLiveRoomListener.CreateRoomCallback() {
                                    @Override
                                    public void onSuccess(String s) {
                                        mMultiplePageView.showContent();
                                        // A successful create shows the content page and
                                        // broadcasts custom code 2011 to the room.
                                        mLiveRoom.sendRoomCustomMsg(String.valueOf(2011), "", null);
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        // A create error shows the SDK message on the empty page,
                                        // where a tap retries the whole login.
                                        tvLiveRoomTip.setText(s);
                                        mMultiplePageView.showEmpty();
                                    }
                                });
            }
        });
    }


    @Override
    protected void getContentData() {
        super.getContentData();
        // Fetches the room detail; the getLiveDetailLiveData observer fills the header and starts
        // the polling loop.
        mViewModel.getLiveDetail(mTIMLiveRoomParams.getId());
    }


    /**
     * Invites an audience member to link, using the SDK user id "jw" followed by jwSN, so 42
     * becomes "jw42". The wait dialog lets the anchor cancel, and mIsPrepareLinkMic blocks
     * incoming requests until an accept, reject, timeout, error or cancel clears it.
     */
    private void startLinkMic(int jwSN, String jobsn, String jobname) {

        mIsPrepareLinkMic = true;

        TIMLiveAnchorLinkWaitDialog dialog = new TIMLiveAnchorLinkWaitDialog(getActivity());
        dialog.setCancelCall(new TIMLiveAnchorLinkWaitDialog.CancelCall() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                mLiveRoom.cancelJoinAnchor("jw" + jwSN, null);
                mIsPrepareLinkMic = false;
            }
        });
        dialog.show();

        // The job name and job serial travel as JSON extra data, in the same shape that
        // onRequestJoinAnchor parses.
        LiveLinkMicExtraData extraData = new LiveLinkMicExtraData();
        extraData.jobname = jobname;
        extraData.jobsn = jobsn;
        mLiveRoom.requestJoinAnchor("jw" + jwSN, "", GsonConvert.toJson(extraData), new IMLVBLiveRoomListener.RequestJoinAnchorCallback() {
            @Override
            public void onAccept() {
                // Dialog work is skipped once the fragment is detached, but the pending flag is
                // cleared in every outcome.
                if (mActivity != null) {
                    dialog.dismiss();
                }
                mIsPrepareLinkMic = false;
            }

            @Override
            public void onReject(String reason) {
                if (mActivity != null) {
                    AppToastHelper.error(reason);
                    dialog.dismiss();
                }
                mIsPrepareLinkMic = false;
            }

            @Override
            public void onTimeOut() {
                if (mActivity != null) {
                    AppToastHelper.error("连麦请求超时，观众没有做出回应");
                    dialog.dismiss();
                    // On timeout the request is also cancelled with the SDK under the same "jw"
                    // id, but only while the fragment is still attached.
                    mLiveRoom.cancelJoinAnchor("jw" + jwSN, null);
                }
                mIsPrepareLinkMic = false;
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                if (mActivity != null) {
                    AppToastHelper.error(errorInfo);
                    dialog.dismiss();
                }
                mIsPrepareLinkMic = false;
            }
        });
    }

    /**
     * Asks another anchor, identified by appRoomInfo's user id, to PK; mPKAnchorInfo is set before
     * the request so that cancelling the wait dialog can find this anchor in stopPK.
     */
    private void sendPKRequest(final AppRoomInfo appRoomInfo) {
        mPKAnchorInfo = new AnchorInfo(appRoomInfo.getUserId(), "", "", "");

        mTIMLiveAnchorWaitPKDialog = new TIMLiveAnchorWaitPKDialog(getActivity());
        mTIMLiveAnchorWaitPKDialog.setAppRoomInfo(appRoomInfo);
        mTIMLiveAnchorWaitPKDialog.setWaitPKCallback(new TIMLiveAnchorWaitPKDialog.OnWaitPKCallback() {
            @Override
            public void onCancel(String action) {
                // Cancelling goes through stopPK with notify true, which calls quitRoomPK and
                // broadcasts 2007 once that call succeeds.
                stopPK(true, mPKAnchorInfo);
            }
        });
        mTIMLiveAnchorWaitPKDialog.show();

        mLiveRoom.requestRoomPK(mPKAnchorInfo.userID, new IMLVBLiveRoomListener.RequestRoomPKCallback() {
            @Override
            public void onAccept(AnchorInfo anchorInfo) {
                // On accept the PK starts and then the wait dialog closes; reject and error show a
                // toast, and every outcome closes the dialog.
                startPK(anchorInfo);
                if (mTIMLiveAnchorWaitPKDialog != null) {
                    mTIMLiveAnchorWaitPKDialog.dismiss();
                }
            }

            @Override
            public void onReject(String reason) {
                AppToastHelper.error(reason);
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
            public void onError(int errorCode, String errorInfo) {
                AppToastHelper.error(errorInfo);
                if (mTIMLiveAnchorWaitPKDialog != null) {
                    mTIMLiveAnchorWaitPKDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shrinks the main video, plays the other anchor in mPkVideoView, broadcasts 2006 and marks
     * the PK active with this anchor recorded.
     */
    private void startPK(AnchorInfo anchorInfo) {
        changeFullScreenVideoViewSizeForAnchor(false);
        mLiveRoom.startRemoteView(anchorInfo, mPkVideoView, new IMLVBLiveRoomListener.PlayCallback() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onError(int i, String s) {
                AppToastHelper.error("连麦失败" + i + s);
                // A playback error toasts its code and message and ends the PK with a remote
                // notice; the match in stopPK uses mPKAnchorInfo, which this method sets after
                // startRemoteView is called.
                stopPK(true, anchorInfo);
            }

            @Override
            public void onEvent(int i, Bundle bundle) {

            }
        });
        mLiveRoom.sendRoomCustomMsg(String.valueOf(2006), "", null);
        mIsBeingPK = true;
        mPKAnchorInfo = anchorInfo;
    }

    private void stopPK(boolean isNotifyRemote, AnchorInfo anchorInfo) {
        // Returns early when no PK is recorded or when the anchor passed in differs from the
        // recorded one, so a quit for another anchor leaves the current PK untouched.
        if (mPKAnchorInfo == null) {
            return;
        }
        if (!mPKAnchorInfo.userID.equals(anchorInfo.userID)) {
            return;
        }
        // Any confirm dialog closes, the video returns to full screen and the remote view stops,
        // all before the room is notified.
        if (mTIMLiveAnchorConfirmPKDialog != null) {
            mTIMLiveAnchorConfirmPKDialog.dismiss();
        }
        changeFullScreenVideoViewSizeForAnchor(true);
        mLiveRoom.stopRemoteView(anchorInfo);
        // With notify true the SDK is asked to quit the PK and 2007 is sent only after that
        // succeeds; with notify false the SDK's PK anchor is cleared directly and 2007 is sent at
        // once.
        if (isNotifyRemote) {
            mLiveRoom.quitRoomPK(new IMLVBLiveRoomListener.QuitRoomPKCallback() {
                @Override
                public void onSuccess() {
                    mLiveRoom.sendRoomCustomMsg(String.valueOf(2007), "", null);
                }

                @Override
                public void onError(int errorCode, String errorInfo) {

                }
            });
        } else {
            mLiveRoom.mPKAnchorInfo = null;
            mLiveRoom.sendRoomCustomMsg(String.valueOf(2007), "", null);
        }
        // Local PK state is reset immediately, without waiting for the quitRoomPK result.
        mIsBeingPK = false;
        mPKAnchorInfo = null;
    }


    /**
     * 改变视频尺寸
     *
     */
    private void changeFullScreenVideoViewSizeForAnchor(boolean fullScreen) {

        // The full-screen branch gives the wrapper 100 percent width and mFullHeight with no
        // margins, constrains top, left and right to the target held in topToTop, and hides the
        // bridge icon and the PK view.
        ConstraintLayout.LayoutParams videoViewParams = (ConstraintLayout.LayoutParams) mMainVideoViewWrapper.getLayoutParams();
        if (fullScreen) {

            // rightToRight here holds the current topToTop target, and that one value is reused
            // for every side that gets constrained.
            int rightToRight = videoViewParams.topToTop;
            videoViewParams.matchConstraintPercentWidth = 1;
            videoViewParams.height = mFullHeight;

            videoViewParams.topToTop = rightToRight;
            videoViewParams.leftToLeft = rightToRight;
            videoViewParams.rightToRight = rightToRight;
            videoViewParams.setMargins(0, 0, 0, 0);

            mIvLinkBridge.setVisibility(View.GONE);
            mPkVideoViewWrapper.setVisibility(View.GONE);

        } else {
            // The split branch uses half the width, a height of half the screen width times 1.8
            // (on a 1080 px screen, 540 × 1.8 = 972 px) and a top margin of 102 dp.
            int rightToRight = videoViewParams.topToTop;
            videoViewParams.matchConstraintPercentWidth = 0.5f;
            videoViewParams.height = (int) ((UIHelper.getScreenWidth(getActivity()) / 2.0f) * 1.8);

            videoViewParams.leftToLeft = rightToRight;
            videoViewParams.topToTop = rightToRight;
            // -1 is ConstraintLayout's unset value, so the wrapper is held only by its left and
            // top constraints in the split layout.
            videoViewParams.rightToRight = -1;

            videoViewParams.setMargins(0, UIHelper.dpToPx(getContext(), 102), 0, 0);

            mIvLinkBridge.setVisibility(View.VISIBLE);
            mPkVideoViewWrapper.setVisibility(View.VISIBLE);
        }
        mMainVideoViewWrapper.setLayoutParams(videoViewParams);

    }

    /**
     * 改变视频尺寸
     *
     */
    private void changeFullScreenVideoViewSizeForViewer(boolean fullScreen) {

        // Same as the anchor version in full screen; in the split branch the width percent is left
        // unchanged and rightToRight stays bound to the same target as left and top.
        ConstraintLayout.LayoutParams videoViewParams = (ConstraintLayout.LayoutParams) mMainVideoViewWrapper.getLayoutParams();
        if (fullScreen) {

            int rightToRight = videoViewParams.topToTop;
            videoViewParams.matchConstraintPercentWidth = 1;
            videoViewParams.height = mFullHeight;

            videoViewParams.topToTop = rightToRight;
            videoViewParams.leftToLeft = rightToRight;
            videoViewParams.rightToRight = rightToRight;
            videoViewParams.setMargins(0, 0, 0, 0);

            mIvLinkBridge.setVisibility(View.GONE);
            mPkVideoViewWrapper.setVisibility(View.GONE);

        } else {
            int rightToRight = videoViewParams.topToTop;
            // The split height uses the same formula as the anchor layout, for example 972 px on a
            // 1080 px wide screen.
            videoViewParams.height = (int) ((UIHelper.getScreenWidth(getActivity()) / 2.0f) * 1.8);

            videoViewParams.leftToLeft = rightToRight;
            videoViewParams.topToTop = rightToRight;
            videoViewParams.rightToRight = rightToRight;

            videoViewParams.setMargins(0, UIHelper.dpToPx(getContext(), 102), 0, 0);

            mIvLinkBridge.setVisibility(View.VISIBLE);
            mPkVideoViewWrapper.setVisibility(View.VISIBLE);
        }
        mMainVideoViewWrapper.setLayoutParams(videoViewParams);

    }

    private void changeChatLayoutSize(boolean isOpen) {
        // The real input row is hidden only when the keyboard closes, and the list then scrolls to
        // the item count plus the header count.
        LinearLayout.LayoutParams chatLayoutParams = (LinearLayout.LayoutParams) mRvLiveRoomChat.getLayoutParams();
        if (!isOpen) {
            hideRealInput();
        }

        mRvLiveRoomChat.scrollToPosition(mTIMLiveRoomChatAdapter.getItemCount() + mTIMLiveRoomChatAdapter.getHeaderLayoutCount());
    }

    /**
     * The message is echoed into the list only after the SDK reports success, under the user's own
     * IM id and send name; a failed send adds nothing.
     */
    public void sendLiveRoomTextMsg(final String input) {
        mLiveRoom.sendRoomTextMsg(input, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
            @Override
            public void onSuccess() {
                addLiveRoomTextMsg(
                        AppAccountHelper.getIMID(),
                        AppAccountHelper.getIMSendUserName(), input);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    public void addLiveRoomTextMsg(String userId, String userName, String msg) {

        // The timestamp is local time formatted as HH:mm, for example 14:05; text rows are
        // left-aligned, get type 2001, are appended and then scrolled into view.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        TIMLiveRoomChatMsg timLiveRoomMsg = new TIMLiveRoomChatMsg();
        timLiveRoomMsg.setAligment(TIMLiveRoomChatMsg.Aligment.LEFT);
        timLiveRoomMsg.setMsg(msg);
        timLiveRoomMsg.setUserId(userId);
        timLiveRoomMsg.setName(userName);
        timLiveRoomMsg.setTime(simpleDateFormat.format(new Date()));
        timLiveRoomMsg.setMsgType(2001);

        mTIMLiveRoomChatAdapter.addData(timLiveRoomMsg);
        mRvLiveRoomChat.scrollToPosition(mTIMLiveRoomChatAdapter.getItemCount() - 1);
    }

    public void addLiveRoomEnterMsg(String userId, String userName, String msg) {

        // Entry rows are built like text rows, but with type 2002.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        TIMLiveRoomChatMsg timLiveRoomMsg = new TIMLiveRoomChatMsg();
        timLiveRoomMsg.setAligment(TIMLiveRoomChatMsg.Aligment.LEFT);
        timLiveRoomMsg.setMsg(msg);
        timLiveRoomMsg.setUserId(userId);
        timLiveRoomMsg.setName(userName);
        timLiveRoomMsg.setTime(simpleDateFormat.format(new Date()));
        timLiveRoomMsg.setMsgType(2002);

        mTIMLiveRoomChatAdapter.addData(timLiveRoomMsg);
        mRvLiveRoomChat.scrollToPosition(mTIMLiveRoomChatAdapter.getItemCount() - 1);

        // Every entry sends 2008 again while a PK is active and 2009 again while a link-mic is
        // active, so the room receives the current two-video state on each arrival.
        if (mIsBeingPK) {
            mLiveRoom.sendRoomCustomMsg(String.valueOf(2008), "", null);
        }

        if (mIsBeingLinkMic) {
            mLiveRoom.sendRoomCustomMsg(String.valueOf(2009), "", null);
        }
    }


    public void addLivRoomLeaveMsg(String userId, String userName, String msg) {

        // A leave only lowers the count, for example from 120 to 119, and refreshes the header; no
        // chat row is added, and before the detail arrives nothing changes.
        if (mTIMLiveRoomDetailInfo != null) {
            mTIMLiveRoomDetailInfo.setViewCount(mTIMLiveRoomDetailInfo.getViewCount() - 1);
            if (mTIMLiveRoomDetailInfo.getCollCount() == 0) {
                mTIMLiveRoomcount.setText(String.format("%s热度", mTIMLiveRoomDetailInfo.getViewCount()));
            } else {
                mTIMLiveRoomcount.setText(String.format("%s热度 | %s人连麦", mTIMLiveRoomDetailInfo.getViewCount(), mTIMLiveRoomDetailInfo.getCollCount()));
            }
        }
    }

    public void showRealInput() {
        // Shows the input row and opens the keyboard on the message field; hideRealInput reverses
        // both steps.
        mLLActionSendMessageWrapper.setVisibility(View.VISIBLE);
        AppSystemHelper.showSoftKeyboard(getActivity(), mEditSendMessage);
    }

    public void hideRealInput() {
        mLLActionSendMessageWrapper.setVisibility(View.GONE);
        AppSystemHelper.hideSoftKeyboard(getActivity(), mEditSendMessage);
    }

    /**
     * During a PK it broadcasts 2007 without calling stopPK, and during a link-mic it clicks the
     * stop button to kick out the joiner. It then exits the room, passing needHangs through, and
     * sets the SDK listener to null.
     */
    protected void stopPublish(boolean needHangs) {
        if (mIsBeingPK) {
            mLiveRoom.sendRoomCustomMsg(String.valueOf(2007), "", null);
        }
        if (mIsBeingLinkMic) {
            mLLActionStopLinkMic.performClick();
        }
        mLiveRoom.exitRoom(needHangs, new IMLVBLiveRoomListener.ExitRoomCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
            }
        });
        mLiveRoom.setListener(null);
    }

    public void changeLinkMicBtn(boolean isOpen) {
        // The stop-link button is shown from onAnchorEnter and hidden from onAnchorExit.
        if (isOpen) {
            mLLActionStopLinkMic.setVisibility(View.VISIBLE);
        } else {
            mLLActionStopLinkMic.setVisibility(View.GONE);
        }
    }


    /**
     * Splits a millisecond duration into hours, minutes and seconds: 3,723,000 ms gives 1 hour,
     * then 123,000 / 60,000 = 2 minutes, then 3,000 / 1,000 = 3 seconds, so the result is [1, 2,
     * 3].
     */
    private int[] getMinuteSecond(long remainTime) {
        int[] time = new int[3];
        time[0] = (int) (remainTime / 3600000);
        time[1] = (int) (remainTime % 3600000) / 60000;
        time[2] = (int) (remainTime % 60000) / 1000;
        return time;
    }


    @Override
    protected int getContentLayoutId() {
        // Inflated as the fragment's content layout; every @BindView id above must exist in it.
        return R.layout.tim_live_anchor_fragment;
    }

    @Override
    protected int getTitleId() {
        // Returns 0 as the title resource id.
        return 0;
    }
}
