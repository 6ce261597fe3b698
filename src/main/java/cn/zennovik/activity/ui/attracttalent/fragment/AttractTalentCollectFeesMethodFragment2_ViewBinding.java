/*
 * Binds the three views that AttractTalentCollectFeesMethodFragment2 uses for the unit-price line,
 * the total and the count row. Each lookup throws if its id is missing or has the wrong type. No
 * listeners are attached here, because the fragment wires its own.
 */
package cn.zennovik.activity.ui.attracttalent.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.CarceerGuideSettingView;

public class AttractTalentCollectFeesMethodFragment2_ViewBinding implements Unbinder {
  private AttractTalentCollectFeesMethodFragment2 target;

  public AttractTalentCollectFeesMethodFragment2_ViewBinding(AttractTalentCollectFeesMethodFragment2 target,
      View source) {
    this.target = target;

    target.mTvShowHowPay = Utils.findRequiredViewAsType(source, R.id.tv_show_how_pay, "field 'mTvShowHowPay'", TextView.class);
    target.mTvShowAllPay = Utils.findRequiredViewAsType(source, R.id.tv_show_all_pay, "field 'mTvShowAllPay'", TextView.class);
    target.mSelectShowCount = Utils.findRequiredViewAsType(source, R.id.select_show_count, "field 'mSelectShowCount'", CarceerGuideSettingView.class);
  }

  /**
   * A second call throws, because the target is cleared before the fields are nulled.
   */
  @Override
  public void unbind() {
    AttractTalentCollectFeesMethodFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShowHowPay = null;
    target.mTvShowAllPay = null;
    target.mSelectShowCount = null;
  }
}
