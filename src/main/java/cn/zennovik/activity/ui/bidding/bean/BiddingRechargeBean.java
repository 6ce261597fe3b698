/*
 * Holds one recharge choice: Price is the amount to pay, and Text is the label that getName
 * returns.
 */
package cn.zennovik.activity.ui.bidding.bean;

import cn.stzp.framework.view.AppBottomSheetDialog;

public class BiddingRechargeBean extends AppBottomSheetDialog.SheetData {

    public String Price;
    public String Text;

    @Override
    public String getName() {
        return Text;
    }
}
