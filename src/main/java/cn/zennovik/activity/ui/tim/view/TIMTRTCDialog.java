/*
 * Full-screen call prompt that shows the peer's name and avatar, a status tip, and refuse and
 * answer buttons while a ringtone loops through a SoundPool. onCreate calls initData, which reads
 * mChatInfo and mTip, so setChatInfo and setTip must be called before the dialog is shown. When
 * the tip is the waiting-for-answer text, only a cancel button remains; otherwise both refuse and
 * answer appear. Either button notifies OnTRTCClickListener and dismisses, and dismiss stops and
 * releases the sound pool.
 */
package cn.zennovik.activity.ui.tim.view;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

/**
 * 音视频弹窗
 */
public class TIMTRTCDialog extends Dialog {

    /**
     * Bound by ButterKnife in onCreate from the inflated layout; they are null before that.
     */
    @BindView(R.id.ll_action_refuse_telephone)
    TextView mLLActionRefuseTelephone;
    @BindView(R.id.ll_action_listen_telephone)
    TextView mLLActionListenTelephone;
    @BindView(R.id.im_chat_user_name)
    TextView mTvImChatUserName;
    @BindView(R.id.im_chat_user_avatar)
    ImageView mIvUserAvatar;
    @BindView(R.id.tv_trtc_tip)
    TextView mTvTrtcTip;
    /**
     * Read by initData for the name and avatar, so it must be non-null before show.
     */
    ChatInfo mChatInfo;
    public String mTip;
    public OnTRTCClickListener mOnTRTCClickListener;

    /**
     * Created in initData and released in dismiss; null means no ringtone is loaded.
     */
    SoundPool mSoundPool;
    int mSoundId;

    public TIMTRTCDialog(Context context) {
        super(context, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = View.inflate(getContext(), R.layout.tim_trtc_dialog, null);
        // Binding runs before setContentView so the annotated fields are filled from this layout.
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        // The window is stretched to match the parent in both directions so the prompt covers the
        // whole screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // With both outside touch and cancel disabled, only the two buttons close the prompt.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initData();
    }

    public void initData() {
        mTvImChatUserName.setText(mChatInfo.getChatName());
        GlideApp.with(getContext()).load(mChatInfo.getFaceUrl()).into(mIvUserAvatar);
        mLLActionRefuseTelephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTRTCClickListener != null) {
                    mOnTRTCClickListener.onRefuse();
                }
                dismiss();
            }
        });
        mLLActionListenTelephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTRTCClickListener != null) {
                    mOnTRTCClickListener.onListen();
                }
                dismiss();
            }
        });
        mTvTrtcTip.setText(mTip);
        // mTip must be non-null here. The exact waiting text switches to caller mode: one cancel
        // button and no answer button. Any other tip shows refuse and answer.
        if (mTip.equals("等待对方接听")) {
            mLLActionRefuseTelephone.setText("取消");
            mLLActionListenTelephone.setVisibility(View.GONE);
        } else {
            mLLActionRefuseTelephone.setText("拒绝");
            mLLActionListenTelephone.setVisibility(View.VISIBLE);
        }
        // The guard stops a repeated initData call from creating a second pool while one is still
        // alive.
        if (mSoundPool == null) {
            AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
            mSoundPool = new SoundPool.Builder().setMaxStreams(16).setAudioAttributes(attributes).build();
            mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    if (mSoundPool != null) {
                        // Playback waits until loading completes. A loop count of -1 repeats the
                        // ringtone until it is paused, with volume 1 on both channels, priority 0
                        // and normal rate 1.
                        mSoundPool.play(mSoundId, 1, 1, 0, -1, 1);
                    }
                }
            });
            // load returns the sample id at once; the sound becomes playable only when the
            // listener above fires.
            mSoundId = mSoundPool.load(getContext(), R.raw.telephone, 1);
        }
    }


    /**
     * Shows the dialog through Dialog.show and always returns true; showDialog below does the
     * same.
     */
    public boolean showSystemDialog() {
        super.show();
        return true;
    }

    public boolean showDialog() {
        super.show();
        return true;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
    }

    public void setTip(String tip) {
        mTip = tip;
    }

    public String getTip() {
        return mTip;
    }

    public void setOnTRTCClickListener(OnTRTCClickListener onTRTCClickListener) {
        mOnTRTCClickListener = onTRTCClickListener;
    }

    public interface OnTRTCClickListener {
        void onRefuse();

        void onListen();
    }

    @Override
    public void dismiss() {
        // autoPause stops the looping ringtone before the sample is unloaded and the pool is
        // released. Setting the field to null lets a later initData build a new pool.
        if (mSoundPool != null) {
            mSoundPool.autoPause();
            mSoundPool.unload(mSoundId);
            mSoundPool.release();
            mSoundPool = null;
        }
        super.dismiss();
    }
}
