/*
 * Connects the seven view fields of TIMLiveProductsDetailFragment to views in an inflated layout
 * and disconnects them later. The constructor looks up each view by id in the given root view and
 * assigns it to the fragment, and unbind clears the same fields.
 */
package cn.zennovik.activity.ui.live2.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class TIMLiveProductsDetailFragment_ViewBinding implements Unbinder {
  private TIMLiveProductsDetailFragment target;

  /**
   * Utils.findRequiredViewAsType throws if an id is missing from the layout or its view has a
   * different type. The error message names the field it was meant for, so a broken layout fails
   * at bind time.
   */
  public TIMLiveProductsDetailFragment_ViewBinding(TIMLiveProductsDetailFragment target,
      View source) {
    this.target = target;

    target.ivActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'ivActivityLeftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.llStatePending = Utils.findRequiredViewAsType(source, R.id.llStatePending, "field 'llStatePending'", LinearLayout.class);
    target.tvStartLive = Utils.findRequiredViewAsType(source, R.id.tvStartLive, "field 'tvStartLive'", TextView.class);
  }

  @Override
  public void unbind() {
    TIMLiveProductsDetailFragment target = this.target;
    // A second call to unbind fails fast, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is gone.
    target.ivActivityLeftBack = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvStartTime = null;
    target.rvList = null;
    target.llStatePending = null;
    target.tvStartLive = null;
  }
}
