/*
 * Looks up the feedback screen's tab strip, pager and back button by id under a root view and
 * stores each in the activity, cast to its expected type. unbind nulls those fields and throws if
 * it is called a second time.
 */
package cn.zennovik.activity.ui.personal.feedback;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.tablayout.SlidingTabLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With only the activity given, its window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mVpPosition = Utils.findRequiredViewAsType(source, R.id.vp_position, "field 'mVpPosition'", ViewPager.class);
    target.mLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mLeftBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mVpPosition = null;
    target.mLeftBack = null;
  }
}
