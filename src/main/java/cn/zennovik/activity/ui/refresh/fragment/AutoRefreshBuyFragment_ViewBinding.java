/*
 * Binds the two payment views of AutoRefreshBuyFragment by id when the layout is inflated, and
 * clears them in unbind. findRequiredViewAsType fails if a view is missing or has another type,
 * naming the field in the message.
 */
package cn.zennovik.activity.ui.refresh.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class AutoRefreshBuyFragment_ViewBinding implements Unbinder {
  private AutoRefreshBuyFragment target;

  public AutoRefreshBuyFragment_ViewBinding(AutoRefreshBuyFragment target, View source) {
    this.target = target;

    target.mTvAutoRefreshPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_auto_refresh_pay_amount, "field 'mTvAutoRefreshPayAmount'", TextView.class);
    target.mTvAtuoRefreshPayAction = Utils.findRequiredViewAsType(source, R.id.tv_auto_refresh_pay_action, "field 'mTvAtuoRefreshPayAction'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    AutoRefreshBuyFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views after unbinding.
    target.mTvAutoRefreshPayAmount = null;
    target.mTvAtuoRefreshPayAction = null;
  }
}
