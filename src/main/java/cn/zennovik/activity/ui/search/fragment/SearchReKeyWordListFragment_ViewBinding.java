/*
 * Connects SearchReKeyWordListFragment's annotated fields to views in the inflated layout by
 * resource id, and nulls them again on unbind. Each lookup names its field so that a missing view
 * or a wrong view type fails with a clear message.
 */
package cn.zennovik.activity.ui.search.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class SearchReKeyWordListFragment_ViewBinding implements Unbinder {
  private SearchReKeyWordListFragment target;

  public SearchReKeyWordListFragment_ViewBinding(SearchReKeyWordListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an EditText; here the
    // tv_search id is bound as an editable field.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mEditSearch'", EditText.class);
    target.mLLSearchKeyWordEmptyPage = Utils.findRequiredViewAsType(source, R.id.ll_search_keyword_empty, "field 'mLLSearchKeyWordEmptyPage'", ScrollView.class);
    target.mTvLeftBack = Utils.findRequiredViewAsType(source, R.id.tv_left_back, "field 'mTvLeftBack'", TextView.class);
    target.mHistoryFlowLayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'mHistoryFlowLayout'", RecyclerView.class);
    target.mHotFlowLayout = Utils.findRequiredViewAsType(source, R.id.hot_flowlayout, "field 'mHotFlowLayout'", RecyclerView.class);
    target.mLLhot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'mLLhot'", LinearLayout.class);
    target.mIvSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'mIvSearchDelete'", ImageView.class);
    target.mIvSearchClose = Utils.findRequiredViewAsType(source, R.id.ic_search_close, "field 'mIvSearchClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchReKeyWordListFragment target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearch = null;
    target.mLLSearchKeyWordEmptyPage = null;
    target.mTvLeftBack = null;
    target.mHistoryFlowLayout = null;
    target.mHotFlowLayout = null;
    target.mLLhot = null;
    target.mIvSearchDelete = null;
    target.mIvSearchClose = null;
  }
}
