/*
 * Binds MainAboutFragment to its inflated layout. inject looks up each required view by id in
 * source through the finder, stores the version TextView on the fragment, and attaches click
 * listeners that forward taps to the fragment's matching handler methods. Every lookup throws
 * IllegalStateException when the view is absent, so a layout lacking any of the six ids fails when
 * inject runs rather than on a later click. Views found before the missing one stay bound. reset
 * clears only the stored TextView reference.
 */
package com.belleren.android.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class MainAboutFragment$$ViewInjector {
  /**
   * In MainAboutFragment, source is the root view passed to ButterKnife.inject; the single local
   * view variable is reused for every lookup.
   */
  public static void inject(final ButterKnife.Finder finder, final MainAboutFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.version_number);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296479' for field 'versionNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.versionNumber = (TextView) view;
    view = finder.findById(source, R.id.about_app_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296473' for method 'onAboutClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Each anonymous listener captures target, so the fragment stays reachable from the view for
    // as long as the listener remains attached.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onAboutClicked();
        }
      });
    view = finder.findById(source, R.id.about_customer_service);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296477' for method 'onCustomerServiceClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onCustomerServiceClicked();
        }
      });
    view = finder.findById(source, R.id.about_network);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296474' for method 'onNetworkClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onNetworkClicked();
        }
      });
    view = finder.findById(source, R.id.about_terms);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296475' for method 'onTermsClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onTermsClicked();
        }
      });
    view = finder.findById(source, R.id.about_privacy);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296476' for method 'onPrivacyClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onPrivacyClicked();
        }
      });
    // Same pattern as the entries above: look up, fail fast if absent, then forward clicks to
    // onAttributionClicked.
    view = finder.findById(source, R.id.about_attribution);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296480' for method 'onAttributionClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onAttributionClicked();
        }
      });
  }

  /**
   * Listeners set by inject are not removed here; they remain on the views and still forward
   * clicks to target.
   */
  public static void reset(MainAboutFragment target) {
    target.versionNumber = null;
  }
}
