/*
 * Finds the pager, skip and continue buttons, page indicator and splash layout in source and
 * stores each in the activity, throwing IllegalStateException for the first one missing. The
 * continue button also gets a click listener that calls continuePressed on the activity. reset
 * nulls the five view fields and leaves the listener attached to the view.
 */
package com.belleren.android.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belleren.android.R;
import com.viewpagerindicator.IconPageIndicator;

public class ReviewWelcomeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belleren.android.activity.ReviewWelcomeActivity target, Object source) {
    View view;
    // Each lookup is done in turn; a failure stops injection and leaves the later fields
    // unassigned.
    view = finder.findById(source, R.id.splash_intro_vp);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296422' for field 'vp' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.vp = (ViewPager) view;
    view = finder.findById(source, R.id.splash_intro_skip_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296419' for field 'skipButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.skipButton = (TextView) view;
    view = finder.findById(source, R.id.splash_intro_continue_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296421' for field 'continueButton' and method 'continuePressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.continueButton = (TextView) view;
    // The listener captures the final target, so clicks reach continuePressed on that activity.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.continuePressed();
        }
      });
    view = finder.findById(source, R.id.splash_intro_ipi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296420' for field 'ipi' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ipi = (IconPageIndicator) view;
    view = finder.findById(source, R.id.splash);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296423' for field 'splash' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.splash = (RelativeLayout) view;
  }

  /**
   * Only the field references are cleared; the continue button keeps its listener.
   */
  public static void reset(com.belleren.android.activity.ReviewWelcomeActivity target) {
    target.vp = null;
    target.skipButton = null;
    target.continueButton = null;
    target.ipi = null;
    target.splash = null;
  }
}
