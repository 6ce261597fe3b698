/*
 * Butter Knife binding for the resume tab: the constructor assigns the two constraint layouts and
 * the area TextView from the source view by id, each one required, and unbind nulls those fields
 * and drops the target reference.
 */
package cn.zennovik.activity.ui.home.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class HomeSearchResumeTabFragment_ViewBinding implements Unbinder {
  private HomeSearchResumeTabFragment target;

  public HomeSearchResumeTabFragment_ViewBinding(HomeSearchResumeTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when a view is missing or has the
    // wrong type, so layout changes fail at bind time.
    target.mLLJumpHopeJobCityArea = Utils.findRequiredViewAsType(source, R.id.ll_jump_hope_job_city_area, "field 'mLLJumpHopeJobCityArea'", ConstraintLayout.class);
    target.mTvHopeJobCityArea = Utils.findRequiredViewAsType(source, R.id.tv_hope_job_city_area, "field 'mTvHopeJobCityArea'", TextView.class);
    target.mLLActionJumpMoreFilterWrapper = Utils.findRequiredViewAsType(source, R.id.ll_action_jump_more_filter_wrapper, "field 'mLLActionJumpMoreFilterWrapper'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HomeSearchResumeTabFragment target = this.target;
    // Guards against a repeated unbind; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLJumpHopeJobCityArea = null;
    target.mTvHopeJobCityArea = null;
    target.mLLActionJumpMoreFilterWrapper = null;
  }
}
