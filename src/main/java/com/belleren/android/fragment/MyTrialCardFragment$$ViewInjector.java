/*
 * Binds the ten view fields of MyTrialCardFragment to views found under a source object, and
 * clears them again. inject looks up each resource id through the supplied ButterKnife.Finder,
 * throws IllegalStateException as soon as a lookup returns null, and otherwise casts the view and
 * stores it on the target. reset sets the same fields back to null.
 * MyTrialCardFragment.onCreateView calls ButterKnife.inject right after inflating its layout, so
 * these fields can be used from onViewCreated onward.
 */
package com.belleren.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belleren.android.R;
import com.belleren.android.ScalingImageView;

public class MyTrialCardFragment$$ViewInjector {
  /**
   * The fields are filled in a fixed order. The first missing view aborts with an exception,
   * leaving earlier fields assigned and later ones untouched. Each cast assumes the view in the
   * layout has the field's type; a mismatch throws ClassCastException instead.
   */
  public static void inject(ButterKnife.Finder finder, final MyTrialCardFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.trial_card);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296547' for field 'card' was not found. If this view is optional add '@Optional' annotation.");
    }
    // card stays a plain View because the fragment only attaches a click listener to it.
    target.card = view;
    view = finder.findById(source, R.id.trial_card_title_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296548' for field 'titleImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.titleImage = (ImageView) view;
    view = finder.findById(source, R.id.trial_card_background_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296549' for field 'backgroundImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    // backgroundImage is cast to the app's ScalingImageView, which the fragment then passes to
    // ImageLoader as the target for the trial's background image.
    target.backgroundImage = (ScalingImageView) view;
    view = finder.findById(source, R.id.trial_card_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296550' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, R.id.trial_card_paragraph);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296551' for field 'paragraph' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.paragraph = (TextView) view;
    view = finder.findById(source, R.id.trial_card_days_remaining);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296553' for field 'daysRemaining' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.daysRemaining = (TextView) view;
    view = finder.findById(source, R.id.trial_card_days_remaining_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296554' for field 'daysRemainingLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.daysRemainingLabel = (TextView) view;
    view = finder.findById(source, R.id.trial_card_trials_remaining);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296552' for field 'trialsRemaining' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Lookups need not follow the declaration order of the resource ids; only the field each view
    // lands in matters.
    target.trialsRemaining = (TextView) view;
    view = finder.findById(source, R.id.ribbon_free_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296379' for field 'ribbonFreeText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ribbonFreeText = (TextView) view;
    view = finder.findById(source, R.id.ribbon_active_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296380' for field 'ribbonActiveText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ribbonActiveText = (TextView) view;
  }

  /**
   * Nulls the same ten fields that inject assigns, dropping the fragment's references to the views
   * of that layout. Until inject runs again, any code that touches these fields would get a
   * NullPointerException.
   */
  public static void reset(MyTrialCardFragment target) {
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
