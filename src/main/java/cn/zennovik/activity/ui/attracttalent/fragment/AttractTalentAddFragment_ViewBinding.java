/*
 * Binds the views of AttractTalentAddFragment's layout to the fragment and routes their clicks to
 * it. The constructor looks up ten CarceerGuideSettingView fields in the inflated source view. It
 * gives nine of them, plus the add-action container, a listener that calls the fragment's single
 * onClick. Each clickable view is also kept in a field of its own so that unbind can detach its
 * listener. unbind must run once, after binding; it clears the fragment's fields and every
 * listener so the fragment and its old view hierarchy stop referencing each other.
 */
package cn.zennovik.activity.ui.attracttalent.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.CarceerGuideSettingView;

/**
 * The bound fragment is held until unbind; a null target marks the bindings as already released.
 */
public class AttractTalentAddFragment_ViewBinding implements Unbinder {
  private AttractTalentAddFragment target;

  /**
   * Each of these View fields keeps one clickable view found in the constructor, so unbind can
   * remove its listener without searching the hierarchy again.
   */
  private View view2131296299;

  private View view2131296309;

  private View view2131296302;

  private View view2131296310;

  private View view2131296292;

  private View view2131296298;

  private View view2131296306;

  private View view2131296297;

  private View view2131296308;

  private View view2131296222;

  /**
   * Lookups throw if a required id is absent from the source view or has the wrong type, so a
   * layout missing any of these views fails here rather than later with a null field.
   */
  public AttractTalentAddFragment_ViewBinding(AttractTalentAddFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view cannot be found
    // or cast.
    view = Utils.findRequiredView(source, R.id.select_popularize_objective, "field 'mSelectPopularizeObjective' and method 'onClick'");
    target.mSelectPopularizeObjective = Utils.castView(view, R.id.select_popularize_objective, "field 'mSelectPopularizeObjective'", CarceerGuideSettingView.class);
    view2131296299 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the clicked view.
    // Every listener here calls the same onClick, so that method has to tell the views apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_popularize_detail, "field 'mSelectPopularizeDetail' and method 'onClick'");
    target.mSelectPopularizeDetail = Utils.castView(view, R.id.select_popularize_detail, "field 'mSelectPopularizeDetail'", CarceerGuideSettingView.class);
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_promotion_method, "field 'mSelectPromotionMethod' and method 'onClick'");
    target.mSelectPromotionMethod = Utils.castView(view, R.id.select_promotion_method, "field 'mSelectPromotionMethod'", CarceerGuideSettingView.class);
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_time_picker, "field 'mShowTimePicker' and method 'onClick'");
    target.mShowTimePicker = Utils.castView(view, R.id.show_time_picker, "field 'mShowTimePicker'", CarceerGuideSettingView.class);
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_pay_type, "field 'mSelectPayType' and method 'onClick'");
    target.mSelectPayType = Utils.castView(view, R.id.select_pay_type, "field 'mSelectPayType'", CarceerGuideSettingView.class);
    view2131296292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_ent_logo, "field 'mSelectEntLogo' and method 'onClick'");
    target.mSelectEntLogo = Utils.castView(view, R.id.select_ent_logo, "field 'mSelectEntLogo'", CarceerGuideSettingView.class);
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_web_ad_pic, "field 'mSelectWebAdPic' and method 'onClick'");
    target.mSelectWebAdPic = Utils.castView(view, R.id.select_web_ad_pic, "field 'mSelectWebAdPic'", CarceerGuideSettingView.class);
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_app_ad_pic, "field 'mSelectAppAdPic' and method 'onClick'");
    target.mSelectAppAdPic = Utils.castView(view, R.id.select_app_ad_pic, "field 'mSelectAppAdPic'", CarceerGuideSettingView.class);
    view2131296297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_demo_ad, "field 'mShowDemoAd' and method 'onClick'");
    target.mShowDemoAd = Utils.castView(view, R.id.show_demo_ad, "field 'mShowDemoAd'", CarceerGuideSettingView.class);
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mShowAdPort is bound as a field only and gets no click listener, so it is not stored for
    // unbind to detach.
    target.mShowAdPort = Utils.findRequiredViewAsType(source, R.id.show_ad_port, "field 'mShowAdPort'", CarceerGuideSettingView.class);
    // The add-action container is needed only for its click, so it is stored for listener removal
    // but never assigned to a fragment field.
    view = Utils.findRequiredView(source, R.id.ll_action_add_attract_talent, "method 'onClick'");
    view2131296222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttractTalentAddFragment target = this.target;
    // The target is read and cleared first, so a second unbind call throws instead of running the
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectPopularizeObjective = null;
    target.mSelectPopularizeDetail = null;
    target.mSelectPromotionMethod = null;
    target.mShowTimePicker = null;
    target.mSelectPayType = null;
    target.mSelectEntLogo = null;
    target.mSelectWebAdPic = null;
    target.mSelectAppAdPic = null;
    target.mShowDemoAd = null;
    target.mShowAdPort = null;

    // Removing each listener drops the anonymous listener's reference to the fragment; nulling the
    // field then releases the view itself.
    view2131296299.setOnClickListener(null);
    view2131296299 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296222.setOnClickListener(null);
    view2131296222 = null;
  }
}
