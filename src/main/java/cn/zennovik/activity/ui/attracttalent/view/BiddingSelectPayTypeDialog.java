/*
 * Bottom dialog that offers three choices, reports the tapped one to a listener, then closes
 * itself. onCreateView inflates the layout and binds it through ButterKnife, which routes taps on
 * the three item views to onViewClicked. The click handler reads the tapped TextView's text and
 * passes it to the listener registered with setOnPayTypeListener, together with an index of 1, 2
 * or 3.
 */
package cn.zennovik.activity.ui.attracttalent.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tip.dialog.BottomBaseDialog;

public class BiddingSelectPayTypeDialog  extends BottomBaseDialog<BiddingSelectPayTypeDialog> {

    private OnPayTypeListener mListener;

    public BiddingSelectPayTypeDialog(Context context) {
        super(context);
    }

    public interface OnPayTypeListener{
        /**
         * pos is 1-based: type_1 gives 1, type_2 gives 2 and type_3 gives 3. value is the item's
         * displayed text.
         */
        void onSelect(int pos,String value);
    }
    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.bidding_pay_type_dialog, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }


    public void setOnPayTypeListener(OnPayTypeListener listener){
        mListener=listener;
    }

    @OnClick({R.id.type_1, R.id.type_2, R.id.type_3})
    public void onViewClicked(View view) {
        // The cast requires each bound id to be a TextView in the layout, or the tap throws a
        // ClassCastException.
        String content = ((TextView) view).getText().toString();
        if(mListener!=null){
            switch (view.getId()) {
                case R.id.type_1:
                    mListener.onSelect(1,content);
                    break;
                case R.id.type_2:
                    mListener.onSelect(2,content);
                    break;
                case R.id.type_3:
                    mListener.onSelect(3,content);
                    break;
            }
        }
        // The dialog closes whether or not a listener is set, so with no listener a tap just
        // dismisses it without reporting.
        dismiss();
    }
}
