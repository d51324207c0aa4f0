/*
 * Butter Knife view binder for EditProfileActivity that looks up each view by resource id in
 * source through the Finder. Three of the views are cast and stored as the target's TextView
 * fields. Six buttons get click listeners that call the target's matching open method. A required
 * view that is missing throws IllegalStateException naming the field or method. reset clears the
 * three stored views.
 */
package com.belleren.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class EditProfileActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it; view is one scratch variable
   * reused for each lookup.
   */
  public static void inject(ButterKnife.Finder finder, final com.belleren.android.activity.EditProfileActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.settings_age_text);
    // Binding stops at the first missing view, so the fields assigned before it stay set and
    // everything after it stays unbound.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296397' for field 'ageText' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout uses a view type other than TextView for
    // this id.
    target.ageText = (TextView) view;
    view = finder.findById(source, R.id.settings_zipcode_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296395' for field 'zipcodeText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.zipcodeText = (TextView) view;
    view = finder.findById(source, R.id.settings_gender_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296392' for field 'genderText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.genderText = (TextView) view;
    view = finder.findById(source, R.id.settings_age_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296396' for method 'openEditAge' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener ignores the clicked view p0 and calls the target method directly, so the same
    // pattern repeats for each of the six buttons.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.openEditAge();
        }
      });
    // Every id from here to the end is bound only to a click listener; none is stored on the
    // target.
    view = finder.findById(source, R.id.settings_dob_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296398' for method 'openEditDob' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.openEditDob();
        }
      });
    view = finder.findById(source, R.id.settings_children_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296399' for method 'openEditChildren' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.openEditChildren();
        }
      });
    view = finder.findById(source, R.id.settings_gender_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296391' for method 'openEditGender' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.openEditGender();
        }
      });
    view = finder.findById(source, R.id.settings_ethnicity_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296393' for method 'openEditEthnicity' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.openEditEthnicity();
        }
      });
    view = finder.findById(source, R.id.settings_zipcode_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296394' for method 'openEditZipcode' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.openEditZipcode();
        }
      });
  }

  /**
   * Only the three stored fields are cleared; click listeners already set on the button views stay
   * attached.
   */
  public static void reset(com.belleren.android.activity.EditProfileActivity target) {
    target.ageText = null;
    target.zipcodeText = null;
    target.genderText = null;
  }
}
