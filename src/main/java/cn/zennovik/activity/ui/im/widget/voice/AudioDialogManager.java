/*
 * Builds a square, untitled voice-recording dialog and moves it between states by changing which
 * of a cancel icon, a play icon and a timer text is visible. showRecordingDialog must run first,
 * because it creates the dialog and looks up the three views. Every state method does nothing
 * unless that dialog is currently showing. dimissDialog dismisses the dialog and drops it, so the
 * next recording needs a fresh showRecordingDialog call.
 */
package cn.zennovik.activity.ui.im.widget.voice;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.util.LocalDisplay;
import cn.stzp.framework.utils.AppToastHelper;

public class AudioDialogManager {

    private Dialog mDialog;
    private ImageView mIvCancel;
    private ImageView mIvPlay;
    private TextView mTvTime;
    private Context mContext;
    private AudioDialogCancelListener mListener;

    public AudioDialogManager(Context mContext) {
        this.mContext = mContext;
    }

    public void showRecordingDialog() {
        mDialog = new Dialog(mContext, R.style.im_voicedialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mContext).inflate(R.layout.im_chat_voice_dialog, null);
        mDialog.setContentView(view);
        mIvCancel = mDialog.findViewById(R.id.dialog_cancel);
        mIvPlay = mDialog.findViewById(R.id.dialog_play);
        mTvTime = mDialog.findViewById(R.id.dialog_timer);

        Window win = mDialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // The side is half the screen width, so a screen 1080 pixels wide gives a 540 by 540
        // window.
        int size = LocalDisplay.SCREEN_WIDTH_PIXELS / 2;
        lp.height = size;
        lp.width = size;
        win.setAttributes(lp);

        mDialog.setCancelable(true);
        mDialog.show();
        // The listener field is read when the cancel happens, not here, so a listener set after
        // the dialog is shown still gets the event; with none set, the cancel is ignored.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mListener != null)
                    mListener.onCancel(dialog);
            }
        });
    }

    public void setAudioDialogCancelListener(AudioDialogCancelListener listener) {
        this.mListener = listener;
    }

    /**
     * 录音状态
     */
    public void recording() {
        // This guard skips calls made before showRecordingDialog, when the views are still null,
        // and calls made after dismissal.
        if (mDialog != null && mDialog.isShowing()) {
            mIvCancel.setVisibility(View.GONE);
            mIvPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 录音超时
     */
    public void setTimeout(int time) {
        if (mDialog != null && mDialog.isShowing()) {
            mIvCancel.setVisibility(View.GONE);
            mIvPlay.setVisibility(View.GONE);
            mTvTime.setVisibility(View.VISIBLE);
            // The number is shown as plain text in place of both icons, so 10 becomes "10".
            mTvTime.setText(String.format("%s", time));
        }
    }

    /**
     * 取消录音
     */
    public void wantToCancel() {
        if (mDialog != null && mDialog.isShowing()) {
            mIvCancel.setVisibility(View.VISIBLE);
            mIvPlay.setVisibility(View.GONE);
            mTvTime.setVisibility(View.GONE);
        }
    }

    /**
     * 录音时长过短
     */
    public void tooShort() {
        if (mDialog != null && mDialog.isShowing()) {
            // The timer text keeps whatever visibility it had; only the icons change before the
            // toast.
            mIvCancel.setVisibility(View.VISIBLE);
            mIvPlay.setVisibility(View.GONE);
            AppToastHelper.show("录音时间过短");
        }
    }

    /**
     * 录音时长过长
     */
    public void tooLong() {
        if (mDialog != null && mDialog.isShowing()) {
            mIvCancel.setVisibility(View.VISIBLE);
            mIvPlay.setVisibility(View.GONE);
            AppToastHelper.show("录音时间过长");
        }
    }

    /**
     * 弹窗消失
     */
    public void dimissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public interface AudioDialogCancelListener {
        void onCancel(DialogInterface dialog);
    }
}
