/*
 * Binds the views of a TrialDetailActivity layout to the activity's fields and click handlers.
 * inject looks up each id through the ButterKnife.Finder in source. If an id is missing it throws
 * IllegalStateException naming that id and its field or method; otherwise it casts the view to the
 * field's type. For the four clickable ids it also sets a listener that calls the matching
 * activity method. reset sets the view fields back to null so the activity no longer refers to the
 * views.
 */
package com.belleren.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belleren.android.R;
import com.belleren.android.ScalingImageView;

public class TrialDetailActivity$$ViewInjector {
  /**
   * source is whatever the Finder searches, such as the activity itself or a view; target is final
   * so the anonymous listeners can call into it. Lookups stop at the first missing id, and any
   * fields assigned before it stay set.
   */
  public static void inject(ButterKnife.Finder finder, final TrialDetailActivity target, Object source) {
    // One variable is reused for every lookup, so each cast and each listener applies to the view
    // found just before it.
    View view;
    view = finder.findById(source, R.id.trial_detail_title_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.trial_detail_title_image + "' for field 'titleImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    // If the layout puts a different widget type under this id, the cast throws ClassCastException
    // rather than the IllegalStateException above.
    target.titleImage = (ImageView) view;
    view = finder.findById(source, R.id.trial_detail_background_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.trial_detail_background_image + "' for field 'brandImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.brandImage = (ScalingImageView) view;
    view = finder.findById(source, R.id.trial_detail_header);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.trial_detail_header + "' for field 'header' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.header = (TextView) view;
    view = finder.findById(source, R.id.trial_detail_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.trial_detail_text + "' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text = (TextView) view;
    view = finder.findById(source, R.id.trial_detail_about);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.trial_detail_about + "' for field 'about' and method 'aboutPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.about = (Button) view;
    // The listener ignores the clicked view it is given and calls aboutPressed on the target on
    // every click.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.aboutPressed();
        }
      });
    view = finder.findById(source, R.id.trial_detail_disclaimer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.trial_detail_disclaimer + "' for field 'disclaimer', field 'disclaimerButton', and method 'disclaimerPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Both fields are assigned the same view, so disclaimer and disclaimerButton refer to one
    // Button and hiding either hides both.
    target.disclaimer = (Button) view;
    target.disclaimerButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.disclaimerPressed();
        }
      });
    view = finder.findById(source, R.id.trial_detail_days_remaining);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.trial_detail_days_remaining + "' for field 'daysRemaining' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.daysRemaining = (TextView) view;
    view = finder.findById(source, R.id.trial_detail_days_remaining_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.trial_detail_days_remaining_label + "' for field 'daysRemainingLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.daysRemainingLabel = (TextView) view;
    view = finder.findById(source, R.id.trial_detail_trials_remaining);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.trial_detail_trials_remaining + "' for field 'trialsRemaining' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.trialsRemaining = (TextView) view;
    view = finder.findById(source, R.id.trial_detail_want);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.trial_detail_want + "' for field 'getTrial' and method 'wantPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.getTrial = (Button) view;
    // Clicking this button only calls wantPressed; whether it can be clicked depends on the
    // enabled state the activity sets.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.wantPressed();
        }
      });
    view = finder.findById(source, R.id.ribbon_free_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.ribbon_free_text + "' for field 'ribbonFreeText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ribbonFreeText = (TextView) view;
    view = finder.findById(source, R.id.ribbon_active_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.ribbon_active_text + "' for field 'ribbonActiveText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ribbonActiveText = (TextView) view;
    // This id has a click handler but no field, so only a listener is attached and reset has
    // nothing to clear for it.
    view = finder.findById(source, R.id.trial_detail_manage);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.trial_detail_manage + "' for method 'manageBrandPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.manageBrandPressed();
        }
      });
  }

  /**
   * Nulls each of the thirteen view fields that inject assigns; the click listeners stay attached
   * to the views, and the manage view had no field to clear.
   */
  public static void reset(TrialDetailActivity target) {
    target.titleImage = null;
    target.brandImage = null;
    target.header = null;
    target.text = null;
    target.about = null;
    target.disclaimer = null;
    target.disclaimerButton = null;
    target.daysRemaining = null;
    target.daysRemainingLabel = null;
    target.trialsRemaining = null;
    target.getTrial = null;
    target.ribbonFreeText = null;
    target.ribbonActiveText = null;
  }
}
