package cn.stzp.framework.widget.tip.dialog;

import android.content.Context;
import android.view.View;

import cn.zennovik.activity.R;

/**
 * Tip without buttons: title and content; it closes on a touch outside, on back, or by itself
 * with {@code autoDismiss(true)}.
 */
public class AppBaseTipDialog extends BaseAlertDialog<AppBaseTipDialog> {

    public AppBaseTipDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.fw_dialog_tip, null);
        mTvTitle = view.findViewById(R.id.fw_dialog_title);
        mTvContent = view.findViewById(R.id.fw_dialog_content);
        return view;
    }
}
