/*
 * Success dialog that shows a tip line and a count after signing in. Callers set mTip and mCount
 * through the setters before showing it, and setUiBeforShow copies them into the views, so a
 * setter call after the dialog is showing does not change what is displayed. The confirm view only
 * dismisses the dialog.
 */
package cn.zennovik.activity.ui.sign.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tip.dialog.BaseAlertDialog;

public class SignInSuccessDialog extends BaseAlertDialog<SignInSuccessDialog> {
    public String mTip;
    public String mCount;
    private TextView mTvTip;
    private TextView mTvCount;

    public SignInSuccessDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View contentView = View.inflate(mContext, R.layout.sign_success_dialog, null);
        mTvCount = contentView.findViewById(R.id.count);
        mTvTip = contentView.findViewById(R.id.tip);
        // Stored in the inherited mTvBtnRight so setUiBeforShow can attach the dismiss listener to
        // this layout's tv_confirm view.
        mTvBtnRight = contentView.findViewById(R.id.tv_confirm);
        return contentView;
    }

    @Override
    public void setUiBeforShow() {
        mTvBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The texts are read when the dialog is about to show; a tip or count that was never set
        // is null, and TextView.setText(null) shows empty text.
        mTvTip.setText(mTip);
        mTvCount.setText(mCount);
    }

    public void setCount(String count) {
        mCount = count;

    }

    public void setTip(String tip) {
        mTip = tip;
    }
}
