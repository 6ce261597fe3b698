/*
 * Binds MissionFragment's view fields to views in the inflated layout by id, and clears them
 * again. The constructor looks up every field with Butter Knife's findRequiredViewAsType. That
 * call throws, naming the field, when a view is absent or has the wrong type, so the layout must
 * contain every id. unbind nulls the same fields and may be called only once per binding.
 */
package cn.zennovik.activity.ui.mission.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.behavior.FixAppBarLayout;
import cn.stzp.framework.widget.tablayout.AppSlidingTabLayout;

public class MissionFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private MissionFragment target;

    public MissionFragment_ViewBinding(MissionFragment target, View source) {
        this.target = target;

        // Each description string is used only in the error message when that id is missing or its
        // view has another type.
        target.ivActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'ivActivityLeftBack'", ImageView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", FixAppBarLayout.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.tvSignInCount = Utils.findRequiredViewAsType(source, R.id.tvSignInCount, "field 'tvSignInCount'", TextView.class);
        target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tvMyScore, "field 'tvMyScore'", TextView.class);
        target.rvSignList = Utils.findRequiredViewAsType(source, R.id.rvSignList, "field 'rvSignList'", RecyclerView.class);
        target.ivSignIn = Utils.findRequiredViewAsType(source, R.id.ivSignIn, "field 'ivSignIn'", ImageView.class);
        target.ivExchange = Utils.findRequiredViewAsType(source, R.id.ivExchange, "field 'ivExchange'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", AppSlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        MissionFragment target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the references to the old views, so the fragment does not keep
        // them after its view is gone.
        target.ivActivityLeftBack = null;
        target.mAppBarLayout = null;
        target.tvScore = null;
        target.tvSignInCount = null;
        target.tvMyScore = null;
        target.rvSignList = null;
        target.ivSignIn = null;
        target.ivExchange = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
