/*
 * Bottom dialog with three options. The text of the tapped option goes to an OnSelectSexListener,
 * and then the dialog closes. Unlike the pay-type dialog, the listener gets only the text and no
 * index, so callers tell the options apart by their label.
 */
package cn.zennovik.activity.ui.attracttalent.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tip.dialog.BottomBaseDialog;

public class BiddingSelectSexDialog extends BottomBaseDialog<BiddingSelectSexDialog> {
   private OnSelectSexListener mListener;

    public BiddingSelectSexDialog(Context context) {
        super(context);
    }


    public interface OnSelectSexListener{
        void onSelect(String value);
    }

    public void setSelectSexListener(OnSelectSexListener listener){
        mListener=listener;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.bidding_select_sex_dialog, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick({R.id.count_1, R.id.count_2, R.id.count_3})
    public void onViewClicked(View view) {
        // Each of count_1 to count_3 must be a TextView, because its displayed text is the value
        // that gets reported.
        String content = ((TextView) view).getText().toString();
        if(mListener!=null){
            mListener.onSelect(content);
        }
        // Dismissal runs even when no listener is registered.
        dismiss();
    }
}
