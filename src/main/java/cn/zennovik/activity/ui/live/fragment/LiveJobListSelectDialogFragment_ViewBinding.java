/*
 * Butter Knife binding for LiveJobListSelectDialogFragment: the constructor finds the title text,
 * list and close views by id under the source view and stores them in the fragment's fields,
 * failing if any is missing or has another type. unbind clears all three fields and the target,
 * and a second unbind throws IllegalStateException.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class LiveJobListSelectDialogFragment_ViewBinding implements Unbinder {
  private LiveJobListSelectDialogFragment target;

  public LiveJobListSelectDialogFragment_ViewBinding(LiveJobListSelectDialogFragment target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveJobListSelectDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.ivClose = null;
  }
}
