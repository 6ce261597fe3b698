/*
 * Looks up the five annotated views of the keyword fragment in the inflated layout and assigns
 * them to its fields. On unbind it nulls them all, so the fragment stops holding the views. Each
 * lookup is required, so a missing id or a wrong view type fails at bind time rather than later.
 */
package cn.zennovik.activity.ui.discovery.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.nex3z.flowlayout.FlowLayout;

public class ExploreShopKeyWordFragment_ViewBinding implements Unbinder {
  private ExploreShopKeyWordFragment target;

  @UiThread
  public ExploreShopKeyWordFragment_ViewBinding(ExploreShopKeyWordFragment target, View source) {
    this.target = target;

    // Each field is set on its own, so the order of the lookups does not matter.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mEditSearch'", EditText.class);
    target.mTvLeftBack = Utils.findRequiredViewAsType(source, R.id.tv_left_back, "field 'mTvLeftBack'", TextView.class);
    target.mHistoryFlowLayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'mHistoryFlowLayout'", FlowLayout.class);
    target.mIvSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'mIvSearchDelete'", ImageView.class);
    target.mIvSearchClose = Utils.findRequiredViewAsType(source, R.id.ic_search_close, "field 'mIvSearchClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreShopKeyWordFragment target = this.target;
    // Unbind works once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearch = null;
    target.mTvLeftBack = null;
    target.mHistoryFlowLayout = null;
    target.mIvSearchDelete = null;
    target.mIvSearchClose = null;
  }
}
