package cn.zennovik.activity.ui.tim.fragment;

import android.content.Context;

import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

/**
 * Asks before a candidate goes on the black list; "确定" calls the listener.
 */
public class BlackFriendTipDialog extends AppBaseConfirmDialog {

    public interface OnChangeListener {
        void onClick();
    }

    private OnChangeListener mOnChangeListener;

    public BlackFriendTipDialog(Context context) {
        super(context);
        title("加入黑名单");
        content("加入黑名单后，你将不再收到对方的消息");
        btnText("取消", "确定");
        setOnBtnClickL(this::dismiss, () -> {
            dismiss();
            if (mOnChangeListener != null) {
                mOnChangeListener.onClick();
            }
        });
    }

    public void setOnChangeListener(OnChangeListener listener) {
        mOnChangeListener = listener;
    }
}
