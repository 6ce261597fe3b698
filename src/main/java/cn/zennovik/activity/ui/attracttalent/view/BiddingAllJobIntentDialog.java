/*
 * A bottom dialog with two clickable text options. Tapping either option reports that option's
 * displayed text to the listener and then closes the dialog, whether or not a listener is set.
 */
package cn.zennovik.activity.ui.attracttalent.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tip.dialog.BottomBaseDialog;

public class BiddingAllJobIntentDialog extends BottomBaseDialog<BiddingAllJobIntentDialog> {

    public BiddingAllJobIntentDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.bidding_all_job_intent_dialog, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {
    }

    private OnAllJobIntentListener mListener;

    public void setAllJobIntentListener(OnAllJobIntentListener listener) {
        this.mListener = listener;
    }

    public interface OnAllJobIntentListener {
        void onSelect(String jobIntent);
    }


    /**
     * The view is cast to TextView, so both bound ids must be text views. For example, tapping
     * count_2 passes its label string to onSelect before dismiss.
     */
    @OnClick({R.id.count_1, R.id.count_2})
    public void onViewClicked(View view) {
        String text = ((TextView) view).getText().toString();
        if (mListener != null) {
            mListener.onSelect(text);
        }
        dismiss();
    }
}
