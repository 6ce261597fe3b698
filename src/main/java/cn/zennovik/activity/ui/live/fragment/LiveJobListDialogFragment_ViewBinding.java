/*
 * Butter Knife binding for LiveJobListDialogFragment: the constructor finds the list and close
 * views by id under the source view and assigns them to the fragment's fields, throwing if either
 * is missing or has the wrong type, and unbind nulls those fields and the target.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class LiveJobListDialogFragment_ViewBinding implements Unbinder {
  private LiveJobListDialogFragment target;

  public LiveJobListDialogFragment_ViewBinding(LiveJobListDialogFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveJobListDialogFragment target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.ivClose = null;
  }
}
