/*
 * Binds the gold tag fragment's views by resource id and wires its back arrow to onViewClicked;
 * unbind undoes both. The constructor must run against the inflated layout before any bound field
 * is used. Every lookup is required, so a missing id or a wrong view type fails at bind time
 * rather than later.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.AverageFlowLayout;

import com.flyco.roundview.RoundLinearLayout;

public class CompanyInfoGoldTagFragment_ViewBinding implements Unbinder {
  private CompanyInfoGoldTagFragment target;

  /**
   * Kept so unbind can detach the back arrow's click listener.
   */
  private View view7f0a03ec;

  public CompanyInfoGoldTagFragment_ViewBinding(final CompanyInfoGoldTagFragment target, View source) {
    this.target = target;

    View view;
    target.mRecommendedGoldTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_recommended_gold_tag_list, "field 'mRecommendedGoldTagFlowLayout'", AverageFlowLayout.class);
    target.mEditGoldTag = Utils.findRequiredViewAsType(source, R.id.edit_gold_tag, "field 'mEditGoldTag'", EditText.class);
    target.mLLActionChangeGoldTags = Utils.findRequiredViewAsType(source, R.id.ll_action_change_gold_tags, "field 'mLLActionChangeGoldTags'", TextView.class);
    target.mLLActionAddGoldTag = Utils.findRequiredViewAsType(source, R.id.ll_action_add_gold_tag_item, "field 'mLLActionAddGoldTag'", TextView.class);
    target.mLLActionModifyGoldTag = Utils.findRequiredViewAsType(source, R.id.ll_action_modify_gold_tag, "field 'mLLActionModifyGoldTag'", RoundLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_left_back, "method 'onViewClicked'");
    view7f0a03ec = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyInfoGoldTagFragment target = this.target;
    // unbind may run only once; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecommendedGoldTagFlowLayout = null;
    target.mEditGoldTag = null;
    target.mLLActionChangeGoldTags = null;
    target.mLLActionAddGoldTag = null;
    target.mLLActionModifyGoldTag = null;

    // Removing the listener drops its captured reference to the fragment.
    view7f0a03ec.setOnClickListener(null);
    view7f0a03ec = null;
  }
}
