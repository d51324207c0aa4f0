/*
 * Connects MyTrialDetailActivity's view fields and click handlers to views in its layout. inject
 * looks up each id through the supplied Finder against source and stops with an
 * IllegalStateException at the first id that yields null. For each view it finds, it casts the
 * view to the field's declared type and stores it; for buttons it also attaches a click listener
 * that calls the matching target method. Lookups run in a fixed order, so fields assigned before a
 * failing lookup stay set. reset sets every field that inject assigns back to null.
 */
package com.belleren.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class MyTrialDetailActivity$$ViewInjector {
  /**
   * source is whatever the Finder searches, such as an activity; for an activity the layout must
   * already be set, or the first lookup returns null and throws.
   */
  public static void inject(ButterKnife.Finder finder, final com.belleren.android.activity.MyTrialDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.my_trial_detail_title_image);
    // A missing view is fatal because the field is required; the message names the field, so a
    // mismatch between layout and field can be traced.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296371' for field 'titleImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast is unchecked at compile time, so a view of another class under this id raises
    // ClassCastException here.
    target.titleImage = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.my_trial_detail_background_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296372' for field 'brandImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The view under this id must be the project's ScalingImageView, not a plain ImageView, or
    // this cast fails.
    target.brandImage = (com.belleren.android.ScalingImageView) view;
    view = finder.findById(source, R.id.my_trial_detail_header);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296373' for field 'header' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.header = (android.widget.TextView) view;
    view = finder.findById(source, R.id.my_trial_detail_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296374' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text = (android.widget.TextView) view;
    view = finder.findById(source, R.id.my_trial_digital_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296381' for field 'digitalButtonContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The four containers are only stored here; the activity decides which one to show from the
    // trial's redemption type.
    target.digitalButtonContainer = (android.view.ViewGroup) view;
    view = finder.findById(source, R.id.my_trial_nondigital_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296384' for field 'nonDigitalButtonContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.nonDigitalButtonContainer = (android.view.ViewGroup) view;
    view = finder.findById(source, R.id.my_trial_phone_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296389' for field 'phoneContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.phoneContainer = (android.view.ViewGroup) view;
    view = finder.findById(source, R.id.my_trial_website_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296387' for field 'websiteContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.websiteContainer = (android.view.ViewGroup) view;
    view = finder.findById(source, R.id.my_trial_detail_about);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296376' for field 'about' and method 'onAboutPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.about = (android.widget.Button) view;
    // The listener ignores the clicked view and calls the target method, so the handlers take no
    // parameters; target is final so the anonymous class can capture it.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onAboutPressed();
        }
      });
    view = finder.findById(source, R.id.my_trial_detail_contact);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296377' for field 'contact' and method 'onContactPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.contact = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onContactPressed();
        }
      });
    // The disclaimer button is required even though the activity may hide it; hiding with GONE
    // keeps the view in the hierarchy, so this lookup still succeeds.
    view = finder.findById(source, R.id.my_trial_detail_disclaimer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296378' for field 'disclaimerButton' and method 'onDisclaimerPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.disclaimerButton = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onDisclaimerPressed();
        }
      });
    // The ribbon texts use ids outside the my_trial prefix but are still required, so the
    // activity's layout must contain them too.
    view = finder.findById(source, R.id.ribbon_free_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296379' for field 'ribbonFreeText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ribbonFreeText = (android.widget.TextView) view;
    view = finder.findById(source, R.id.ribbon_active_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296380' for field 'ribbonActiveText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ribbonActiveText = (android.widget.TextView) view;
    view = finder.findById(source, R.id.my_trial_detail_digital_email);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296382' for field 'btnTrialDetailDigitalEmail' and method 'redeemDigitalEmail' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The redemption buttons are cast to ButtonWithFont, so the layout must declare that widget
    // class for each of them.
    target.btnTrialDetailDigitalEmail = (oak.widget.ButtonWithFont) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.redeemDigitalEmail();
        }
      });
    view = finder.findById(source, R.id.my_trial_detail_digital_code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296383' for field 'btnTrialDetailDigitalCode' and method 'redeemCode' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnTrialDetailDigitalCode = (oak.widget.ButtonWithFont) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.redeemCode();
        }
      });
    // This button's handler opens an address screen rather than sending a request.
    view = finder.findById(source, R.id.my_trial_detail_nondigital_mail);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296385' for field 'btnTrialDetailNonDigitalMail' and method 'redeemNonDigitalMail' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnTrialDetailNonDigitalMail = (oak.widget.ButtonWithFont) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.redeemNonDigitalMail();
        }
      });
    view = finder.findById(source, R.id.my_trial_detail_nondigital_email);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296386' for field 'btnTrialDetailNonDigitalEmail' and method 'redeemNonDigitalEmail' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnTrialDetailNonDigitalEmail = (oak.widget.ButtonWithFont) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.redeemNonDigitalEmail();
        }
      });
    view = finder.findById(source, R.id.my_trial_detail_website);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296388' for field 'btnTrialDetailWebsite' and method 'redeemWebsite' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnTrialDetailWebsite = (oak.widget.ButtonWithFont) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.redeemWebsite();
        }
      });
    // This is the last lookup; only after it succeeds are all required fields and listeners in
    // place.
    view = finder.findById(source, R.id.my_trial_detail_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296390' for field 'btnTrialDetailPhone' and method 'redeemPhone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnTrialDetailPhone = (oak.widget.ButtonWithFont) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.redeemPhone();
        }
      });
  }

  /**
   * Nulls exactly the fields that inject assigns, in the same order; the click listeners set by
   * inject are left on the views.
   */
  public static void reset(com.belleren.android.activity.MyTrialDetailActivity target) {
    target.titleImage = null;
    target.brandImage = null;
    target.header = null;
    target.text = null;
    target.digitalButtonContainer = null;
    target.nonDigitalButtonContainer = null;
    target.phoneContainer = null;
    target.websiteContainer = null;
    target.about = null;
    target.contact = null;
    target.disclaimerButton = null;
    target.ribbonFreeText = null;
    target.ribbonActiveText = null;
    target.btnTrialDetailDigitalEmail = null;
    target.btnTrialDetailDigitalCode = null;
    target.btnTrialDetailNonDigitalMail = null;
    target.btnTrialDetailNonDigitalEmail = null;
    target.btnTrialDetailWebsite = null;
    target.btnTrialDetailPhone = null;
  }
}
