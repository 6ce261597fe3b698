/*
 * Binds the fragment's save button and poster image view from the inflated source view, and clears
 * both fields again on unbind.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundRelativeLayout;

public class TIMLiveRoomPlayBillFragment_ViewBinding implements Unbinder {
  private TIMLiveRoomPlayBillFragment target;

  public TIMLiveRoomPlayBillFragment_ViewBinding(TIMLiveRoomPlayBillFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and names the field
    // in the message.
    target.mLLActionSaveReport = Utils.findRequiredViewAsType(source, R.id.ll_action_save_report, "field 'mLLActionSaveReport'", RoundRelativeLayout.class);
    target.mIvplayBill = Utils.findRequiredViewAsType(source, R.id.iv_playbill, "field 'mIvplayBill'", ImageView.class);
  }

  @Override
  public void unbind() {
    TIMLiveRoomPlayBillFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionSaveReport = null;
    target.mIvplayBill = null;
  }
}
