/*
 * Binds the views of the home layout into a MainHomeFragment. inject looks up each id in source
 * through the Finder and casts the view into the target's field. For the clickable ids it installs
 * listeners that call the fragment's handler methods. Every id is required: the first missing one
 * throws IllegalStateException and stops binding, leaving later fields unset. reset clears only
 * the four view fields; the click listeners stay on the views themselves.
 */
package com.belleren.android.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class MainHomeFragment$$ViewInjector {
  /**
   * Called through ButterKnife.inject from the fragment's onCreateView with the inflated root as
   * source; target is final so the anonymous listeners can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final MainHomeFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.home_message_count);
    // A null lookup means the layout lacks this id; the message names both the field and the id so
    // the mismatch is easy to trace.
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.home_message_count
          + "' for field 'messageCount' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout declares a different view type under this
    // id.
    target.messageCount = (android.widget.TextView) view;
    view = finder.findById(source, R.id.home_facebook_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.home_facebook_image
          + "' for field 'facebookImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.facebookImage = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.home_guest_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.home_guest_image
          + "' for field 'guestImage' and method 'guestClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The guest tile is both stored and clickable, so one lookup serves the field and the
    // listener.
    target.guestImage = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // Clicks reach the fragment through the captured target, so they keep calling it even
          // after reset has nulled its view fields.
          target.guestClicked();
        }
      });
    view = finder.findById(source, R.id.home_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.home_name
          + "' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (android.widget.TextView) view;
    // From here on the navigation tiles have no field in the target; only their listeners are
    // kept, on the views.
    view = finder.findById(source, R.id.home_message_center);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.home_message_center
          + "' for method 'messageCenterClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.messageCenterClicked();
        }
      });
    view = finder.findById(source, R.id.home_brands);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.home_brands
          + "' for method 'brandsClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.brandsClicked();
        }
      });
    view = finder.findById(source, R.id.home_deals);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.home_deals
          + "' for method 'dealsClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.dealsClicked();
        }
      });
    view = finder.findById(source, R.id.home_trials);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.home_trials
          + "' for method 'trialsClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.trialsClicked();
        }
      });
  }

  /**
   * Drops the fragment's references to the four stored views; the click-only views hold nothing in
   * the target to clear.
   */
  public static void reset(MainHomeFragment target) {
    target.messageCount = null;
    target.facebookImage = null;
    target.guestImage = null;
    target.name = null;
  }
}
