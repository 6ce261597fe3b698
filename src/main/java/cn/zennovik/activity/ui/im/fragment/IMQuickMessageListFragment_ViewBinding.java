/*
 * ButterKnife view binding for the fragment: the constructor finds the required add-message
 * TextView and assigns it to the fragment field, and unbind clears both the field and the target.
 * A second unbind throws, because the target is already null after the first one.
 */
package cn.zennovik.activity.ui.im.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class IMQuickMessageListFragment_ViewBinding implements Unbinder {
  private IMQuickMessageListFragment target;

  @UiThread
  public IMQuickMessageListFragment_ViewBinding(IMQuickMessageListFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a TextView.
    target.mLLActionAddQuickMessage = Utils.findRequiredViewAsType(source, R.id.ll_action_add_quick_message, "field 'mLLActionAddQuickMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    IMQuickMessageListFragment target = this.target;
    // The null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionAddQuickMessage = null;
  }
}
