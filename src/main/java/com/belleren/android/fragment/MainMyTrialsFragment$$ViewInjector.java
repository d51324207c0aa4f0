/*
 * Binds the four views MainMyTrialsFragment needs from an inflated layout. inject looks up each id
 * through the Finder on the given source and casts the result to the field's type. If any view is
 * absent, it throws IllegalStateException naming the id and the field. reset nulls the same four
 * fields so the fragment stops holding the views.
 */
package com.belleren.android.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.belleren.android.R;
import com.viewpagerindicator.IconPageIndicator;

import oak.widget.TextViewWithFont;

public class MainMyTrialsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainMyTrialsFragment target, Object source) {
    View view;
    // Each lookup reuses the one view variable; a view of the wrong type fails at the cast with
    // ClassCastException instead of this message.
    view = finder.findById(source, R.id.my_trials_pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.my_trials_pager + "' for field 'vp' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.vp = (ViewPager) view;
    view = finder.findById(source, R.id.my_trials_ipi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.my_trials_ipi + "' for field 'ipi' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ipi = (IconPageIndicator) view;
    view = finder.findById(source, R.id.my_trials_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.my_trials_empty + "' for field 'emptyView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.emptyView = (TextViewWithFont) view;
    view = finder.findById(source, R.id.my_trials_empty_loading);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.my_trials_empty_loading + "' for field 'emptyLoading' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.emptyLoading = (ProgressBar) view;
  }

  public static void reset(MainMyTrialsFragment target) {
    target.vp = null;
    target.ipi = null;
    target.emptyView = null;
    target.emptyLoading = null;
  }
}
