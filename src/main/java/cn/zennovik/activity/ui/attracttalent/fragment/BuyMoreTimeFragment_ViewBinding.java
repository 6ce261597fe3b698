/*
 * Connects a BuyMoreTimeFragment to its layout. The constructor finds the promotion-method,
 * pay-type and save views and assigns the first two to the fragment's mSelectPromotionMethod and
 * mSelectPayType. Clicks on all three go to the fragment's onClick, which switches on the view id.
 * Debouncing listeners drop rapid repeated clicks. unbind reverses this once: it clears the
 * target, the two fields and the three listeners, and throws if called again.
 */
package cn.zennovik.activity.ui.attracttalent.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.CarceerGuideSettingView;

public class BuyMoreTimeFragment_ViewBinding implements Unbinder {
  private BuyMoreTimeFragment target;

  private View promotionMethodView;

  private View payTypeView;

  private View saveInfoView;

  @UiThread
  public BuyMoreTimeFragment_ViewBinding(final BuyMoreTimeFragment target,
      View source) {
    this.target = target;

    View view;
    // The description strings only feed the exception message thrown when the view is missing or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.select_promotion_method, "field 'mSelectPromotionMethod' and method 'onClick'");
    target.mSelectPromotionMethod = Utils.castView(view, R.id.select_promotion_method, "field 'mSelectPromotionMethod'", CarceerGuideSettingView.class);
    promotionMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_pay_type, "field 'mSelectPayType' and method 'onClick'");
    target.mSelectPayType = Utils.castView(view, R.id.select_pay_type, "field 'mSelectPayType'", CarceerGuideSettingView.class);
    payTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button needs no field, because onClick identifies it by its id.
    view = Utils.findRequiredView(source, R.id.tv_save_info, "method 'onClick'");
    saveInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyMoreTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectPromotionMethod = null;
    target.mSelectPayType = null;

    // Removing the listeners drops the references they hold to the fragment through the captured
    // target.
    promotionMethodView.setOnClickListener(null);
    promotionMethodView = null;
    payTypeView.setOnClickListener(null);
    payTypeView = null;
    saveInfoView.setOnClickListener(null);
    saveInfoView = null;
  }
}
