/*
 * Wires a fragment's tip label to the view tree and releases it through ButterKnife's Unbinder:
 * the constructor looks up tv_select_tip inside source and stores it as mTvPickTip, failing if the
 * view is absent or not a TextView, and unbind nulls the field again, throwing if it is called a
 * second time.
 */
package cn.zennovik.activity.ui.refresh.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class AutoRefreshSelectJobFragment_ViewBinding implements Unbinder {
  private AutoRefreshSelectJobFragment target;

  @UiThread
  public AutoRefreshSelectJobFragment_ViewBinding(AutoRefreshSelectJobFragment target,
      View source) {
    this.target = target;

    target.mTvPickTip = Utils.findRequiredViewAsType(source, R.id.tv_select_tip, "field 'mTvPickTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoRefreshSelectJobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPickTip = null;
  }
}
