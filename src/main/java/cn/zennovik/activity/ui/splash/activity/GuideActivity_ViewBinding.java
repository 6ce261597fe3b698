/*
 * ButterKnife binder that assigns GuideActivity's two @BindView fields from the view tree and sets
 * them back to null on unbind.
 */
package cn.zennovik.activity.ui.splash.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.zennovik.activity.view.AppBannerView;

import com.flyco.roundview.RoundTextView;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // An activity binds against its window's decor view, which holds the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name is used in that error message.
    target.mLLJumpCityPicker = Utils.findRequiredViewAsType(source, R.id.ll_jump_city_picker, "field 'mLLJumpCityPicker'", RoundTextView.class);
    target.mAppBannerView = Utils.findRequiredViewAsType(source, R.id.guide_banner, "field 'mAppBannerView'", AppBannerView.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind call throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLJumpCityPicker = null;
    target.mAppBannerView = null;
  }
}
