/*
 * Binds the rv_search view from the inflated layout into the fragment's mRvSearch field and sets
 * that field back to null on unbind.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class PostJobPickTypeFragment2_ViewBinding implements Unbinder {
  private PostJobPickTypeFragment2 target;

  public PostJobPickTypeFragment2_ViewBinding(PostJobPickTypeFragment2 target, View source) {
    this.target = target;


    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PostJobPickTypeFragment2 target = this.target;
    // A second unbind throws, because the first one sets the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.mRvSearch = null;
  }
}
