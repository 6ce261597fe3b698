/*
 * Binds the three search-bar views of TIMSearchDetailFragment by id in the constructor and clears
 * them in unbind(); findRequiredViewAsType requires each view to be present with the named type.
 */
package cn.zennovik.activity.ui.tim.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class TIMSearchDetailFragment_ViewBinding implements Unbinder {
  private TIMSearchDetailFragment target;

  public TIMSearchDetailFragment_ViewBinding(TIMSearchDetailFragment target, View source) {
    this.target = target;

    target.ivSearchBack = Utils.findRequiredViewAsType(source, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    TIMSearchDetailFragment target = this.target;
    // A second unbind() throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the fragment after unbinding.
    target.ivSearchBack = null;
    target.mEditSearch = null;
    target.mIvClear = null;
  }
}
