/*
 * Binds the three views that AttractTalentFragment declares with @BindView by looking each one up
 * by id in the source view, and sets those fields back to null on unbind. A lookup fails with a
 * message naming the field if the id is absent or the view has another type.
 */
package cn.zennovik.activity.ui.attracttalent.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.DropDownMenu;

public class AttractTalentFragment_ViewBinding implements Unbinder {
  private AttractTalentFragment target;

  public AttractTalentFragment_ViewBinding(AttractTalentFragment target, View source) {
    this.target = target;

    target.mBiddingMoney = Utils.findRequiredViewAsType(source, R.id.tv_bidding_money, "field 'mBiddingMoney'", TextView.class);
    target.mLLActionAddAttractTalent = Utils.findRequiredViewAsType(source, R.id.create_plan, "field 'mLLActionAddAttractTalent'", LinearLayout.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropdown_menu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    AttractTalentFragment target = this.target;
    // Unbind works only once, because the first call sets target to null and a second call then
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBiddingMoney = null;
    target.mLLActionAddAttractTalent = null;
    target.mDropDownMenu = null;
  }
}
