/*
 * Assigns SearchResultListFragment's six view fields from the inflated layout by id, and clears
 * them again on unbind.
 */
package cn.zennovik.activity.ui.search.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.DropDownMenu;

public class SearchResultListFragment_ViewBinding implements Unbinder {
  private SearchResultListFragment target;

  public SearchResultListFragment_ViewBinding(SearchResultListFragment target, View source) {
    this.target = target;

    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropdown_menu, "field 'mDropDownMenu'", DropDownMenu.class);
    // The same tv_search id is typed here only as a TextView, unlike the keyword screen, where it
    // is an EditText.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mSearch'", TextView.class);
    target.mTvLeftBack = Utils.findRequiredViewAsType(source, R.id.tv_left_back, "field 'mTvLeftBack'", TextView.class);
    target.mTvRssTip = Utils.findRequiredViewAsType(source, R.id.tv_rss_tip, "field 'mTvRssTip'", TextView.class);
    target.mLLActionAddRss = Utils.findRequiredViewAsType(source, R.id.ll_action_add_rss, "field 'mLLActionAddRss'", ConstraintLayout.class);
    target.mLLActionCloseTip = Utils.findRequiredViewAsType(source, R.id.ll_action_close_rss_tip, "field 'mLLActionCloseTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchResultListFragment target = this.target;
    // Bindings can be cleared only once; target is nulled immediately, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
    target.mSearch = null;
    target.mTvLeftBack = null;
    target.mTvRssTip = null;
    target.mLLActionAddRss = null;
    target.mLLActionCloseTip = null;
  }
}
