/*
 * Non-cancellable bottom dialog shown while the anchor waits for another room to answer a PK
 * request, displaying that room's name and circular avatar from AppRoomInfo. setAppRoomInfo must
 * be called before showing, because setUiBeforShow fills the views and attaches the cancel handler
 * only when room info is present.
 */
package cn.zennovik.activity.ui.tim.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.data.AppRoomInfo;
import cn.stzp.framework.widget.tip.dialog.BottomBaseDialog;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class TIMLiveAnchorWaitPKDialog extends BottomBaseDialog {
    private ImageView mIvAnchorAvatar;
    private TextView mTvLiveAnchorName;
    private TextView mTvLiveAnchorCancel;
    private AppRoomInfo mAppRoomInfo;
    private OnWaitPKCallback mWaitPKCallback;

    public void setAppRoomInfo(AppRoomInfo pkAnchorInfo) {
        mAppRoomInfo = pkAnchorInfo;
    }

    public TIMLiveAnchorWaitPKDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.tim_live_pk_wait_archor_dialog, null);
        return view;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // With both flags off, only the cancel text can close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        mIvAnchorAvatar = findViewById(R.id.iv_anchor_avatar);
        mTvLiveAnchorName = findViewById(R.id.tv_live_anchor_name);
        mTvLiveAnchorCancel = findViewById(R.id.tv_live_connect_cancel);

    }

    @Override
    public void setUiBeforShow() {
        // Without room info, the cancel text gets no click handler here.
        if(mAppRoomInfo == null){
            return;
        }

        mTvLiveAnchorName.setText(mAppRoomInfo.getName());
        GlideApp.with(mContext).load(mAppRoomInfo.getIcon()).transform(new CircleCrop()).into(mIvAnchorAvatar);

        mTvLiveAnchorCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then passes the room's user ID to the optional callback.
                dismiss();
                if(mWaitPKCallback != null){
                    mWaitPKCallback.onCancel(mAppRoomInfo.getUserId());
                }
            }
        });
    }

    /**
     * Can be set after showing, because the click handler reads the field at tap time.
     */
    public void setWaitPKCallback(OnWaitPKCallback waitPKCallback) {
        mWaitPKCallback = waitPKCallback;
    }

    public interface OnWaitPKCallback{
        void onCancel(String id);
    }
}
