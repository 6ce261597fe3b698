/*
 * Binds the confirm TextView of a PickJobFragment by id in its constructor and nulls it again in
 * unbind. A second unbind throws because the target has already been cleared.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class PickJobFragment_ViewBinding implements Unbinder {
  private PickJobFragment target;

  @UiThread
  public PickJobFragment_ViewBinding(PickJobFragment target, View source) {
    this.target = target;

    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickJobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvConfirm = null;
  }
}
