/*
 * ButterKnife binder that wires the TrialCardFragment view fields to views found in a layout.
 * inject looks up each id through the Finder, which knows how to search the given source. It
 * throws IllegalStateException naming the field when a view is missing, and casts the rest to the
 * field's declared type. reset sets the same ten fields back to null so the fragment stops holding
 * those views.
 */
package com.belleren.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belleren.android.R;
import com.belleren.android.ScalingImageView;

public class TrialCardFragment$$ViewInjector {
  /**
   * Lookups run in field order and stop at the first missing view, so a failure leaves the earlier
   * fields already assigned. A view that exists under the right id but has a different class fails
   * at its cast with ClassCastException instead of the message below.
   */
  public static void inject(ButterKnife.Finder finder, final TrialCardFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.trial_card);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296547' for field 'card' was not found. If this view is optional add '@Optional' annotation.");
    }
    // card stays a plain View, so any view type under trial_card is accepted without a cast.
    target.card = view;
    view = finder.findById(source, R.id.trial_card_title_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296548' for field 'titleImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.titleImage = (ImageView)view;
    view = finder.findById(source, R.id.trial_card_background_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296549' for field 'backgroundImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.backgroundImage = (ScalingImageView)view;
    view = finder.findById(source, R.id.trial_card_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296550' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView)view;
    view = finder.findById(source, R.id.trial_card_paragraph);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296551' for field 'paragraph' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.paragraph = (TextView)view;
    view = finder.findById(source, R.id.trial_card_days_remaining);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296553' for field 'daysRemaining' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.daysRemaining = (TextView)view;
    view = finder.findById(source, R.id.trial_card_days_remaining_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296554' for field 'daysRemainingLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.daysRemainingLabel = (TextView)view;
    view = finder.findById(source, R.id.trial_card_trials_remaining);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296552' for field 'trialsRemaining' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.trialsRemaining = (TextView)view;
    // The ribbon ids lack the trial_card prefix but are looked up in the same source and are just
    // as required as the others.
    view = finder.findById(source, R.id.ribbon_free_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296379' for field 'ribbonFreeText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ribbonFreeText = (TextView)view;
    view = finder.findById(source, R.id.ribbon_active_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296380' for field 'ribbonActiveText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ribbonActiveText = (TextView)view;
  }

  /**
   * Clears only the view fields; the injected services, the trial and dobPrompt are left
   * untouched.
   */
  public static void reset(TrialCardFragment target) {
    target.card = null;
    target.titleImage = null;
    target.backgroundImage = null;
    target.title = null;
    target.paragraph = null;
    target.daysRemaining = null;
    target.daysRemainingLabel = null;
    target.trialsRemaining = null;
    target.ribbonFreeText = null;
    target.ribbonActiveText = null;
  }
}
