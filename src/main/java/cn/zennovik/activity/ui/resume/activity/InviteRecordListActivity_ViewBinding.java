/*
 * Connects InviteRecordListActivity to its layout through ButterKnife. The constructor looks up
 * the three views the activity holds and sends clicks on the back icon and the right title to
 * onViewClicked. unbind undoes each of those steps. The two clicked views are kept in fields so
 * that unbind can detach their listeners.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.zennovik.activity.view.JobFilterDrawerView;

import com.flyco.tablayout.SlidingTabLayout;

public class InviteRecordListActivity_ViewBinding implements Unbinder {
  private InviteRecordListActivity target;

  private View view7f09024c;

  private View view7f0923e3;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public InviteRecordListActivity_ViewBinding(InviteRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteRecordListActivity_ViewBinding(final InviteRecordListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field name in the message.
    target.mJobFilterDrawerView = Utils.findRequiredViewAsType(source, R.id.multi_drawer, "field 'mJobFilterDrawerView'", JobFilterDrawerView.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mVpPosition = Utils.findRequiredViewAsType(source, R.id.vp_position, "field 'mVpPosition'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_left_back, "method 'onViewClicked'");
    view7f09024c = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_title, "method 'onViewClicked'");
    view7f0923e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteRecordListActivity target = this.target;
    // A second unbind throws rather than nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJobFilterDrawerView = null;
    target.mSlidingTabLayout = null;
    target.mVpPosition = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back to the activity.
    view7f09024c.setOnClickListener(null);
    view7f09024c = null;
    view7f0923e3.setOnClickListener(null);
    view7f0923e3 = null;
  }
}
