/*
 * Binds the views of MapKeyWordListFragment with Butter Knife. The constructor finds each required
 * view by id in the fragment's root and assigns it to the matching field, failing when a view is
 * missing or of the wrong type. unbind clears the target and those fields, and works only once.
 */
package cn.zennovik.activity.ui.tim.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.nex3z.flowlayout.FlowLayout;

public class MapKeyWordListFragment_ViewBinding implements Unbinder {
  private MapKeyWordListFragment target;

  @UiThread
  public MapKeyWordListFragment_ViewBinding(MapKeyWordListFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the view is missing or has the
    // wrong type.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mEditSearch'", EditText.class);
    target.mLLSearchKeyWordEmptyPage = Utils.findRequiredViewAsType(source, R.id.ll_search_keyword_empty, "field 'mLLSearchKeyWordEmptyPage'", ScrollView.class);
    target.mHistoryFlowLayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'mHistoryFlowLayout'", FlowLayout.class);
    target.mLLActionSearch = Utils.findRequiredViewAsType(source, R.id.ll_action_search, "field 'mLLActionSearch'", TextView.class);
    target.mTvLeftBack = Utils.findRequiredViewAsType(source, R.id.tv_left_back, "field 'mTvLeftBack'", TextView.class);
    target.mIvSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'mIvSearchDelete'", ImageView.class);
    target.mLLActionClearSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_action_clear_search_content, "field 'mLLActionClearSearchContent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapKeyWordListFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearch = null;
    target.mLLSearchKeyWordEmptyPage = null;
    target.mHistoryFlowLayout = null;
    target.mLLActionSearch = null;
    target.mTvLeftBack = null;
    target.mIvSearchDelete = null;
    target.mLLActionClearSearchContent = null;
  }
}
