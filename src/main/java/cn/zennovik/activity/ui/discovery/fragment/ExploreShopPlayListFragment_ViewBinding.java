/*
 * Binds the fragment's four view fields by id in the constructor and clears them again in unbind.
 */
package cn.zennovik.activity.ui.discovery.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExploreShopPlayListFragment_ViewBinding implements Unbinder {
  private ExploreShopPlayListFragment target;

  public ExploreShopPlayListFragment_ViewBinding(ExploreShopPlayListFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'mRecyclerView'", ViewPager2.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExploreShopPlayListFragment target = this.target;
    // A second unbind call throws instead of doing nothing, because the target is cleared before
    // the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mIvSearch = null;
    target.mIvBack = null;
  }
}
