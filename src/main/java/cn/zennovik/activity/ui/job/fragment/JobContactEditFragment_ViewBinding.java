/*
 * Connects JobContactEditFragment to its layout. The constructor finds the six contact rows in the
 * source view, stores each in its fragment field, and routes every click on them to the fragment's
 * single onViewClicked handler. unbind reverses this: it clears the fragment fields, detaches the
 * listeners and marks the binding as used, so it may be called only once.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.AppBlankSpacesView;

/**
 * JobContactEditFragment_ViewBinding
 */

public class JobContactEditFragment_ViewBinding implements Unbinder {


    /**
     * Non-null between construction and unbind; unbind relies on this to detect a second call.
     */
    private JobContactEditFragment target;

    /**
     * The bound views are kept here so unbind can remove their click listeners later.
     */
    private View viewPeople;
    private View viewPhone;
    private View viewFax;
    private View viewEmail;
    private View viewAddress;
    private View viewBus;

    public JobContactEditFragment_ViewBinding(final JobContactEditFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from the layout; the message names the
        // field and method that need it.
        View viewOfPeople = Utils.findRequiredView(source, R.id.ll_contact_people,
                "field 'mLlContactPeople' and method 'onViewClicked'");
        // castView checks that the found view really is an AppBlankSpacesView before it is
        // assigned to the fragment field.
        target.mLlContactPeople = Utils.castView(viewOfPeople, R.id.ll_contact_people,
                "field 'mLlContactPeople'", AppBlankSpacesView.class);
        viewPeople = viewOfPeople;
        // Passes the clicked view itself, so onViewClicked can switch on its id. The debouncing
        // listener suppresses rapid repeat clicks.
        viewOfPeople.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // The phone, fax, email, address and bus rows follow the same find, cast, store and listen
        // pattern.
        View viewOfPhone = Utils.findRequiredView(source, R.id.ll_contact_phone,
                "field 'mLlContactPhone' and method 'onViewClicked'");
        target.mLlContactPhone = Utils.castView(viewOfPhone, R.id.ll_contact_phone,
                "field 'mLlContactPhone'", AppBlankSpacesView.class);
        viewPhone = viewOfPhone;
        viewOfPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        View viewOfFax = Utils.findRequiredView(source, R.id.ll_contact_fax,
                "field 'mLlContactFax' and method 'onViewClicked'");
        target.mLlContactFax = Utils.castView(viewOfFax, R.id.ll_contact_fax,
                "field 'mLlContactFax'", AppBlankSpacesView.class);
        viewFax = viewOfFax;
        viewOfFax.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        View viewOfEmail = Utils.findRequiredView(source, R.id.ll_contact_email,
                "field 'mLlContactEmail' and method 'onViewClicked'");
        target.mLlContactEmail = Utils.castView(viewOfEmail, R.id.ll_contact_email,
                "field 'mLlContactEmail'", AppBlankSpacesView.class);
        viewEmail = viewOfEmail;
        viewOfEmail.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        View viewOfAddress = Utils.findRequiredView(source, R.id.ll_contact_address,
                "field 'mLlContactAddress' and method 'onViewClicked'");
        target.mLlContactAddress = Utils.castView(viewOfAddress, R.id.ll_contact_address,
                "field 'mLlContactAddress'", AppBlankSpacesView.class);
        viewAddress = viewOfAddress;
        viewOfAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        View viewOfBus = Utils.findRequiredView(source, R.id.ll_contact_bus,
                "field 'mLlContactBus' and method 'onViewClicked'");
        target.mLlContactBus = Utils.castView(viewOfBus, R.id.ll_contact_bus,
                "field 'mLlContactBus'", AppBlankSpacesView.class);
        viewBus = viewOfBus;
        viewOfBus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local variable before the field is cleared, so the rest of
        // unbind can still reach the fragment.
        JobContactEditFragment target = this.target;
        // A second unbind fails here instead of dereferencing already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are nulled so it does not hold views after they are torn
        // down.
        target.mLlContactPeople = null;
        target.mLlContactPhone = null;
        target.mLlContactFax = null;
        target.mLlContactEmail = null;
        target.mLlContactAddress = null;
        target.mLlContactBus = null;

        // Removing each listener drops the anonymous listener that references the fragment, then
        // the stored view is released.
        viewPeople.setOnClickListener(null);
        viewPeople = null;

        viewPhone.setOnClickListener(null);
        viewPhone = null;

        viewFax.setOnClickListener(null);
        viewFax = null;

        viewEmail.setOnClickListener(null);
        viewEmail = null;

        viewAddress.setOnClickListener(null);
        viewAddress = null;

        viewBus.setOnClickListener(null);
        viewBus = null;
    }
}
