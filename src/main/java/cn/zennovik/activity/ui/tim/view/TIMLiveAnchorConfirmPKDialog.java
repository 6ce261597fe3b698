/*
 * Bottom dialog asking the anchor to accept or refuse a PK connection invitation from another
 * anchor, whose AnchorInfo is supplied through setAnchorData before showing. It cannot be closed
 * by back or an outside touch, so the two buttons are the way out. Each button reports the
 * inviting anchor's userID to OnPKCallback and then dismisses.
 */
package cn.zennovik.activity.ui.tim.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tip.dialog.BottomBaseDialog;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tencent.qcloud.lvb.AnchorInfo;

public class TIMLiveAnchorConfirmPKDialog extends BottomBaseDialog {
    private ImageView mIvAnchorAvatar;
    private TextView mTvLiveConnectFrom;
    private TextView mTvLiveConnectRefuse;
    private TextView mTvLiveConnectAccept;
    private TextView mTvLiveAnchorName;
    private AnchorInfo mAnchorInfo;
    private OnPKCallback mPkCallback;

    public void setPkCallback(OnPKCallback pkCallback) {
        mPkCallback = pkCallback;
    }

    public void setAnchorData(AnchorInfo info) {
        mAnchorInfo = info;
    }

    public TIMLiveAnchorConfirmPKDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.tim_live_pk_archor_dialog, null);
        return view;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Both flags are off so that the invitation must be answered with one of the buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        mIvAnchorAvatar = findViewById(R.id.iv_anchor_avatar);
        mTvLiveConnectFrom = findViewById(R.id.tv_live_connect_from);
        mTvLiveConnectRefuse = findViewById(R.id.tv_live_connect_refuse);
        mTvLiveConnectAccept = findViewById(R.id.tv_live_connect_accept);
        mTvLiveAnchorName = findViewById(R.id.tv_live_anchor_name);

        mTvLiveConnectAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no anchor data the click is ignored and the dialog stays open.
                if(mAnchorInfo == null){
                    return;
                }

                // The callback is optional; the dialog dismisses even when none is set.
                if(mPkCallback != null){
                    mPkCallback.onAccept(mAnchorInfo.userID);
                }

                dismiss();
            }
        });

        mTvLiveConnectRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mAnchorInfo == null){
                    return;
                }

                if(mPkCallback != null){
                    mPkCallback.onRefuse(mAnchorInfo.userID);
                }

                dismiss();
            }
        });
    }

    @Override
    public void setUiBeforShow() {
        // With no anchor data, the views keep their layout defaults.
        if(mAnchorInfo == null){
            return;
        }

        // The anchor's userName fills the %s slot of the invitation heading, and is also shown on
        // its own below.
        mTvLiveConnectFrom.setText(String.format("来自主持%s的连线邀请", mAnchorInfo.userName));
        mTvLiveAnchorName.setText(mAnchorInfo.userName);

        // The avatar is loaded with Glide and cropped to a circle, with the request tied to
        // mContext.
        GlideApp.with(mContext).load(mAnchorInfo.userAvatar).transform(new CircleCrop()).into(mIvAnchorAvatar);
    }

    public interface OnPKCallback{
        void onAccept(String id);
        void onRefuse(String id);
    }
}
