/*
 * Fills AtomicRuleFragment's text view from an inflated view tree and keeps the fragment so that
 * unbind can clear the field again.
 */
package cn.zennovik.activity.ui.atomic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class AtomicRuleFragment_ViewBinding implements Unbinder {
  private AtomicRuleFragment target;

  public AtomicRuleFragment_ViewBinding(AtomicRuleFragment target, View source) {
    this.target = target;

    // Fails at bind time if source has no tv_content view of type TextView.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AtomicRuleFragment target = this.target;
    // Because target is cleared just after this check, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
