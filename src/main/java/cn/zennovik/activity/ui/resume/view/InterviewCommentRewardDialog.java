/*
 * Dialog that shows a reward amount with one decimal place and a single button that closes it.
 * setData stores the amount that setUiBeforShow formats into the text view. The overridden dismiss
 * tells an optional RewardDialogListener each time the dialog closes through it.
 */
package cn.zennovik.activity.ui.resume.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tip.dialog.BaseDialog;

import java.text.DecimalFormat;

public class InterviewCommentRewardDialog extends BaseDialog<InterviewCommentRewardDialog> {

    @BindView(R.id.tv_cmm_reward_amount)
    TextView mTvCmmRewardAmount;
    /**
     * Stays 0 until setData is called, in which case "0.0" is shown.
     */
    private double price;
    RewardDialogListener mListener;

    public InterviewCommentRewardDialog(Context context) {
        super(context);
    }

    public void setData(double price) {
        this.price = price;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.interview_cmm_reward_dialog, null);
        return view;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void setUiBeforShow() {
        // Digits beyond the first decimal are rounded away, so 12.34 is shown as "12.3".
        DecimalFormat decimalFormat = new DecimalFormat("0.0");//构造方法的字符格式这里如果小数不足1位,会以0补足.
        String sj = decimalFormat.format(price);
        mTvCmmRewardAmount.setText(sj);
    }

    @OnClick(R.id.btn_reward_know)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Notifies after super.dismiss, so onClose fires for any dismissal through this method, not
     * only for the button.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mListener != null) {
            mListener.onClose();
        }
    }

    public void setListener(RewardDialogListener listener) {
        this.mListener = listener;
    }


    public interface RewardDialogListener {
        void onClose();
    }
}
