/*
 * Connects SearchKeyWordFragment's eight @BindView fields to views in a given root and disconnects
 * them again. The constructor looks each id up with findRequiredViewAsType, which checks the
 * view's type and names the field in its error when the view is absent. unbind sets the same
 * fields back to null and may run only once per instance.
 */
package cn.zennovik.activity.ui.search.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class SearchKeyWordFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private SearchKeyWordFragment target;

  public SearchKeyWordFragment_ViewBinding(SearchKeyWordFragment target, View source) {
    this.target = target;

    // Each lookup must succeed before the next runs, so one missing or wrong-typed view stops
    // binding the rest.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mEditSearch'", EditText.class);
    target.mHistoryFlowLayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'mHistoryFlowLayout'", RecyclerView.class);
    target.mHotFlowLayout = Utils.findRequiredViewAsType(source, R.id.hot_flowlayout, "field 'mHotFlowLayout'", RecyclerView.class);
    target.mRvRss = Utils.findRequiredViewAsType(source, R.id.rv_rss, "field 'mRvRss'", RecyclerView.class);
    target.mLLhot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'mLLhot'", LinearLayout.class);
    target.mIvSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'mIvSearchDelete'", ImageView.class);
    target.mIvSearchClose = Utils.findRequiredViewAsType(source, R.id.ic_search_close, "field 'mIvSearchClose'", ImageView.class);
    target.mLLActionSearch = Utils.findRequiredViewAsType(source, R.id.ll_action_search, "field 'mLLActionSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchKeyWordFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping references to views of a destroyed
    // layout.
    target.mEditSearch = null;
    target.mHistoryFlowLayout = null;
    target.mHotFlowLayout = null;
    target.mRvRss = null;
    target.mLLhot = null;
    target.mIvSearchDelete = null;
    target.mIvSearchClose = null;
    target.mLLActionSearch = null;
  }
}
