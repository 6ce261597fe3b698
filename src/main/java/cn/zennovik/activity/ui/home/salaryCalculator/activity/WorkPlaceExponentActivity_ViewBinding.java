/*
 * Fills the four @BindView fields of WorkPlaceExponentActivity from a view tree and sets them back
 * to null on unbind. The one-argument constructor uses the decor view of the activity's window as
 * the root. Each lookup is required, so a missing id, or a view of another type, fails at binding
 * with a message naming the field.
 */
package cn.zennovik.activity.ui.home.salaryCalculator.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.tablayout.SegmentTabLayout;

public class WorkPlaceExponentActivity_ViewBinding implements Unbinder {
    private WorkPlaceExponentActivity target;

    public WorkPlaceExponentActivity_ViewBinding(WorkPlaceExponentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WorkPlaceExponentActivity_ViewBinding(WorkPlaceExponentActivity target, View source) {
        this.target = target;
        target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_segment_tab, "field 'mSegmentTabLayout'",
                SegmentTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'",
                ViewPager.class);
        target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'",
                TextView.class);
        target.mIvActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvActivityLeftBack'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        WorkPlaceExponentActivity target = this.target;
        // A second unbind throws, because the first call clears target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSegmentTabLayout = null;
        target.mViewPager = null;
        target.mTvRightTitle = null;
        target.mIvActivityLeftBack = null;
    }
}
