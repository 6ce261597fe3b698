/*
 * Runs a one-to-one video call in a TRTC room. initView reads the room id from the intent, signs
 * in with the logged-in IM user and the account's userSig, and applies beauty and encoder
 * settings. It then registers a listener with the shared TRTCListener, starts the microphone and
 * camera preview, and enters the room in video-call mode. Buttons toggle camera and microphone,
 * and tapping either video view swaps which one fills the screen. Back, hang-up, SDK errors and
 * some remote leaves all end through finishVideoCall, and onDestroy removes the listener.
 */
package cn.zennovik.activity.ui.tim.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zennovik.activity.R;
import cn.zennovik.activity.base.BaseTitleActivity;
import cn.zennovik.activity.ui.tim.helper.TRTCListener;
import cn.zennovik.activity.ui.tim.helper.TRTCUIController;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.utils.UIHelper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

/**
 * 1V1视频通话页面
 */
public class TRTCActivity extends BaseTitleActivity {

    /**
     * Intent extra holding the room number; initView falls back to 0 when it is missing.
     */
    public static final String KEY_ROOM_ID = "room_id";
    // TRTC SDKAppID
    private static final int SDK_APP_ID = 0;
    public ImageView mIvVideoChatHangout;
    ImageView mIvVideoChatCamera;
    ImageView mIvVideoChatVoice;
    private TRTCCloud mTRTCCloud;
    private TXCloudVideoView mLocalPreviewView;
    private TXCloudVideoView mSubVideoView;
    /**
     * Captured on the first swap, from the local preview and the remote view respectively, and
     * null until then; onFirstVideoFrame checks this to tell whether a swap has happened.
     */
    private ConstraintLayout.LayoutParams mFullLayoutParams;
    private ConstraintLayout.LayoutParams mSubLayoutParams;
    /**
     * Id of the view last tapped into the large slot; it starts at 0, so the first tap on either
     * view always passes the early return in makeFullView.
     */
    private int mCurrentFullViewId;

    /**
     * Both start true to match initView, which starts the preview and local audio.
     */
    public boolean isOpenCamera = true;
    public boolean isOpenVoice = true;

    @Override
    protected int getLayoutId() {
        return R.layout.trtc_activity;
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mLocalPreviewView = findViewById(R.id.local_video_preview);
        mSubVideoView = findViewById(R.id.sub_video);
        int roomId = getIntent().getIntExtra(KEY_ROOM_ID, 0);
        String mSelfUserId = V2TIMManager.getInstance().getLoginUser();
        String mSelfUserSig = AppAccountHelper.getAccount().getUserSig();
        mTRTCCloud = TRTCCloud.sharedInstance(this);
        mTRTCCloud.getBeautyManager().setBeautyLevel(6.0f);
        mTRTCCloud.getBeautyManager().setWhitenessLevel(4.0f);
        mTRTCCloud.getBeautyManager().setRuddyLevel(2.0f);
        mTRTCCloud.getBeautyManager().setBeautyStyle(0);
        // Makes sure local audio is sent unmuted at the start of the call.
        mTRTCCloud.muteLocalAudio(false);

        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = 108;
        encParam.videoFps = 15;
        encParam.videoBitrate = 800;
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        // Lets the SDK lower the resolution on its own when the network cannot carry the set
        // bitrate.
        encParam.enableAdjustRes = true;
        // 15 fps at 800 kbps in portrait, applied before the preview and the room start.
        mTRTCCloud.setVideoEncoderParam(encParam);

        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams(SDK_APP_ID, mSelfUserId, mSelfUserSig, roomId, "", "");
        // The listener is added before enterRoom, so it is in place before any room events can
        // begin.
        TRTCListener.getInstance().addTRTCCloudListener(mTRTCCloudListener);
        mTRTCCloud.setListener(TRTCListener.getInstance());
        mTRTCCloud.startLocalAudio();
        mTRTCCloud.startLocalPreview(true, mLocalPreviewView);
        // The microphone and camera preview start before the room is entered, so local capture is
        // already running when the call connects.
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);

        mIvVideoChatHangout = findViewById(R.id.hangup);
        mIvVideoChatHangout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishVideoCall();
                finish();
            }
        });

        //打开/关闭摄像头
        mIvVideoChatCamera = findViewById(R.id.iv_video_chat_camera);
        mIvVideoChatCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag and icon flip together; stopping the preview ends local camera capture,
                // and restarting it reuses the same view and front camera.
                if (TRTCActivity.this.isOpenCamera) {
                    mTRTCCloud.stopLocalPreview();
                    ((ImageView) view).setImageResource(R.drawable.ic_video_chat_camera_off);
                    TRTCActivity.this.isOpenCamera = false;
                } else {
                    mTRTCCloud.startLocalPreview(true, mLocalPreviewView);
                    ((ImageView) view).setImageResource(R.drawable.ic_video_chat_camera_on);
                    TRTCActivity.this.isOpenCamera = true;
                }
            }
        });

        //打开/关闭麦克风
        mIvVideoChatVoice = findViewById(R.id.iv_video_chat_voice);
        mIvVideoChatVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern for audio: the flag tracks whether local audio is running and picks
                // the icon.
                if (TRTCActivity.this.isOpenVoice) {
                    mTRTCCloud.stopLocalAudio();
                    ((ImageView) view).setImageResource(R.drawable.ic_video_chat_audio_off);
                    TRTCActivity.this.isOpenVoice = false;
                } else {
                    mTRTCCloud.startLocalAudio();
                    ((ImageView) view).setImageResource(R.drawable.ic_video_chat_audio_on);
                    TRTCActivity.this.isOpenVoice = true;
                }
            }
        });

        mLocalPreviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeFullView(v);
            }
        });

        mSubVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeFullView(v);
            }
        });
    }

    /**
     * The tapped view takes the remote view's original params and the other view takes the local
     * preview's original params. Example: on the first tap of the local preview, it gets the
     * remote view's layout, the remote view gets the local preview's layout, and the remote view
     * is brought to the front. A first tap on the remote view sets the same params they already
     * had and only brings the local preview forward.
     */
    private void makeFullView(View v) {
        if (v.getId() == mCurrentFullViewId) {
            return;
        }
        if (mFullLayoutParams == null) {
            // Captured once and reused for every later swap; each field refers to a view's own
            // params object at capture time.
            mFullLayoutParams = (ConstraintLayout.LayoutParams) mLocalPreviewView.getLayoutParams();
            mSubLayoutParams = (ConstraintLayout.LayoutParams) mSubVideoView.getLayoutParams();
        }

        if (v == mLocalPreviewView) {
            mLocalPreviewView.setLayoutParams(mSubLayoutParams);
        } else {
            mLocalPreviewView.setLayoutParams(mFullLayoutParams);
        }

        if (v == mSubVideoView) {
            mSubVideoView.setLayoutParams(mSubLayoutParams);
        } else {
            mSubVideoView.setLayoutParams(mFullLayoutParams);
        }

        mCurrentFullViewId = v.getId();

        // The view that did not get the tapped view's slot is raised so it draws over the other
        // one.
        if (v == mLocalPreviewView) {
            mSubVideoView.bringToFront();
        } else {
            mLocalPreviewView.bringToFront();
        }
    }

    @Override
    public void onBackPressed() {
        // super handles the back press first; the room is then left through finishVideoCall.
        super.onBackPressed();
        finishVideoCall();
    }

    /**
     * Shared by back, hang-up, an SDK error and a remote leave with reason 0 or 1. exitRoom makes the SDK report
     * onExitRoom, and that handler also calls finish.
     */
    private void finishVideoCall() {
        TRTCUIController.getInstance().hangup();
        mTRTCCloud.exitRoom();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared TRTCListener outlives this page, so the listener is removed here to stop
        // callbacks into a destroyed activity.
        TRTCListener.getInstance().removeTRTCCloudListener(mTRTCCloudListener);
    }

    /**
     * A field initialiser, so it already exists when initView registers it, even though it is
     * declared after the methods.
     */
    private TRTCCloudListener mTRTCCloudListener = new TRTCCloudListener() {
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            // An SDK error leaves the room and closes the page at once, without waiting for
            // onExitRoom.
            finishVideoCall();
            finish();
        }

        @Override
        public void onExitRoom(int reason) {
            super.onExitRoom(reason);
            // Reached after exitRoom in finishVideoCall, or whenever the SDK reports the room
            // exit.
            finish();
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            super.onRemoteUserEnterRoom(userId);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);
            // Only reason 0 or 1 ends the call here, and any other reason keeps the page open.
            if (reason == 0 || reason == 1) {
                finishVideoCall();
                finish();
            }
        }

        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            super.onFirstVideoFrame(userId, streamType, width, height);
            // Only frames from a remote user count, and only before any swap. The local preview is
            // set to 150dp wide with the remote frame's aspect ratio in integer arithmetic.
            // Example: 450 px wide and a 720x1280 frame give 450*1280/720 = 800 px high.
            if (!TextUtils.isEmpty(userId) && !TextUtils.equals(userId, V2TIMManager.getInstance().getLoginUser())) {
                if (mFullLayoutParams == null) {
                    ViewGroup.LayoutParams params = mLocalPreviewView.getLayoutParams();
                    params.width = UIHelper.dpToPx(mActivity, 150);
                    params.height = params.width * height / width;
                    mLocalPreviewView.setLayoutParams(params);
                }
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            super.onUserVideoAvailable(userId, available);
            // A false value leaves the remote view as it is; nothing is stopped here.
            if (available) {
                // Fill mode covers the whole remote view, cropping the frame where its shape
                // differs.
                mTRTCCloud.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
                mTRTCCloud.startRemoteView(userId, mSubVideoView);
            }
        }
    };
}
