/*
 * Binds each view of the edit-address layout to the matching field of an EditAddressActivity, and
 * clears those fields again. inject looks up every view through the finder in source, casts it to
 * the field's widget type, and throws IllegalStateException as soon as one lookup comes back null.
 * reset sets the same nine fields to null. The views must already exist in source when inject
 * runs.
 */
package com.belleren.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belleren.android.R;

/**
 * Only static methods that write the target's package-private fields directly, so this class has
 * to stay in the same package as EditAddressActivity.
 */
public class EditAddressActivity$$ViewInjector {
  /**
   * Lookups run in field order, and a missing view throws before the later fields are assigned.
   * For example, if the city view is absent, firstEdit through address2Edit are already set, while
   * cityEdit and every field after it keep their previous values.
   */
  public static void inject(ButterKnife.Finder finder, final com.belleren.android.activity.EditAddressActivity target, Object source) {
    // One local is reused for every lookup. Each cast assumes the id belongs to that widget type,
    // and a mismatched type fails with ClassCastException.
    View view;
    view = finder.findById(source, R.id.settings_address_first_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296405' for field 'firstEdit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.firstEdit = (android.widget.EditText) view;
    view = finder.findById(source, R.id.settings_address_last_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296406' for field 'lastEdit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lastEdit = (android.widget.EditText) view;
    view = finder.findById(source, R.id.settings_address_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296407' for field 'address1Edit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.address1Edit = (android.widget.EditText) view;
    view = finder.findById(source, R.id.settings_address_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296408' for field 'address2Edit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.address2Edit = (android.widget.EditText) view;
    view = finder.findById(source, R.id.settings_address_city);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296409' for field 'cityEdit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.cityEdit = (android.widget.EditText) view;
    // The state field is the only one cast to Spinner; every other input is an EditText.
    view = finder.findById(source, R.id.address_state_spinner);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296410' for field 'stateSpinner' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.stateSpinner = (android.widget.Spinner) view;
    view = finder.findById(source, R.id.settings_address_zip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296412' for field 'zipEdit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.zipEdit = (android.widget.EditText) view;
    // Both explanatory texts are required here, even though the activity hides one of them in each
    // mode.
    view = finder.findById(source, R.id.settings_address_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296404' for field 'settingsText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.settingsText = (android.widget.TextView) view;
    view = finder.findById(source, R.id.settings_delivery_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296413' for field 'deliveryText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.deliveryText = (android.widget.TextView) view;
  }

  /**
   * Clears only the view fields. Non-view fields of the target are left alone, and no finder is
   * needed.
   */
  public static void reset(com.belleren.android.activity.EditAddressActivity target) {
    target.firstEdit = null;
    target.lastEdit = null;
    target.address1Edit = null;
    target.address2Edit = null;
    target.cityEdit = null;
    target.stateSpinner = null;
    target.zipEdit = null;
    target.settingsText = null;
    target.deliveryText = null;
  }
}
