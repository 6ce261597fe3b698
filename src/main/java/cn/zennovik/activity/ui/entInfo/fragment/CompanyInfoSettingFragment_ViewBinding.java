/*
 * Binds the settings fragment's two TextViews by id and clears them on unbind. No listeners are
 * set here, because the fragment wires its own clicks.
 */
package cn.zennovik.activity.ui.entInfo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

/**
 * @Description: 企业设置
 */
public class CompanyInfoSettingFragment_ViewBinding implements Unbinder {
  private CompanyInfoSettingFragment target;

  public CompanyInfoSettingFragment_ViewBinding(CompanyInfoSettingFragment target, View source) {
    this.target = target;

    target.mLLEntVipState = Utils.findRequiredViewAsType(source, R.id.ll_ent_vip_state, "field 'mLLEntVipState'", TextView.class);
    target.mLLEntDirectAccount = Utils.findRequiredViewAsType(source, R.id.ll_ent_direct_account, "field 'mLLEntDirectAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyInfoSettingFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLEntVipState = null;
    target.mLLEntDirectAccount = null;
  }
}
