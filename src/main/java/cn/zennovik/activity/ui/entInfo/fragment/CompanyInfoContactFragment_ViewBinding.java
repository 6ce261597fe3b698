/*
 * Binds the contact fragment's views: the constructor looks up each required view in the source by
 * id, casts it, and stores it in the target's field. Fourteen blank-space views also get a
 * debounced click listener that forwards to the target's onViewClicked. The two toggle buttons are
 * bound without listeners. unbind reverses all of this: it drops the target, nulls every bound
 * field on it, detaches the listeners and releases the held views. unbind works only once after
 * construction; a second call throws.
 */
package cn.zennovik.activity.ui.entInfo.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.AppBlankSpacesView;
import cn.stzp.framework.view.ToggleButton;

public class CompanyInfoContactFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment's fields; once unbind sets it to null, that null marks
   * the bindings as already cleared.
   */
  private CompanyInfoContactFragment target;

  /**
   * These fourteen fields keep each clickable view of their own, so unbind can still detach
   * listeners after it has nulled the fragment's fields.
   */
  private View blankContactNameView;
  private View blankContactPositionView;
  private View blankContactPhoneView;
  private View blankContactMobileView;
  private View blankContactWechatView;
  private View blankContactFaxView;
  private View blankContactEmailView;
  private View blankContactQqView;
  private View blankContactAddressView;
  private View blankContactBusView;
  private View blankExtraContactNameView;
  private View blankExtraContactPositionView;
  private View blankExtraContactPhoneView;
  private View blankExtraContactMobileView;

  public CompanyInfoContactFragment_ViewBinding(CompanyInfoContactFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a missing id in the
    // layout produces an error that points at the right binding.
    view = Utils.findRequiredView(source, R.id.blank_contact_name, "field 'mBlankContactName' and method 'onViewClicked'");
    // castView checks that the found view really is an AppBlankSpacesView, and names the field if
    // the layout declares a different type.
    target.mBlankContactName = Utils.castView(view, R.id.blank_contact_name, "field 'mBlankContactName'", AppBlankSpacesView.class);
    blankContactNameView = view;
    // ButterKnife's DebouncingOnClickListener swallows rapid repeat clicks, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every blank-space view forwards to the same onViewClicked, passing the clicked view
        // itself as p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_contact_position, "field 'mBlankContactPosition' and method 'onViewClicked'");
    target.mBlankContactPosition = Utils.castView(view, R.id.blank_contact_position, "field 'mBlankContactPosition'", AppBlankSpacesView.class);
    blankContactPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_contact_phone, "field 'mBlankContactPhone' and method 'onViewClicked'");
    target.mBlankContactPhone = Utils.castView(view, R.id.blank_contact_phone, "field 'mBlankContactPhone'", AppBlankSpacesView.class);
    blankContactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_contact_mobile, "field 'mBlankContactMobile' and method 'onViewClicked'");
    target.mBlankContactMobile = Utils.castView(view, R.id.blank_contact_mobile, "field 'mBlankContactMobile'", AppBlankSpacesView.class);
    blankContactMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_contact_wechat, "field 'mBlankContactWechat' and method 'onViewClicked'");
    target.mBlankContactWechat = Utils.castView(view, R.id.blank_contact_wechat, "field 'mBlankContactWechat'", AppBlankSpacesView.class);
    blankContactWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_contact_fax, "field 'mBlankContactFax' and method 'onViewClicked'");
    target.mBlankContactFax = Utils.castView(view, R.id.blank_contact_fax, "field 'mBlankContactFax'", AppBlankSpacesView.class);
    blankContactFaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_contact_email, "field 'mBlankContactEmail' and method 'onViewClicked'");
    target.mBlankContactEmail = Utils.castView(view, R.id.blank_contact_email, "field 'mBlankContactEmail'", AppBlankSpacesView.class);
    blankContactEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_contact_qq, "field 'mBlankContactQq' and method 'onViewClicked'");
    target.mBlankContactQq = Utils.castView(view, R.id.blank_contact_qq, "field 'mBlankContactQq'", AppBlankSpacesView.class);
    blankContactQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_contact_address, "field 'mBlankContactAddress' and method 'onViewClicked'");
    target.mBlankContactAddress = Utils.castView(view, R.id.blank_contact_address, "field 'mBlankContactAddress'", AppBlankSpacesView.class);
    blankContactAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_contact_bus, "field 'mBlankContactBus' and method 'onViewClicked'");
    target.mBlankContactBus = Utils.castView(view, R.id.blank_contact_bus, "field 'mBlankContactBus'", AppBlankSpacesView.class);
    blankContactBusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toggles are only read into fields, so no listener is set and no extra view reference is
    // kept for them.
    target.mToggleOpenContact = Utils.findRequiredViewAsType(source, R.id.toggle_open_contact, "field 'mToggleOpenContact'", ToggleButton.class);
    target.mToggleContactSameAsCompany = Utils.findRequiredViewAsType(source, R.id.toggle_contact_same_as_company, "field 'mToggleContactSameAsCompany'", ToggleButton.class);
    // The extra-contact group repeats the same find, cast, store and listen sequence as the main
    // contact views above.
    view = Utils.findRequiredView(source, R.id.blank_extra_contact_name, "field 'mBlankExtraContactName' and method 'onViewClicked'");
    target.mBlankExtraContactName = Utils.castView(view, R.id.blank_extra_contact_name, "field 'mBlankExtraContactName'", AppBlankSpacesView.class);
    blankExtraContactNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_extra_contact_position, "field 'mBlankExtraContactPosition' and method 'onViewClicked'");
    target.mBlankExtraContactPosition = Utils.castView(view, R.id.blank_extra_contact_position, "field 'mBlankExtraContactPosition'", AppBlankSpacesView.class);
    blankExtraContactPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_extra_contact_phone, "field 'mBlankExtraContactPhone' and method 'onViewClicked'");
    target.mBlankExtraContactPhone = Utils.castView(view, R.id.blank_extra_contact_phone, "field 'mBlankExtraContactPhone'", AppBlankSpacesView.class);
    blankExtraContactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_extra_contact_mobile, "field 'mBlankExtraContactMobile' and method 'onViewClicked'");
    target.mBlankExtraContactMobile = Utils.castView(view, R.id.blank_extra_contact_mobile, "field 'mBlankExtraContactMobile'", AppBlankSpacesView.class);
    blankExtraContactMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any cleanup, so a repeated
    // unbind hits the null check and throws.
    CompanyInfoContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be collected after the fragment's view
    // hierarchy is destroyed.
    target.mBlankContactName = null;
    target.mBlankContactPosition = null;
    target.mBlankContactPhone = null;
    target.mBlankContactMobile = null;
    target.mBlankContactWechat = null;
    target.mBlankContactFax = null;
    target.mBlankContactEmail = null;
    target.mBlankContactQq = null;
    target.mBlankContactAddress = null;
    target.mBlankContactBus = null;
    target.mToggleOpenContact = null;
    target.mToggleContactSameAsCompany = null;
    target.mBlankExtraContactName = null;
    target.mBlankExtraContactPosition = null;
    target.mBlankExtraContactPhone = null;
    target.mBlankExtraContactMobile = null;

    // Each anonymous listener captured the fragment, so removing it stops the views from keeping
    // the fragment alive. This step relies on the constructor having assigned every one of these
    // fields.
    blankContactNameView.setOnClickListener(null);
    blankContactNameView = null;
    blankContactPositionView.setOnClickListener(null);
    blankContactPositionView = null;
    blankContactPhoneView.setOnClickListener(null);
    blankContactPhoneView = null;
    blankContactMobileView.setOnClickListener(null);
    blankContactMobileView = null;
    blankContactWechatView.setOnClickListener(null);
    blankContactWechatView = null;
    blankContactFaxView.setOnClickListener(null);
    blankContactFaxView = null;
    blankContactEmailView.setOnClickListener(null);
    blankContactEmailView = null;
    blankContactQqView.setOnClickListener(null);
    blankContactQqView = null;
    blankContactAddressView.setOnClickListener(null);
    blankContactAddressView = null;
    blankContactBusView.setOnClickListener(null);
    blankContactBusView = null;
    blankExtraContactNameView.setOnClickListener(null);
    blankExtraContactNameView = null;
    blankExtraContactPositionView.setOnClickListener(null);
    blankExtraContactPositionView = null;
    blankExtraContactPhoneView.setOnClickListener(null);
    blankExtraContactPhoneView = null;
    blankExtraContactMobileView.setOnClickListener(null);
    blankExtraContactMobileView = null;
  }
}
