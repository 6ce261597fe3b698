/*
 * Looks up the pager, the tab bar and the create button by id for LiveFragment, and clears those
 * fields on unbind.
 */
package cn.zennovik.activity.ui.discovery.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tablayout.AppSlidingTabLayout;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    // Each view is required and type-checked, so a missing id or a wrong type fails with an error
    // naming the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewPager'", ViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stab_position, "field 'mSlidingTabLayout'", AppSlidingTabLayout.class);
    target.mIvCreate = Utils.findRequiredViewAsType(source, R.id.ivCreate, "field 'mIvCreate'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views once they are unbound.
    target.mViewPager = null;
    target.mSlidingTabLayout = null;
    target.mIvCreate = null;
  }
}
