package cn.zennovik.activity.ui.tim.fragment;

import android.content.Context;

import cn.zennovik.activity.R;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * Asks before a candidate goes on the black list (shown with XPopup's asCustom); "确定" closes it
 * and calls the listener, "取消" only closes it.
 */
public class BlackFriendTipDialog extends CenterPopupView {

    public interface OnChangeListener {
        void onClick();
    }

    private OnChangeListener mOnChangeListener;

    public BlackFriendTipDialog(Context context) {
        super(context);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        mOnChangeListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.im_black_friend_tip_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_black_friend_tip_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_black_friend_tip_confirm).setOnClickListener(v -> {
            dismiss();
            if (mOnChangeListener != null) {
                mOnChangeListener.onClick();
            }
        });
    }
}
