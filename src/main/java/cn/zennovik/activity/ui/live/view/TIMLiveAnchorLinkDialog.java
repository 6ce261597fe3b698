/*
 * Bottom dialog that shows a front-camera preview while the anchor decides whether to start a
 * link. The camera pusher is created and configured together with the dialog, and the preview
 * starts once the view exists. Every dismissal stops both the pusher and the preview. Tapping the
 * link action calls the registered callback and then closes the dialog.
 */
package cn.zennovik.activity.ui.live.view;

import android.content.Context;
import android.view.View;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tip.dialog.BottomBaseDialog;

import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TIMLiveAnchorLinkDialog extends BottomBaseDialog<TIMLiveAnchorLinkDialog> {
    private final TXLivePusher mLivePusher;
    OnLinkMicClick mOnLinkMicClick;

    public TIMLiveAnchorLinkDialog(Context context) {
        super(context);
        TXLivePushConfig config = new TXLivePushConfig();
        config.setFrontCamera(true);
        config.enableScreenCaptureAutoRotate(true);
        config.setPauseFlag(3);
        mLivePusher = new TXLivePusher(context);
        mLivePusher.setConfig(config);

    }

    @Override
    public View onCreateView() {
        return View.inflate(mContext, R.layout.tim_live_link_dialog, null);
    }

    @Override
    public void setUiBeforShow() {
    }


    @Override
    public void onViewCreated(View dialogView) {
        super.onViewCreated(dialogView);
        // Neither an outside touch nor back closes the dialog, which leaves the close icon and the
        // link action as the ways out; both go through dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        findViewById(R.id.iv_tim_live_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.ll_action_pk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback registered, the link action neither does anything nor closes
                // the dialog.
                if (mOnLinkMicClick != null) {
                    mOnLinkMicClick.onLinkMicClick();
                    dismiss();
                }

            }
        });
        TXCloudVideoView txCloudVideoView = findViewById(R.id.tx_clond_video_view);
        mLivePusher.startCameraPreview(txCloudVideoView);

    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Stops the pusher and the camera before the base dismissal, so the camera is released
     * whenever the dialog closes.
     */
    @Override
    public void dismiss() {
        mLivePusher.stopPusher();
        mLivePusher.stopCameraPreview(true);
        super.dismiss();
    }

    public void setOnLinkMicClick(OnLinkMicClick onLinkMicClick) {
        this.mOnLinkMicClick = onLinkMicClick;
    }

    public interface OnLinkMicClick{
        void onLinkMicClick();
    }
}
