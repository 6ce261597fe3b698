/*
 * Runs the audience side of a live room. Room detail and discount products load through
 * TIMLiveEntViewModel, and a loaded detail leads to a login on the shared MLVBLiveRoomImpl, then
 * enterRoom, which plays the anchor's RTMP stream in the main video view. Text messages and
 * numeric custom commands from the room drive the chat list, the heat counter and the video
 * layout. Link-mic can be started by the audience member (requestLinkMic) or by the anchor
 * (onRequestJoinAnchor), and both paths end in startLinkMic, which shrinks the main video and
 * previews the local camera beside it. The flags mIsBeingLinkMic, mIsPlaying and
 * isOpenVideoPalyerListen are shared by SDK callbacks, view-model observers and HandlerComponent
 * messages, and callbacks treat a null mActivity as a detached fragment. Leaving goes through
 * stopPublish, which quits link-mic, announces the departure and exits the room.
 */
package cn.zennovik.activity.ui.live2.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.App;
import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.AppVisitEntity;
import cn.zennovik.activity.dao.AppVisitEntity_;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.data.liveevent.LiveEventConfig;
import cn.zennovik.activity.ui.live.data.TIMLiveDisCountProduct;
import cn.zennovik.activity.ui.live.data.TIMLiveRoomDetail;
import cn.zennovik.activity.ui.live.view.TIMLiveAnchorLinkDialog;
import cn.zennovik.activity.ui.live2.viewmodel.TIMLiveEntViewModel;
import cn.zennovik.activity.ui.tim.adapter.TIMLiveRoomChatAdapter;
import cn.zennovik.activity.ui.tim.data.TIMLiveRoomChatMsg;
import cn.zennovik.activity.ui.tim.helper.TIMLVBLiveRoomListenerImpl;
import cn.zennovik.activity.ui.tim.view.TIMLiveAnchorLinkWaitDialog;
import cn.zennovik.activity.ui.tim.view.TIMLiveLinkMicDialog2;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.component.HandlerComponent;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppTimeHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.FloatViewKit;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.MultiplePageView;
import cn.stzp.framework.widget.airpanel.AirPanel;
import cn.stzp.framework.widget.airpanel.AirPanelLinearLayout;
import cn.stzp.framework.widget.airpanel.AirPanelRelativeLayout;
import cn.stzp.framework.widget.permission2.PermissionInterceptor;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.lvb.AnchorInfo;
import com.tencent.qcloud.lvb.IMLVBLiveRoomListener;
import com.tencent.qcloud.lvb.LoginInfo;
import com.tencent.qcloud.lvb.MLVBLiveRoomImpl;
import com.tencent.qcloud.lvb.TIMLiveRoomParams;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.objectbox.Box;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * SDK callbacks, view-model observers and handler messages all write to the bound views directly,
 * so several of them first test mActivity to skip UI work after detach.
 */
public class TIMLiveEntAudienceFragment extends BaseDetailFragment<TIMLiveEntViewModel> {

    /**
     * The room id and enterprise serial are read from these arguments in initArguments. Without
     * the tim_room_id key the id is null, and that null is what the view-model requests receive.
     */
    public static TIMLiveEntAudienceFragment newInstance(Bundle arguments) {

        TIMLiveEntAudienceFragment mFragment = new TIMLiveEntAudienceFragment();
        mFragment.setArguments(arguments);
        return mFragment;
    }

    /**
     * Decides whether a back press may close the page. With no detail loaded or no stream playing
     * it returns CLOSE. If overlay permission is granted, it hands the detail to the floating
     * window and finishes. Otherwise it asks at most once per calendar day per account whether to
     * play in a small window and returns CANCEL. If the prompt was already shown today, it returns
     * CLOSE without asking.
     */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        if (mTIMLiveRoomDetailInfo == null || !mIsPlaying) {
            return AppTurnBackHelper.BackPress.CLOSE;
        }

        if (!Settings.canDrawOverlays(getActivity())) {
            //检查数据库
            Box<AppVisitEntity> mAppVisitEntityBox = ObjectBox.get().boxFor(AppVisitEntity.class);
            // The record is keyed by the current IM id plus the overlay settings action string, so
            // each account keeps its own last-prompt date.
            AppVisitEntity mAppVisitEntity = mAppVisitEntityBox
                    .query(AppVisitEntity_.accountId.equal(AppAccountHelper.getIMID())
                            .and(AppVisitEntity_.name.equal(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)))
                    .build().findFirst();
            // First prompt for this account. The record is saved before the dialog shows, so a
            // second back press today finds a record dated today and closes without asking again.
            if (mAppVisitEntity == null) {
                mAppVisitEntity = new AppVisitEntity();
                mAppVisitEntity.setDateString(AppTimeHelper.getNowString());
                mAppVisitEntity.setAccountId(AppAccountHelper.getIMID());
                mAppVisitEntity.setName(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);

                mAppVisitEntityBox.put(mAppVisitEntity);

                AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(mActivity);
                appBaseConfirmDialog.content("是否开启小窗口播放");
                appBaseConfirmDialog.btnText("取消", "确定");
                // The first listener only finishes the activity. The second listener checks the
                // permission again because it may have been granted while the dialog was up. If it
                // is still missing, the system overlay settings page opens for this package with
                // request code 2 and the page stays open. If it is now granted, the detail is
                // posted on tim_flow_dialog and the activity finishes.
                appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        appBaseConfirmDialog.dismiss();
                        getActivity().finish();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        appBaseConfirmDialog.dismiss();
                        if (!Settings.canDrawOverlays(getActivity())) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + getActivity().getPackageName()));
                            mFragment.startActivityForResult(intent, 2);
                        } else {
                            LiveEventBus.get("tim_flow_dialog").post(mTIMLiveRoomDetailInfo);
                            getActivity().finish();
                        }
                    }
                });
                appBaseConfirmDialog.show();
            } else {
                // A record dated today means the prompt was already shown today, so back closes at
                // once. An empty date falls through and prompts again. For example, a record
                // written earlier today returns CLOSE here, while one from yesterday is restamped
                // with the current time below and prompts again.
                if (!AppTextHelper.isEmpty(mAppVisitEntity.getDateString()) && AppTimeHelper.isToday(mAppVisitEntity.getDateString())) {
                    return AppTurnBackHelper.BackPress.CLOSE;
                }

                mAppVisitEntity.setDateString(AppTimeHelper.getNowString());
                mAppVisitEntityBox.put(mAppVisitEntity);

                // Same dialog and button handling as the first-prompt branch above.
                AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(mActivity);
                appBaseConfirmDialog.content("是否开启小窗口播放");
                appBaseConfirmDialog.btnText("取消", "确定");
                appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        appBaseConfirmDialog.dismiss();
                        getActivity().finish();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        appBaseConfirmDialog.dismiss();
                        if (!Settings.canDrawOverlays(getActivity())) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + getActivity().getPackageName()));
                            mFragment.startActivityForResult(intent, 2);
                        } else {
                            LiveEventBus.get("tim_flow_dialog").post(mTIMLiveRoomDetailInfo);
                            getActivity().finish();
                        }
                    }
                });
                appBaseConfirmDialog.show();
            }
            // CANCEL keeps the page open while the dialog decides between finishing and opening
            // the settings page.
            return AppTurnBackHelper.BackPress.CANCEL;
        } else {
            // With overlay permission already granted, the current detail goes to the
            // tim_flow_dialog event and the activity finishes. CANCEL is returned because the
            // finish has already been requested here.
            LiveEventBus.get("tim_flow_dialog").post(mTIMLiveRoomDetailInfo);
            getActivity().finish();
            return AppTurnBackHelper.BackPress.CANCEL;
        }
    }

    /**
     * Set by both onAttach overloads and cleared in onDetach. Login, room and link-mic callbacks
     * return early when it is null, so late SDK results do not touch the views of a detached
     * fragment.
     */
    Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @BindView(R.id.ll_main_video_view_wrapper)
    FrameLayout mMainVideoViewWrapper;

    @BindView(R.id.ll_main_video_view)
    TXCloudVideoView mMainVideoView;

    @BindView(R.id.airPanelParentLayout)
    AirPanelLinearLayout mAirPanelParentLayout;

    @BindView(R.id.airPanelSubLayout)
    AirPanelRelativeLayout mAirPanelSubLayout;

    @BindView(R.id.multiplepageview)
    MultiplePageView mMultiplePageView;

    @BindView(R.id.ll_tim_live_product_tip_wrapper)
    ConstraintLayout mLLLiveProductListTipWrapper;

    @BindView(R.id.root)
    ConstraintLayout mRoot;

    @BindView(R.id.tim_live_room_name)
    TextView mTIMLiveRoomName;

    @BindView(R.id.tim_live_room_count)
    TextView mTIMLiveRoomcount;

    @BindView(R.id.tim_live_room_cover)
    ImageView mTIMLiveRoomCover;

    @BindView(R.id.tv_tim_live_job_state)
    TextView mTvTimLiveSpeakState;

    @BindView(R.id.edit_send_message)
    EditText mEditSendMessage;

    @BindView(R.id.rv_live_room)
    RecyclerView mRvLiveRoomChat;

    @BindView(R.id.ll_action_close)
    ImageView mLLActionClose;

    @BindView(R.id.ll_live_room_input)
    RoundTextView mLLLiveRoomInput;

    @BindView(R.id.ll_action_send_message)
    ImageView mLLActionSendMessage;

    @BindView(R.id.ll_action_send_message_wrappper)
    ConstraintLayout mLLActionSendMessageWrapper;

    @BindView(R.id.tv_action_product_list)
    TextView mLLActionProductList;

    @BindView(R.id.ll_action_start_linkmic)
    TextView mLLActionStartLinkMic;

    @BindView(R.id.ll_action_stop_linkmic)
    RoundLinearLayout mLLActionStopLinkMic;

    @BindView(R.id.ll_action_close_product_tip)
    ImageView mLLActionCloseProductTip;

    @BindView(R.id.tv_product_content)
    TextView mTvProductContent;

    @BindView(R.id.tv_live_room_product_name)
    TextView mTvProductName;

    @BindView(R.id.ll_controller_plan)
    ConstraintLayout mLLControllerPlan;

    @BindView(R.id.ll_pk_video_view_for_linkmic_audience_wrapper)
    ConstraintLayout mLLPKVideoViewForLinkMicAudienceWrapper;

    @BindView(R.id.ll_pk_video_view_for_normal_audience_wrapper)
    ConstraintLayout mLLPkVideoViewForNormalAudienceWrapper;

    @BindView(R.id.ll_pk_video_view_wrapper)
    FrameLayout mPkVideoViewWrapper;

    @BindView(R.id.ll_pk_video_view)
    TXCloudVideoView mPkVideoView;

    /**
     * Empty-state page inflated in initData and installed on mMultiplePageView. mTvLiveRoomTip is
     * its message line, which is overwritten by login errors, enter errors and room destruction.
     */
    private View mEmptyView;

    private TextView mTvLiveRoomTip;

    /**
     * Process-wide room instance from sharedInstance. initData installs this fragment's listener
     * on it, and stopPublish passes null to setListener.
     */
    private MLVBLiveRoomImpl mLiveRoom;

    String mTIMLiveRoomId;

    String mEntSn;

    /**
     * Root height in px, measured in the post in initView. It stays 0 until that post runs, and
     * the full-screen branches of both resize methods copy it as the video height.
     */
    int mFullHeight = 0;

    private HandlerComponent mHandlerComponent;

    TIMLiveRoomChatAdapter mTIMLiveRoomChatAdapter;

    /**
     * Latest room detail, set by the detail observer and null until then. The heat observer,
     * custom command 2002, onRoomDestroy and onTurnBack test it for null. requestLinkMic reads the
     * anchor IM id from it, so it expects the detail to be loaded.
     */
    TIMLiveRoomDetail mTIMLiveRoomDetailInfo;

    /**
     * Dialog for the anchor's invitation, kept in a field so onCancelJoinAnchor can dismiss it.
     * Each new invitation replaces it.
     */
    private TIMLiveLinkMicDialog2 mLiveLinkMicDialog;

    /**
     * True from the start of startLinkMic until joinAnchor fails or quitJoinAnchor succeeds. While
     * it is true, custom commands 2009 to 2011 are skipped, going to background triggers a stop,
     * and stopPublish quits link-mic first.
     */
    private boolean mIsBeingLinkMic = false;

    /**
     * Set only by player events: true after PLAY_EVT_PLAY_BEGIN, false on loading or on a network
     * disconnect. While it is false, onTurnBack returns CLOSE without any floating-window
     * handling.
     */
    private boolean mIsPlaying = false;

    /**
     * Gate for onPlayEvent. stopLinkMic clears it so that player events during the switch back to
     * the anchor's stream do not change the page state. It is set again when quitJoinAnchor fails,
     * or by the STOPLINKMIC message 4 s after a successful quit.
     */
    public boolean isOpenVideoPalyerListen = true;

    /**
     * Values for Message.what on mHandlerComponent. The handler built in initLifeCycles acts on 2,
     * 5, 7 and 8.
     */
    public static final int ARGUMENT_ACTION_DISMISS_JOBLIST_DIALOG = 2;

    public static final int ARGUMENT_ACTION_DISMISS_PRODUCTLIST_DIALOG = 3;
    public static final int ARGUMENT_ACTION_DISMISS_PKCONFIRM_DIALOG = 4;
    public static final int ARGUMENT_ACTION_UPDATE_VIEWER_COUNT = 5;

    public static final int ARGUMENT_ACTION_DISMISS_LINKMICCONFIRM_DIALOG = 6;
    public static final int ARGUMENT_ACTION_ULINKINGMIC = 7;

    public static final int ARGUMENT_ACTION_STOPLINKMIC = 8;

    @Override
    protected void initView() {
        super.initView();

        FloatViewKit.getKit().exitKit();

        // The close icon reuses onTurnBack. Only a CLOSE answer tears the room down here and
        // finishes the activity. On CANCEL, onTurnBack has already shown its dialog or finished
        // the activity itself.
        mLLActionClose.setOnClickListener(v -> {
            if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                stopPublish();
                getActivity().finish();
            }
        });

        // The adapter starts without data, and the add*Msg methods append every chat line.
        mTIMLiveRoomChatAdapter = new TIMLiveRoomChatAdapter(null);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        // stackFromEnd anchors the list to the bottom, so a short chat sits next to the input bar
        // and new lines appear there.
        mLinearLayoutManager.setStackFromEnd(true);


        mRvLiveRoomChat.setLayoutManager(mLinearLayoutManager);
        mRvLiveRoomChat.setAdapter(mTIMLiveRoomChatAdapter);

        mLLLiveRoomInput.setOnClickListener(v -> {
            showRealInput();
        });

        // Input that AppTextHelper.isEmpty reports as empty sends nothing. Otherwise the box is
        // cleared at once, before the send callback reports success or failure.
        mLLActionSendMessage.setOnClickListener(v -> {
            String input = mEditSendMessage.getEditableText().toString();
            if (AppTextHelper.isEmpty(input)) {
                return;
            }

            sendLiveRoomTextMsg(input);
            mEditSendMessage.setText("");
        });

        // Posted so that it runs after the root has been laid out and getHeight returns a real
        // value. The video wrapper takes the full height, and the chat list gets what is left
        // after the bottom area, the title bar and the video. Example for a 1080 px wide, 2200 px
        // tall root at density 3: the video is 1080 / 2 * 1.8 = 972, the bottom is 318, the title
        // is 132, so the chat is 2200 - 318 - 132 - 972 = 778 px.
        mRoot.post(() -> {
            mFullHeight = mRoot.getHeight();

            ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) mMainVideoViewWrapper.getLayoutParams();
            p.height = mFullHeight;
            mMainVideoViewWrapper.setLayoutParams(p);

            // (屏幕高度 之 底部导航高度)单位： px
            int mLLLiveRoomInputBottomValue = UIHelper.dpToPx(getContext(), 106);

            // (直播间标题＋功能布局区域)单位： px
            int mLLControllerValue = UIHelper.dpToPx(getContext(), 44);

            // (视频直播区域)单位： px
            int mVideoPlayerValue = (int) (UIHelper.getScreenWidth(getContext()) / 2f * 1.8);

            int mChatValue = mFullHeight - mLLLiveRoomInputBottomValue - mLLControllerValue - mVideoPlayerValue;

            LinearLayout.LayoutParams mLP = (LinearLayout.LayoutParams) mRvLiveRoomChat.getLayoutParams();
            mLP.height = mChatValue;
            mRvLiveRoomChat.setLayoutParams(mLP);
        });

        // The callback given to setup lets the panel close the soft keyboard of the message box.
        mAirPanelParentLayout.setup(() -> AppSystemHelper.hideSoftKeyboard(getContext(), mEditSendMessage));

        // Panel and keyboard changes both scroll to the newest message. Keyboard changes also
        // resize the chat list, and a keyboard close hides the real input bar through
        // changeChatLayoutSize.
        mAirPanelParentLayout.setOnStateChangedListener(new AirPanel.OnStateChangedListener() {
            @Override
            public void onPanelStateChanged(boolean isOpen) {
                mRvLiveRoomChat.scrollToPosition(mTIMLiveRoomChatAdapter.getItemCount() - 1);
            }

            @Override
            public void onSoftKeyboardStateChanged(boolean isOpen) {
                if (isOpen) {
                    changeChatLayoutSize(true);
                } else {
                    changeChatLayoutSize(false);
                }

                mRvLiveRoomChat.scrollToPosition(mTIMLiveRoomChatAdapter.getItemCount() - 1);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // One handler carries all delayed work for the page. It is registered as an observer of
        // the lifecycle passed in, and messages are matched by what against the ARGUMENT_ACTION
        // constants. A null message or any other value does nothing.
        mHandlerComponent = new HandlerComponent();
        mHandlerComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void handleMessageListener(Message message) {
                if (message != null) {
                    if (message.what == ARGUMENT_ACTION_DISMISS_JOBLIST_DIALOG) {
                        if (mLLLiveProductListTipWrapper != null) {
                            mLLLiveProductListTipWrapper.setVisibility(View.GONE);
                        }
                    }

                    // Together with the heat observer below, this forms a polling loop: each heat
                    // result schedules this message 5 s later, and the message requests the heat
                    // again.
                    if (message.what == ARGUMENT_ACTION_UPDATE_VIEWER_COUNT) {
                        mViewModel.getTIMLiveHot(mTIMLiveRoomId);
                    }

                    // Arrives with zero delay from custom command 2010 and restores the
                    // full-screen viewer layout on the handler.
                    if (message.what == ARGUMENT_ACTION_ULINKINGMIC) {
                        changeFullScreenVideoViewSizeForViewer(true);
                    }

                    // Arrives 4 s after a successful quitJoinAnchor. It shows the player content
                    // and re-enables the player events that stopLinkMic muted.
                    if (message.what == ARGUMENT_ACTION_STOPLINKMIC) {
                        mMultiplePageView.showContent();
                        isOpenVideoPalyerListen = true;
                    }
                }
            }
        });
        lifecycle.addObserver(mHandlerComponent);

        // Heat results only update the counts once the detail has loaded. A result that arrives
        // earlier is dropped and does not schedule the next poll, so the loop stops.
        mViewModel.getTIMLiveHotLiveData().observe(this, timLiveRoomDetail -> {
            if (mTIMLiveRoomDetailInfo != null) {
                mTIMLiveRoomDetailInfo.setViewCount(timLiveRoomDetail.getViewCount());
                mTIMLiveRoomDetailInfo.setCollCount(timLiveRoomDetail.getCollCount());

                // The link-mic part is left out when its count is zero. Example: viewCount 120
                // with collCount 3 gives 120热度  |  3连麦, while collCount 0 gives 120热度.
                if (timLiveRoomDetail.getCollCount() == 0) {
                    mTIMLiveRoomcount.setText(String.format("%s热度", mTIMLiveRoomDetailInfo.getViewCount()));
                } else {
                    mTIMLiveRoomcount.setText(String.format("%s热度", mTIMLiveRoomDetailInfo.getViewCount()) + "  |  " + String.format("%s连麦", mTIMLiveRoomDetailInfo.getCollCount()));
                }

                mHandlerComponent.startDelay(ARGUMENT_ACTION_UPDATE_VIEWER_COUNT, 5000L);
            }
        });

        // Each detail result replaces the stored detail and refreshes the header. It then points
        // the room at this detail's ids and play URLs before logging in. enterRoom is tried only
        // after login succeeds, and it plays the detail's RTMP URL into mMainVideoView.
        mViewModel.getTIMLiveDetailLiveData().observe(this, detail -> {
            mTIMLiveRoomDetailInfo = detail;

            mTIMLiveRoomName.setText(detail.getEntName());

            if (detail.getCollCount() == 0) {
                mTIMLiveRoomcount.setText(String.format("%s热度", mTIMLiveRoomDetailInfo.getViewCount()));
            } else {
                mTIMLiveRoomcount.setText(String.format("%s热度", mTIMLiveRoomDetailInfo.getViewCount()) + "  |  " + String.format("%s连麦", mTIMLiveRoomDetailInfo.getCollCount()));
            }

            GlideApp.with(getContext())
                    .load(detail.getEntLogo())
                    .into(mTIMLiveRoomCover);

            TIMLiveRoomParams mTIMLiveRoomParams = new TIMLiveRoomParams();
            mTIMLiveRoomParams.setId(mTIMLiveRoomDetailInfo.getId());
            mTIMLiveRoomParams.setRoomId(mTIMLiveRoomDetailInfo.getRoomId());
            mTIMLiveRoomParams.setPlayUrl(mTIMLiveRoomDetailInfo.getPlayRtmpUrl());
            mTIMLiveRoomParams.setAccelerateUrl(mTIMLiveRoomDetailInfo.getAccelerateUrl());
            mTIMLiveRoomParams.setUserId(mTIMLiveRoomDetailInfo.getEntSn());
            mLiveRoom.setTIMLiveRoomParams(mTIMLiveRoomParams);

            // The identity comes from the signed-in account: its IM id, its userSig, and the
            // display name and avatar used for sending.
            LoginInfo loginInfo = new LoginInfo();
            loginInfo.sdkAppID = 0L;
            loginInfo.userID = AppAccountHelper.getIMID();// 用户id
            loginInfo.userSig = AppAccountHelper.getAccountInfo().getUserSig();
            loginInfo.userName = AppAccountHelper.getIMSendUserName();
            loginInfo.userAvatar = AppAccountHelper.getIMSendUserAvatar();

            mLiveRoom.login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    // A login error shows the SDK's own error text on the empty page.
                    if (mActivity == null) {
                        return;
                    }

                    mTvLiveRoomTip.setText(errInfo);
                    mMultiplePageView.showEmpty();
                }

                @Override
                public void onSuccess() {
                    if (mActivity == null) {
                        return;
                    }

                    // An enter failure shows a fixed "live has stepped away" tip rather than
                    // errInfo.
                    mLiveRoom.enterRoom(mTIMLiveRoomDetailInfo.getRoomId(),
                            mTIMLiveRoomDetailInfo.getPlayRtmpUrl(),
                            mMainVideoView,
                            new IMLVBLiveRoomListener.EnterRoomCallback() {
                                @Override
                                public void onError(int errCode, String errInfo) {
                                    if (mActivity == null) {
                                        return;
                                    }

                                    mTvLiveRoomTip.setText("直播暂时离开，一会就回来");
                                    mMultiplePageView.showEmpty();
                                }

                                @Override
                                public void onSuccess() {
                                    if (mActivity == null) {
                                        return;
                                    }
                                    // Only a successful enter reaches this line. The view model's
                                    // result then triggers sendLiveRoomEnterMsg in the observer
                                    // further down.
                                    mViewModel.addLiveRoomEnterMsg(mTIMLiveRoomId);
                                }
                            });
                }
            });
        });

        // A claim that did not succeed reloads the products, so its applied flag matches the server.
        mViewModel.getActionDisCountProductLiveData().observe(this, isSuccess -> {
            if (!Boolean.TRUE.equals(isSuccess)) {
                mViewModel.getTIMLiveRoomDisCountProductList(mTIMLiveRoomId);
            }
        });

        // Every product result first hides the tip. It then shows the tip again for the first
        // product whose explaining status is 1, and the break skips any later match.
        mViewModel.getTIMLiveDisCountProductLiveData().observe(this, tLiveDisCountProducts -> {
            mLLLiveProductListTipWrapper.setVisibility(View.GONE);

            // When AppCollectionHelper reports the list as empty, this observer sets no button
            // listeners. Each non-empty result replaces the product, start-link-mic and
            // stop-link-mic listeners with new ones that capture the new list.
            if (!AppCollectionHelper.isEmpty(tLiveDisCountProducts)) {
                for (TIMLiveDisCountProduct mTIMLiveDisCountProduct : tLiveDisCountProducts) {
                    if (mTIMLiveDisCountProduct.getExplainingStatus() == 1) {
                        mTvProductName.setText(mTIMLiveDisCountProduct.getTitle());
                        mTvProductContent.setText(mTIMLiveDisCountProduct.getDescribe());
                        mLLLiveProductListTipWrapper.setVisibility(View.VISIBLE);

                        mLLActionCloseProductTip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLLLiveProductListTipWrapper.setVisibility(View.GONE);
                            }
                        });

                        break;
                    }
                }

                mLLActionProductList.setOnClickListener(v -> {
                    // A zero-delay message 2 hides the product tip through the handler before the
                    // list dialog opens.
                    mHandlerComponent.startDelay(ARGUMENT_ACTION_DISMISS_JOBLIST_DIALOG, 0L);

                    TIMLiveEntAudienceProductsDialog mTIMLiveEntAudienceProductsDialog = new TIMLiveEntAudienceProductsDialog(getActivity());
                    mTIMLiveEntAudienceProductsDialog.setData(tLiveDisCountProducts);
                    mTIMLiveEntAudienceProductsDialog.setOnItemClick(new TIMLiveEntAudienceProductsDialog.OnItemClick() {
                        @Override
                        public void onIntroduceClick(TIMLiveDisCountProduct timLiveDisCountProduct) {
                            // Asking for an explanation only sends a chat message: 求讲解 followed by
                            // the product title.
                            sendLiveRoomTextMsg(String.format("求讲解%s", timLiveDisCountProduct.getTitle()));
                        }

                        @Override
                        public void onDiscountProductClick(TIMLiveDisCountProduct timLiveDisCountProduct) {
                            // The discount claim goes to the view model, and its result arrives in
                            // the claim observer above.
                            mViewModel.getDisCountProduct(timLiveDisCountProduct.getId());
                        }
                    });
                    mTIMLiveEntAudienceProductsDialog.show();
                });

                // Audience-started link-mic needs both camera and microphone. The confirm dialog
                // opens only when every requested permission is granted, and a denial does nothing
                // here.
                mLLActionStartLinkMic.setOnClickListener(v -> XXPermissions.with(getActivity())
                        .permission(Manifest.permission.CAMERA)
                        .permission(Manifest.permission.RECORD_AUDIO)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    TIMLiveAnchorLinkDialog timLiveAnchorLinkDialog2 = new TIMLiveAnchorLinkDialog(getActivity());
                                    timLiveAnchorLinkDialog2.setOnLinkMicClick(new TIMLiveAnchorLinkDialog.OnLinkMicClick() {
                                        @Override
                                        public void onLinkMicClick() {
                                            requestLinkMic();
                                        }
                                    });
                                    timLiveAnchorLinkDialog2.show();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                            }
                        }));

                mLLActionStopLinkMic.setOnClickListener(v -> stopLinkMic());

            }
        });

        // Fires once the view model has recorded the entry. It then broadcasts custom command 2002
        // and, on success, adds the local entry line.
        mViewModel.getAddLiveRoomEnterMsgLiveData().observe(this, aBoolean -> {
            sendLiveRoomEnterMsg();
        });

        // Going to background while linked stops link-mic by clicking the stop button. That click
        // only has an effect after a non-empty product result has set the button's listener.
        LiveEventBus.get(LiveEventConfig.EVENT_BOOLEAN_APP_IS_RUN_IN_BACKGROUND, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean && mIsBeingLinkMic) {
                    mLLActionStopLinkMic.performClick();
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mTIMLiveRoomId = arguments.getString("tim_room_id");
        // The room id is null when the key is absent, and the enterprise serial falls back to the
        // string "0".
        mEntSn = arguments.getString("tim_room_entsn", "0");
    }

    @Override
    protected void initData() {
        super.initData();

        // 初始化空 View
        mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.tim_live_room_empty_page, null);
        mTvLiveRoomTip = mEmptyView.findViewById(R.id.tv_live_room_tip);
        RoundFrameLayout mLLRoomTipWrapper = mEmptyView.findViewById(R.id.ll_live_room_tip_wrapper);
        mMultiplePageView.setEmptyView(mEmptyView);

        // Tapping the tip runs initData again. That inflates a fresh empty view, shows loading and
        // sets a new listener on the shared room, but initData itself starts no network load.
        mLLRoomTipWrapper.setOnClickListener(v -> {
            mTvLiveRoomTip.setText("");
            initData();
        });

        mMultiplePageView.showLoading();

        // 初始化 播放器
        mLiveRoom = MLVBLiveRoomImpl.sharedInstance(App.getContext());
        // This listener is set on the shared instance every time initData runs, and stopPublish
        // later passes null to setListener.
        mLiveRoom.setListener(new TIMLVBLiveRoomListenerImpl() {

            @Override
            public void onPlayEvent(int event, String msg, Bundle extraInfo) {
                super.onPlayEvent(event, msg, extraInfo);
                // Only three events change the page state while the gate is open. Loading shows
                // the spinner, a network disconnect shows the empty page, and play begin shows the
                // video. Every other event goes only to the base listener.
                if (isOpenVideoPalyerListen) {
                    if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
                        mMultiplePageView.showLoading();
                        mIsPlaying = false;
                    } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
                        mMultiplePageView.showEmpty();
                        mIsPlaying = false;
                    } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                        mMultiplePageView.showContent();
                        mIsPlaying = true;
                    }
                }
            }

            // The anchor's invitation to link-mic. The dialog is built inside mRoot.post so it
            // runs on the UI thread. It cannot be cancelled by an outside touch or by back, so the
            // user has to accept or reject.
            @Override
            public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason, String extraInfo) {
                if (mActivity == null) {
                    return;
                }
                mRoot.post(() -> {
                    mLiveLinkMicDialog = new TIMLiveLinkMicDialog2(getActivity());
                    mLiveLinkMicDialog.setAnchorInfo(anchorInfo);
                    mLiveLinkMicDialog.setCanceledOnTouchOutside(false);
                    mLiveLinkMicDialog.setCancelable(false);
                    mLiveLinkMicDialog.setLinkMicClick(new TIMLiveLinkMicDialog2.LinkMicClick() {

                        @Override
                        public void onAccept() {
                            XXPermissions.with(getActivity())
                                    .permission(Manifest.permission.CAMERA)
                                    .permission(Manifest.permission.RECORD_AUDIO)
                                    .interceptor(new PermissionInterceptor())
                                    .request(new OnPermissionCallback() {

                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // Only a full grant accepts. The view model is told
                                            // first, then the anchor gets a positive reply, the
                                            // local preview starts and the dialog closes.
                                            if (all) {
                                                mViewModel.linkMicSuccess(mTIMLiveRoomId);
                                                mLiveRoom.responseJoinAnchor(anchorInfo.userID, true, "");
                                                startLinkMic();
                                                mLiveLinkMicDialog.dismiss();
                                            }
                                        }

                                        // A denial answers the anchor with the same rejection text
                                        // as the reject button.
                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            mLiveRoom.responseJoinAnchor(anchorInfo.userID, false, "对方拒绝了您的连麦请求");
                                            mLiveLinkMicDialog.dismiss();
                                        }
                                    });
                        }

                        @Override
                        public void onReject() {
                            mLiveRoom.responseJoinAnchor(anchorInfo.userID, false, "对方拒绝了您的连麦请求");
                            mLiveLinkMicDialog.dismiss();
                        }
                    });
                    mLiveLinkMicDialog.show();

                    mHandlerComponent.startDelay(10 * 1000L);
                });
            }

            // The anchor withdrew the invitation. The field is null if no invitation dialog has
            // been shown yet.
            @Override
            public void onCancelJoinAnchor(AnchorInfo anchorInfo, String reason, String extraInfo) {
                if (mLiveLinkMicDialog != null) {
                    mLiveLinkMicDialog.dismiss();
                }
            }

            @Override
            public void onAnchorEnter(AnchorInfo anchorInfo) {
                super.onAnchorEnter(anchorInfo);
            }

            @Override
            public void onAnchorExit(AnchorInfo anchorInfo) {
            }

            // Being removed by the anchor takes the same path as the stop button.
            @Override
            public void onKickoutJoinAnchor() {
                stopLinkMic();
            }

            // When the room ends, the empty-page tip changes and a one-button dialog appears that
            // cannot be cancelled. Its only action finishes the activity. The room title falls
            // back to an empty string while the detail is null.
            @Override
            public void onRoomDestroy(String roomId) {
                if (mActivity == null) {
                    return;
                }
                mTvLiveRoomTip.setText(String.format("直播间【%s】已结束", mTIMLiveRoomDetailInfo != null ? mTIMLiveRoomDetailInfo.getTitle() : ""));
                AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                appBaseConfirmDialog.title("系统消息");
                appBaseConfirmDialog.content(String.format("直播间【%s】已结束", mTIMLiveRoomDetailInfo != null ? mTIMLiveRoomDetailInfo.getTitle() : ""));
                appBaseConfirmDialog.btnText("返回");
                appBaseConfirmDialog.btnNum(1);
                appBaseConfirmDialog.setCanceledOnTouchOutside(false);
                appBaseConfirmDialog.setCancelable(false);
                appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        getActivity().finish();
                    }
                });
                appBaseConfirmDialog.show();
            }

            // Incoming room text is listed as a normal type 2001 line.
            @Override
            public void onRecvRoomTextMsg(String roomId, String userId, String userName, String userAvatar, String message) {
                addLiveRoomTextMsg(userId, userName, message);
            }

            @Override
            public void onRecvRoomCustomMsg(String roomId, String userId, String userName, String userAvatar, String cmd, String message) {

                // cmd has to be a decimal number, since Integer.valueOf throws
                // NumberFormatException otherwise. Codes not listed below are ignored. 2002 is the
                // entry broadcast sent by sendLiveRoomEnterMsg. 2007 restores full screen, while
                // 2006, 2008 and 2009 switch to the half-width layout.
                int msgType = Integer.valueOf(cmd);
                switch (msgType) {
                    // Each entry raises the local view count by one with no server request, for
                    // example from 120 to 121. The text is then rebuilt with the same zero check
                    // as the heat observer.
                    case 2002:
                        addLiveRoomEnterMsg(userId, userName, message);

                        if (mTIMLiveRoomDetailInfo != null) {
                            mTIMLiveRoomDetailInfo.setViewCount(mTIMLiveRoomDetailInfo.getViewCount() + 1);
                            if (mTIMLiveRoomDetailInfo.getCollCount() == 0) {
                                mTIMLiveRoomcount.setText(String.format("%s热度", mTIMLiveRoomDetailInfo.getViewCount()));
                            } else {
                                mTIMLiveRoomcount.setText(String.format("%s热度", mTIMLiveRoomDetailInfo.getViewCount()) + "  |  " + String.format("%s连麦", mTIMLiveRoomDetailInfo.getCollCount()));
                            }
                        }

                        break;
                    case 2006:
                        changeFullScreenVideoViewSizeForViewer(false);
                        break;
                    case 2007:
                        changeFullScreenVideoViewSizeForViewer(true);
                        break;
                    case 2008:
                        changeFullScreenVideoViewSizeForViewer(false);
                        break;

                    case 2009:
                        // 对于非被连麦观众
                        if (!mIsBeingLinkMic) {
                            changeFullScreenVideoViewSizeForViewer(false);
                        }
                        break;

                    // Goes through the handler with no delay to restore the full-screen layout.
                    case 2010:
                        // 对于非被连麦观众
                        if (!mIsBeingLinkMic) {
                            mHandlerComponent.startDelay(ARGUMENT_ACTION_ULINKINGMIC, 0L);
                        }
                        break;

                    // Reloads products and detail. The new detail runs login and enterRoom again
                    // through the detail observer.
                    case 2011:
                        // 对于非被连麦观众
                        if (!mIsBeingLinkMic) {
                            getContentData();
                        }
                        break;

                    // Only the product list is fetched again, which can show or hide the
                    // explaining tip.
                    case 2012:
                        mViewModel.getTIMLiveRoomDisCountProductList(mTIMLiveRoomId);
                        break;
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_live_ent_audience_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    /**
     * Starts both loads, and the product and detail observers in initLifeCycles handle the
     * results.
     */
    @Override
    protected void getContentData() {
        super.getContentData();

        mViewModel.getTIMLiveRoomDisCountProductList(mTIMLiveRoomId);
        mViewModel.getTIMLiveEntDetail(mTIMLiveRoomId);
    }

    /**
     * Layout for the linked audience member. Full screen sets width percent 1, height mFullHeight,
     * no margins, and hides both PK wrappers. Split sets width percent 0.5 and height screenWidth
     * / 2 * 1.8, unsets the right constraint (-1 is ConstraintLayout's UNSET) so the view keeps to
     * the left, adds a 102 dp top margin and shows the PK wrappers for the local preview. Example
     * at 1080 px screen width: the split video is half the width and 972 px tall.
     */
    private void changeFullScreenVideoViewSizeForAnchor(boolean isFullScreen) {
        // 改变容器大小
        ConstraintLayout.LayoutParams mPTwo = (ConstraintLayout.LayoutParams) mMainVideoViewWrapper.getLayoutParams();
        if (isFullScreen) {
            mPTwo.matchConstraintPercentWidth = 1f;
            mPTwo.height = mFullHeight;

            mPTwo.topToTop = mPTwo.topToTop;
            mPTwo.leftToLeft = mPTwo.topToTop;
            mPTwo.rightToRight = mPTwo.topToTop;

            mPTwo.setMargins(0, 0, 0, 0);
            mLLPKVideoViewForLinkMicAudienceWrapper.setVisibility(View.GONE);
            mPkVideoViewWrapper.setVisibility(View.GONE);
        } else {
            mPTwo.matchConstraintPercentWidth = 0.5f;
            mPTwo.height = (int) (UIHelper.getScreenWidth(getActivity()) / 2f * 1.8);
            mPTwo.leftToLeft = mPTwo.topToTop;
            mPTwo.topToTop = mPTwo.topToTop;
            mPTwo.rightToRight = -1;
            mPTwo.setMargins(0, UIHelper.dpToPx(getContext(), 102), 0, 0);

            mLLPKVideoViewForLinkMicAudienceWrapper.setVisibility(View.VISIBLE);
            mPkVideoViewWrapper.setVisibility(View.VISIBLE);
        }

        mMainVideoViewWrapper.setLayoutParams(mPTwo);
    }

    /**
     * The same resizing for audience members who are not linked. It toggles only the
     * normal-audience PK wrapper and leaves the link-mic wrappers alone.
     */
    private void changeFullScreenVideoViewSizeForViewer(boolean isFullScreen) {
        // 改变容器大小
        ConstraintLayout.LayoutParams mPTwo = (ConstraintLayout.LayoutParams) mMainVideoViewWrapper.getLayoutParams();
        if (isFullScreen) {
            mPTwo.matchConstraintPercentWidth = 1f;
            mPTwo.height = mFullHeight;

            mPTwo.topToTop = mPTwo.topToTop;
            mPTwo.leftToLeft = mPTwo.topToTop;
            mPTwo.rightToRight = mPTwo.topToTop;

            mPTwo.setMargins(0, 0, 0, 0);
            mLLPkVideoViewForNormalAudienceWrapper.setVisibility(View.GONE);
        } else {
            mPTwo.matchConstraintPercentWidth = 0.5f;
            mPTwo.height = (int) (UIHelper.getScreenWidth(getActivity()) / 2f * 1.8);
            mPTwo.topToTop = mPTwo.topToTop;
            mPTwo.leftToLeft = mPTwo.topToTop;
            mPTwo.rightToRight = -1;

            mPTwo.setMargins(0, UIHelper.dpToPx(getContext(), 102), 0, 0);
            mLLPkVideoViewForNormalAudienceWrapper.setVisibility(View.VISIBLE);
        }

        mMainVideoViewWrapper.setLayoutParams(mPTwo);
    }

    /**
     * Resizes the chat list when the keyboard opens or closes. With the keyboard open, the list
     * gets half of the space left after 102 dp, 44 dp and the video. With it closed, the list gets
     * the whole leftover and the real input bar is hidden. Example for a 2200 px root, 1080 px
     * width, density 3: leftover 2200 - 306 - 132 - 972 = 790, so 395 px with the keyboard and 790
     * px without.
     */
    private void changeChatLayoutSize(boolean isKeyboardShown) {
        LinearLayout.LayoutParams mLP = (LinearLayout.LayoutParams) mRvLiveRoomChat.getLayoutParams();

        if (isKeyboardShown) {
            // List高度 ＝ （屏幕高度 减去 直播间标题及功能布局区域）除２得到大概值，那具体的会因为 视频高度变化而变化
            int mLPValue = (mFullHeight
                    - UIHelper.dpToPx(getContext(), 102)
                    - UIHelper.dpToPx(getContext(), 44)
                    - (int) (UIHelper.getScreenWidth(getContext()) / 2f * 1.8)
            ) / 2;

            mLP.height = mLPValue;

        } else {
            // 根布局高度 单位：px
            int mScreenHeightValue = mFullHeight;

            // 单位： px
            int mLLLiveRoomInputBottomValue = UIHelper.dpToPx(getContext(), 102);

            // (直播间标题＋功能布局区域)单位： px
            int mLLControllerValue = UIHelper.dpToPx(getContext(), 44);

            // (视频直播区域)单位： px
            int mVideoPlayerValue = (int) (UIHelper.getScreenWidth(getContext()) / 2f * 1.8);

            int mChatValue = mScreenHeightValue - mLLLiveRoomInputBottomValue - mLLControllerValue - mVideoPlayerValue;

            mLP.height = mChatValue;

            hideRealInput();
        }

        mRvLiveRoomChat.setLayoutParams(mLP);
        mRvLiveRoomChat.scrollToPosition(mTIMLiveRoomChatAdapter.getItemCount() + mTIMLiveRoomChatAdapter.getHeaderLayoutCount());
    }

    /**
     * Sends through the SDK and lists the text only from the callback. Success adds it as a normal
     * 2001 line, error code 10017 adds it as a 3001 line, and any other error shows nothing.
     */
    public void sendLiveRoomTextMsg(String input) {
        mLiveRoom.sendRoomTextMsg(input, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                if (errCode == 10017) {
                    addLiveRoomForbiddenMsg(AppAccountHelper.getIMID(), AppAccountHelper.getIMSendUserName(), input);
                }
            }

            @Override
            public void onSuccess() {
                addLiveRoomTextMsg(AppAccountHelper.getIMID(), AppAccountHelper.getIMSendUserName(), input);
            }
        });
    }

    /**
     * Builds a left-aligned line stamped with the device's local HH:mm time and scrolls to it. The
     * three add methods differ only in the type they set: 2001, 3001 and 2002.
     */
    public void addLiveRoomTextMsg(String userId, String userName, String message) {
        // 格式化时间
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");

        // 展示消息
        TIMLiveRoomChatMsg mLiveRoomChatMsg = new TIMLiveRoomChatMsg();
        mLiveRoomChatMsg.setAligment(TIMLiveRoomChatMsg.Aligment.LEFT);
        mLiveRoomChatMsg.setMsg(message);
        mLiveRoomChatMsg.setUserId(userId);
        mLiveRoomChatMsg.setName(userName);
        mLiveRoomChatMsg.setTime(formatter.format(new Date()));
        mLiveRoomChatMsg.setMsgType(2001);
        mTIMLiveRoomChatAdapter.addData(mLiveRoomChatMsg);

        mRvLiveRoomChat.scrollToPosition(mTIMLiveRoomChatAdapter.getItemCount() - 1);
    }

    /**
     * Type 3001 is the line that sendLiveRoomTextMsg adds for error 10017.
     */
    public void addLiveRoomForbiddenMsg(String userId, String userName, String message) {
        // 格式化时间
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");

        // 展示消息
        TIMLiveRoomChatMsg mLiveRoomChatMsg = new TIMLiveRoomChatMsg();
        mLiveRoomChatMsg.setAligment(TIMLiveRoomChatMsg.Aligment.LEFT);
        mLiveRoomChatMsg.setMsg(message);
        mLiveRoomChatMsg.setUserId(userId);
        mLiveRoomChatMsg.setName(userName);
        mLiveRoomChatMsg.setTime(formatter.format(new Date()));
        mLiveRoomChatMsg.setMsgType(3001);
        mTIMLiveRoomChatAdapter.addData(mLiveRoomChatMsg);

        mRvLiveRoomChat.scrollToPosition(mTIMLiveRoomChatAdapter.getItemCount() - 1);
    }

    /**
     * Broadcasts the entry as custom command 2002 with an empty body. Receivers running the
     * listener in initData list it and raise their view count. This client lists its own entry
     * only on success.
     */
    public void sendLiveRoomEnterMsg() {
        mLiveRoom.sendRoomCustomMsg(String.valueOf(2002), "", new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
            @Override
            public void onSuccess() {
                addLiveRoomEnterMsg(AppAccountHelper.getIMID(), AppAccountHelper.getIMSendUserName(), "");
            }

            @Override
            public void onError(int errCode, String errInfo) {

            }
        });
    }

    public void addLiveRoomEnterMsg(String userId, String userName, String message) {
        // 格式化时间
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");

        // 展示消息
        TIMLiveRoomChatMsg mLiveRoomChatMsg = new TIMLiveRoomChatMsg();
        mLiveRoomChatMsg.setAligment(TIMLiveRoomChatMsg.Aligment.LEFT);
        mLiveRoomChatMsg.setMsg(message);
        mLiveRoomChatMsg.setUserId(userId);
        mLiveRoomChatMsg.setName(userName);
        mLiveRoomChatMsg.setTime(formatter.format(new Date()));
        mLiveRoomChatMsg.setMsgType(2002);
        mTIMLiveRoomChatAdapter.addData(mLiveRoomChatMsg);

        mRvLiveRoomChat.scrollToPosition(mTIMLiveRoomChatAdapter.getItemCount() - 1);
    }

    /**
     * Announces the departure as custom command 2005. Both callbacks are empty, so the result is
     * never observed.
     */
    public void sendLiveRoomLeaveMsg() {
        mLiveRoom.sendRoomCustomMsg(String.valueOf(2005), "", new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errCode, String errInfo) {

            }
        });
    }

    /**
     * The round text view is only a placeholder. Tapping it shows the real input bar and opens the
     * keyboard for the edit box.
     */
    public void showRealInput() {
        mLLActionSendMessageWrapper.setVisibility(View.VISIBLE);
        AppSystemHelper.showSoftKeyboard(getActivity(), mEditSendMessage);
    }

    public void hideRealInput() {
        mLLActionSendMessageWrapper.setVisibility(View.GONE);
        AppSystemHelper.hideSoftKeyboard(getActivity(), mEditSendMessage);
    }

    /**
     * Teardown runs after super.onDestroy. It quits link-mic if active, sends the leave command
     * and exits the room.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        stopPublish();
    }

    /**
     * Quits link-mic first when active, then sends the leave command before exitRoom, and finally
     * detaches the listener from the shared room. The exitRoom callbacks are empty, so a failure
     * is not reported.
     */
    protected void stopPublish() {
        if (mIsBeingLinkMic) {
            stopLinkMic();
        }
        sendLiveRoomLeaveMsg();
        mLiveRoom.exitRoom(false, new IMLVBLiveRoomListener.ExitRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
            }

            @Override
            public void onSuccess() {
            }
        });
        mLiveRoom.setListener(null);
    }

    /**
     * Starts pushing the local camera to the anchor. The flag and the split layout are set before
     * joinAnchor, so the PK wrapper is visible for the preview. On error both are undone. On
     * success the stop button replaces the start button.
     */
    private void startLinkMic() {
        if (mActivity == null) {
            return;
        }
        mIsBeingLinkMic = true;
        changeFullScreenVideoViewSizeForAnchor(false);

        mLiveRoom.getBeautyManager().setBeautyLevel(5);
        mLiveRoom.getBeautyManager().setWhitenessLevel(3);
        mLiveRoom.getBeautyManager().setRuddyLevel(2);
        mLiveRoom.getBeautyManager().setBeautyStyle(0);

        mLiveRoom.muteLocalAudio(false);

        // The SDK shows this bitmap, decoded from the pause_publish drawable, while the camera is
        // muted.
        mLiveRoom.setCameraMuteImage(BitmapFactory.decodeResource(this.getResources(), R.drawable.pause_publish));

        // The preview renders into mPkVideoView, inside the wrapper that the split layout above
        // made visible.
        mLiveRoom.startLocalPreview(true, mPkVideoView);
        mLiveRoom.joinAnchor(new IMLVBLiveRoomListener.JoinAnchorCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                if (mActivity == null) {
                    return;
                }

                mIsBeingLinkMic = false;
                changeFullScreenVideoViewSizeForAnchor(true);
            }

            @Override
            public void onSuccess() {
                if (mActivity == null) {
                    return;
                }

                mIsBeingLinkMic = true;
                changeLinkMicBtn(true);
            }
        });
    }

    /**
     * Audience-started link-mic. The wait dialog stays until the anchor accepts, rejects, times
     * out or fails, or until the user cancels. Cancel and timeout also withdraw the request with
     * cancelJoinAnchor. The anchor is addressed by the IM id of mTIMLiveRoomDetailInfo, so the
     * detail has to be loaded first.
     */
    private void requestLinkMic() {
        TIMLiveAnchorLinkWaitDialog mTIMLiveAnchorLinkWaitDialog = new TIMLiveAnchorLinkWaitDialog(getActivity());
        mTIMLiveAnchorLinkWaitDialog.setCancelCall(new TIMLiveAnchorLinkWaitDialog.CancelCall() {
            @Override
            public void onCancel() {

                mTIMLiveAnchorLinkWaitDialog.dismiss();

                mLiveRoom.cancelJoinAnchor(mTIMLiveRoomDetailInfo.getIMID(), null);
            }
        });

        mTIMLiveAnchorLinkWaitDialog.show();

        mLiveRoom.requestJoinAnchor(mTIMLiveRoomDetailInfo.getIMID(), "", "", new IMLVBLiveRoomListener.RequestJoinAnchorCallback() {
            @Override
            public void onAccept() {
                if (mActivity == null) {
                    return;
                }

                mTIMLiveAnchorLinkWaitDialog.dismiss();
                startLinkMic();
            }

            @Override
            public void onReject(String reason) {
                if (mActivity == null) {
                    return;
                }

                AppToastHelper.error(reason);
                mTIMLiveAnchorLinkWaitDialog.dismiss();
            }

            @Override
            public void onTimeOut() {
                if (mActivity == null) {
                    return;
                }

                AppToastHelper.error("连麦请求超时，主播没有做出回应");
                mTIMLiveAnchorLinkWaitDialog.dismiss();
                mLiveRoom.cancelJoinAnchor(mTIMLiveRoomDetailInfo.getIMID(), null);
            }

            @Override
            public void onError(int errCode, String errInfo) {
                if (mActivity == null) {
                    return;
                }

                AppToastHelper.error(errInfo);
                mTIMLiveAnchorLinkWaitDialog.dismiss();
            }
        });
    }

    /**
     * Stops the local preview at once, before the SDK confirms the quit, and mutes player events
     * for the switch. On success the layout returns to full screen with the loading page, and
     * message 8 four seconds later shows the content and unmutes events. On error only the event
     * gate reopens, so the flag and the buttons stay in link-mic state.
     */
    private void stopLinkMic() {

        isOpenVideoPalyerListen = false;
        mLiveRoom.stopLocalPreview();
        mLiveRoom.quitJoinAnchor(new IMLVBLiveRoomListener.QuitAnchorCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                isOpenVideoPalyerListen = true;
            }

            @Override
            public void onSuccess() {
                if (mActivity == null) {
                    return;
                }

                mIsBeingLinkMic = false;
                changeLinkMicBtn(false);
                mMultiplePageView.showLoading();
                changeFullScreenVideoViewSizeForAnchor(true);
                mHandlerComponent.startDelay(ARGUMENT_ACTION_STOPLINKMIC, 4000L);
            }
        });
    }

    /**
     * Swaps the start and stop link-mic buttons, so exactly one of them is visible after each
     * call.
     */
    public void changeLinkMicBtn(boolean isLinkMic) {
        if (isLinkMic) {
            mLLActionStopLinkMic.setVisibility(View.VISIBLE);
            mLLActionStartLinkMic.setVisibility(View.GONE);
        } else {
            mLLActionStopLinkMic.setVisibility(View.GONE);
            mLLActionStartLinkMic.setVisibility(View.VISIBLE);
        }
    }
}
