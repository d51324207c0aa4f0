/*
 * Binds the settings layout's views to the fields of MainSettingsFragment and wires its button
 * clicks to the fragment's handler methods. inject looks up each id through the ButterKnife finder
 * in source, fails on any missing view, casts the view where the field needs a narrower type,
 * assigns it, and for each button attaches a listener that calls the matching handler. reset sets
 * the same eight fields back to null. The fragment's onCreateView reaches inject through
 * ButterKnife.inject with the inflated root view, so the lookups run only after the layout exists.
 */
package com.belleren.android.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belleren.android.R;

import org.jraf.android.backport.switchwidget.Switch;

public class MainSettingsFragment$$ViewInjector {
  /**
   * Lookups run in a fixed order and stop at the first missing view, so a failure leaves the
   * fields and listeners bound before it in place.
   */
  public static void inject(ButterKnife.Finder finder, final com.belleren.android.fragment.MainSettingsFragment target, Object source) {
    // A single local is reused for every lookup; each result is copied into its field before the
    // next findById overwrites it.
    View view;
    view = finder.findById(source, R.id.settings_frequency_button);
    // A required view that is absent fails here with a message naming the field and handler,
    // instead of leaving a null field that would only fail later on use.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296540' for field 'frequencyButton' and method 'onFrequencyPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.frequencyButton = view;
    // The listener captures the final target and ignores the clicked view, because every handler
    // takes no arguments.
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onFrequencyPressed();
        }
      });
    view = finder.findById(source, R.id.settings_frequency_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296541' for field 'frequencyText' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A view with this id but the wrong class fails with ClassCastException at this cast, not with
    // the IllegalStateException above.
    target.frequencyText = (TextView) view;
    view = finder.findById(source, R.id.settings_brands_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296542' for field 'brandsButton' and method 'onBrandsPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.brandsButton = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onBrandsPressed();
        }
      });
    view = finder.findById(source, R.id.settings_profile_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296543' for field 'profileButton' and method 'onProfilePressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.profileButton = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onProfilePressed();
        }
      });
    view = finder.findById(source, R.id.settings_facebook_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296544' for field 'facebookButton' and method 'onFacebookPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.facebookButton = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onFacebookPressed();
        }
      });
    view = finder.findById(source, R.id.settings_facebook_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296545' for field 'facebookText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.facebookText = (TextView) view;
    view = finder.findById(source, R.id.settings_address_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296546' for field 'addressButton' and method 'onAddressPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.addressButton = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onAddressPressed();
        }
      });
    // The switch gets no listener here; the fragment attaches its checked-change listener itself
    // once profile data has arrived.
    view = finder.findById(source, R.id.settings_notifications_switch);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296539' for field 'notificationSwitch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.notificationSwitch = (Switch) view;
  }

  /**
   * Clears exactly the eight fields inject assigns; the click listeners stay on the views
   * themselves.
   */
  public static void reset(com.belleren.android.fragment.MainSettingsFragment target) {
    target.frequencyButton = null;
    target.frequencyText = null;
    target.brandsButton = null;
    target.profileButton = null;
    target.facebookButton = null;
    target.facebookText = null;
    target.addressButton = null;
    target.notificationSwitch = null;
  }
}
