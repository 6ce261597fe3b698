/*
 * Bottom-sheet dialog for reporting a resume contact that offers three check boxes as reasons.
 * Tapping agree with nothing checked shows an error toast and keeps the dialog open. Otherwise the
 * checked texts are joined and handed to the listener set through setOnClickListener, and then the
 * dialog closes. Cancel only closes the dialog.
 */
package cn.zennovik.activity.ui.resume.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.tip.dialog.BottomBaseDialog;

public class ResumeContactReportDialog extends BottomBaseDialog<ResumeContactReportDialog> {


    /**
     * May stay null; a confirmed selection is then dropped, and the dialog still closes.
     */
    OnClickListener mOnClickListener;

    /**
     * Package-private, so only classes in this package can implement it; reason carries the
     * checked texts joined with "|".
     */
    interface OnClickListener {
        void onArgee(String reason);
    }

    public ResumeContactReportDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View mRootView = View.inflate(mContext, R.layout.resume_contact_report_dialog, null);
        CheckBox mRadio1 = mRootView.findViewById(R.id.radio_1);
        CheckBox mRadio2 = mRootView.findViewById(R.id.radio_2);
        CheckBox mRadio3 = mRootView.findViewById(R.id.radio_3);

        TextView agree = mRootView.findViewById(R.id.ll_action_agree);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mRadio1.isChecked() && !mRadio2.isChecked() && !mRadio3.isChecked()) {
                    AppToastHelper.error("请选择举报理由");
                } else {
                    // Boxes are read in order 1, 2, 3, and each checked text after the first gets
                    // a "|" prefix, so boxes 1 and 3 checked give "<text 1>|<text 3>".
                    String reason = "";
                    if (mRadio1.isChecked()) {
                        if (AppTextHelper.isEmpty(reason)) {
                            reason = mRadio1.getText().toString();
                        } else {
                            reason += "|" + mRadio1.getText().toString();
                        }
                    }
                    if (mRadio2.isChecked()) {
                        if (AppTextHelper.isEmpty(reason)) {
                            reason = mRadio2.getText().toString();
                        } else {
                            reason += "|" + mRadio2.getText().toString();

                        }
                    }
                    if (mRadio3.isChecked()) {
                        if (AppTextHelper.isEmpty(reason)) {
                            reason = mRadio3.getText().toString();
                        } else {
                            reason += "|" + mRadio3.getText().toString();
                        }

                    }
                    // The listener runs before dismiss, while the dialog is still showing.
                    if (mOnClickListener != null) {
                        mOnClickListener.onArgee(reason);
                    }
                    dismiss();
                }
            }
        });

        TextView cancel = mRootView.findViewById(R.id.ll_action_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return mRootView;
    }

    /**
     * All views are wired in onCreateView, so nothing else is prepared before the dialog shows.
     */
    @Override
    public void setUiBeforShow() {

    }


    /**
     * Must be called before agree is tapped for the reason to be delivered; a later call replaces
     * the earlier listener.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }
}
