/*
 * Wires JobPosterShareActivity's three view fields from its layout and clears them again on
 * unbind.
 */
package cn.zennovik.activity.ui.job.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tablayout.AppSlidingTabLayout;

public class JobPosterShareActivity_ViewBinding implements Unbinder {
    private JobPosterShareActivity target;

    public JobPosterShareActivity_ViewBinding(JobPosterShareActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public JobPosterShareActivity_ViewBinding(JobPosterShareActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by ID and casts it to the field type; the quoted field name
        // appears in the error if the view is missing or of the wrong type.
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_segment_tab, "field 'mSlidingTabLayout'", AppSlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        JobPosterShareActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingTabLayout = null;
        target.mViewPager = null;
        target.mIvLeftBack = null;
    }
}
