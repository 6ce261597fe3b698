/*
 * Fills the four view fields of HomeVideoViewHolder from its inflated layout by id and checked
 * type, and nulls them in unbind. The holder's initView attaches all listeners, so these fields
 * must be bound before it runs. A missing id or a wrong type makes ButterKnife's Utils throw.
 */
package cn.zennovik.activity.ui.home.home.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class HomeVideoViewHolder_ViewBinding implements Unbinder {
  private HomeVideoViewHolder target;

  @UiThread
  public HomeVideoViewHolder_ViewBinding(HomeVideoViewHolder target, View source) {
    this.target = target;

    target.mLLActionChangeVideoInfo = Utils.findRequiredViewAsType(source, R.id.ll_action_change_video_info, "field 'mLLActionChangeVideoInfo'", RoundTextView.class);
    target.mRvHomeVideo = Utils.findRequiredViewAsType(source, R.id.rv_home_video, "field 'mRvHomeVideo'", RecyclerView.class);
    target.mLLHomeVideoWrapper = Utils.findRequiredViewAsType(source, R.id.ll_home_video_wrapper, "field 'mLLHomeVideoWrapper'", LinearLayout.class);
    target.mLLActionMoreVideoInfo = Utils.findRequiredViewAsType(source, R.id.ll_action_more_video_info, "field 'mLLActionMoreVideoInfo'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws at the check above rather than clearing
    // fields twice.
    this.target = null;

    target.mLLActionChangeVideoInfo = null;
    target.mRvHomeVideo = null;
    target.mLLHomeVideoWrapper = null;
    target.mLLActionMoreVideoInfo = null;
  }
}
