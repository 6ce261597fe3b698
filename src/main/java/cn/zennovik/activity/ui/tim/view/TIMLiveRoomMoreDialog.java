/*
 * Shows a bottom sheet of live-room actions (switch camera, link toggle, share, close and cancel)
 * and passes each tap to one OnAction callback before dismissing. onCreateView inflates the layout
 * and caches the action rows. setUiBeforShow then reads the isLink flag stored by setLink: the
 * flag sets whether the link row is visible and whether it fires link or unlink, and the method
 * attaches every click handler. Because setUiBeforShow dereferences the cached views, onCreateView
 * must run first, and setLink must be called before setUiBeforShow for the flag to take effect.
 */
package cn.zennovik.activity.ui.tim.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tip.dialog.BottomBaseDialog;

import com.flyco.roundview.RoundTextView;
import com.tencent.qcloud.lvb.TIMLiveRoomParams;

public class TIMLiveRoomMoreDialog extends BottomBaseDialog<TIMLiveRoomMoreDialog> {


    ImageView mLLActionCancel;
    /**
     * Receiver for the action taps; it may stay null, and then the link, share, close and camera
     * rows only dismiss the dialog.
     */
    public OnAction mOnAction;
    ConstraintLayout mLLActionCamera;
    ConstraintLayout mLLActionLink;
    ConstraintLayout mLLActionShare;
    ConstraintLayout mLLActionClose;
    RoundTextView mBtnLink;
    TextView mTvLink;

    TIMLiveRoomParams mTIMLiveRoomParams;

    /**
     * Controls both the link row's visibility and which callback that row fires; it is read only
     * in setUiBeforShow.
     */
    boolean isLink;


    public TIMLiveRoomMoreDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // Inflated with no parent; the returned view becomes the dialog content, and the lookups
        // below cache its rows for setUiBeforShow.
        View inflate = View.inflate(mContext, R.layout.tim_live_room_more_dialog, null);
        mLLActionCamera = inflate.findViewById(R.id.ll_action_change_camera);
        mLLActionLink = inflate.findViewById(R.id.ll_action_link);
        mLLActionShare = inflate.findViewById(R.id.ll_action_share);
        mLLActionClose = inflate.findViewById(R.id.ll_action_close);
        mLLActionCancel = inflate.findViewById(R.id.iv_cancel);
        mBtnLink = inflate.findViewById(R.id.btn_link);
        mTvLink = inflate.findViewById(R.id.tv_link);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // 开启连线，显示开启，关闭连线显示 关闭
        if (!isLink) {
            mLLActionLink.setVisibility(View.GONE);
        } else {
            mLLActionLink.setVisibility(View.VISIBLE);
        }
        // True labels the row as closing the link and sends taps to unlink; false labels it as
        // opening the link and sends taps to link.
        if (isLink) {
            mTvLink.setText("关闭连线");
            mBtnLink.setText("关闭");
            // The callback runs before dismiss, so the receiver handles the action while the
            // dialog is still showing.
            mLLActionLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAction != null) {
                        mOnAction.unlink();
                    }
                    dismiss();
                }
            });
        } else {
            mTvLink.setText("开启连线");
            mBtnLink.setText("开启");
            mLLActionLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAction != null) {
                        mOnAction.link();
                    }
                    dismiss();
                }
            });
        }

        // Cancel fires no callback; it only closes the sheet.
        mLLActionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mLLActionShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAction != null) {
                    mOnAction.share();
                }
                dismiss();
            }
        });
        mLLActionClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAction != null) {
                    mOnAction.close();
                }
                dismiss();
            }
        });
        mLLActionCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAction != null) {
                    mOnAction.changeCamera();
                }
                dismiss();
            }
        });
    }

    public void setOnAction(OnAction onAction) {
        mOnAction = onAction;
    }

    public OnAction getOnAction() {
        return mOnAction;
    }

    /**
     * One method per row; link and unlink share a single row, and isLink at setup time picks which
     * one it calls.
     */
    public interface OnAction {
        void changeCamera();
        void link();
        void unlink();
        void share();
        void close();
    }

    public void setLink(boolean link) {
        isLink = link;
    }

    public void setTIMLiveRoomParams(TIMLiveRoomParams TIMLiveRoomParams) {
        mTIMLiveRoomParams = TIMLiveRoomParams;
    }
}
