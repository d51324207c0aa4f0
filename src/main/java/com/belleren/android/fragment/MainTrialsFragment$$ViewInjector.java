/*
 * Binds the four views of MainTrialsFragment from an inflated layout through a ButterKnife finder,
 * and clears them again. inject looks up each id in source and throws IllegalStateException as
 * soon as one is missing; reset sets the same four fields back to null.
 */
package com.belleren.android.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.belleren.android.R;
import com.viewpagerindicator.IconPageIndicator;

import oak.widget.TextViewWithFont;

public class MainTrialsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainTrialsFragment target, Object source) {
    View view;
    // Lookups run in field order, so if a later view is missing, the earlier fields are already
    // assigned when the exception is thrown; a view of the wrong type fails at its cast with
    // ClassCastException.
    view = finder.findById(source, R.id.trials_pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296558' for field 'vp' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.vp = (ViewPager) view;
    view = finder.findById(source, R.id.trials_ipi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296559' for field 'ipi' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ipi = (IconPageIndicator) view;
    view = finder.findById(source, R.id.trials_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296556' for field 'emptyView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.emptyView = (TextViewWithFont) view;
    view = finder.findById(source, R.id.trials_empty_loading);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296557' for field 'emptyLoading' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.emptyLoading = (ProgressBar) view;
  }

  public static void reset(MainTrialsFragment target) {
    target.vp = null;
    target.ipi = null;
    target.emptyView = null;
    target.emptyLoading = null;
  }
}
