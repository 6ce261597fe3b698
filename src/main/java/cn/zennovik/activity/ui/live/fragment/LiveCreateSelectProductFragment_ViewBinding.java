/*
 * Binds tvAction from the layout into the fragment's mTvAction and clears it on unbind; a missing
 * view throws at binding time, and a second unbind throws IllegalStateException.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class LiveCreateSelectProductFragment_ViewBinding implements Unbinder {
  private LiveCreateSelectProductFragment target;

  public LiveCreateSelectProductFragment_ViewBinding(LiveCreateSelectProductFragment target,
      View source) {
    this.target = target;

    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'mTvAction'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveCreateSelectProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAction = null;
  }
}
