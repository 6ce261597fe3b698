package cn.stzp.framework.widget.tip.dialog;

import android.content.Context;
import android.view.View;

import cn.zennovik.activity.R;

/**
 * Confirm dialog: optional title, content text, a cancel and a confirm button (or the confirm
 * button alone with {@code btnNum(1)}).
 */
public class AppBaseConfirmDialog extends BaseAlertDialog<AppBaseConfirmDialog> {

    public AppBaseConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.fw_dialog_alert, null);
        mTvTitle = view.findViewById(R.id.fw_dialog_title);
        mTvContent = view.findViewById(R.id.fw_dialog_content);
        mTvBtnLeft = view.findViewById(R.id.fw_dialog_btn_left);
        mTvBtnRight = view.findViewById(R.id.fw_dialog_btn_right);
        mVBtnDivider = view.findViewById(R.id.fw_dialog_btn_divider);
        return view;
    }
}
