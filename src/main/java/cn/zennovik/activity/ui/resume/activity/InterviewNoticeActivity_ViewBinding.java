/*
 * Butter Knife binding for InterviewNoticeActivity. It finds the back icon, tab layout and
 * ViewPager by id, casts them, and assigns them to the activity's fields. unbind clears them
 * again. findRequiredViewAsType throws if any of the three views is missing or has the wrong type.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.tablayout.SlidingTabLayout;

public class InterviewNoticeActivity_ViewBinding implements Unbinder {
  private InterviewNoticeActivity target;

  @UiThread
  public InterviewNoticeActivity_ViewBinding(InterviewNoticeActivity target) {
    // Searching the decor view covers the whole window, so this must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterviewNoticeActivity_ViewBinding(InterviewNoticeActivity target, View source) {
    this.target = target;

    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stab_position, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    // The pager has to be bound before initData runs, because initData sets its adapter.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_position, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewNoticeActivity target = this.target;
    // Unbinding twice throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeftBack = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
  }
}
