/*
 * Same success dialog as SignInSuccessDialog, but it inflates sign_success_dialog2. That layout
 * needs count, tip and tv_confirm views: a missing one makes findViewById return null, and
 * setUiBeforShow would then fail on it. Tip and count must be set before showing, because they are
 * copied into the views only once, right before the dialog is shown.
 */
package cn.zennovik.activity.ui.sign.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tip.dialog.BaseAlertDialog;

public class SignInSuccessDialog2 extends BaseAlertDialog<SignInSuccessDialog2> {
    public String mTip;
    public String mCount;
    private TextView mTvTip;
    private TextView mTvCount;

    public SignInSuccessDialog2(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View contentView = View.inflate(mContext, R.layout.sign_success_dialog2, null);
        mTvCount = contentView.findViewById(R.id.count);
        mTvTip = contentView.findViewById(R.id.tip);
        // Stored in the inherited mTvBtnRight so setUiBeforShow can attach its dismiss listener to
        // it.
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
        // A field that was never set is null, and setText(null) leaves the view empty.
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
