/*
 * Non-cancellable alert shown while waiting for a mic link, whose only control reports
 * cancellation through CancelCall.
 */
package cn.zennovik.activity.ui.tim.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tip.dialog.BaseAlertDialog;

/**
 * Description:连麦等待
 */
public class TIMLiveAnchorLinkWaitDialog extends BaseAlertDialog<TIMLiveAnchorLinkWaitDialog> {
    CancelCall mCancelCall;

    public void setCancelCall(CancelCall cancelCall) {
        mCancelCall = cancelCall;
    }

    public TIMLiveAnchorLinkWaitDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.tim_live_link_wait_dialog, null);
        return view;
    }

    /**
     * Left empty because the content is static, so nothing needs refreshing before each show.
     */
    @Override
    public void setUiBeforShow() {
        
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Outside touch and back are both disabled, which leaves the cancel text as the only
        // control.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only notifies the callback and does not dismiss the dialog; nothing
                // happens if no callback is set.
                if(mCancelCall != null){
                    mCancelCall.onCancel();
                }
            }
        });
    }


    public interface CancelCall{
        void onCancel();
    }

}
