/*
 * Binds the brand list screen's list, empty view and progress bar from its layout, and clears them
 * on reset.
 */
package com.belleren.android.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.belleren.android.R;

import oak.widget.SectionListView;

public class ManageBrandsActivity$$ViewInjector {
  /**
   * Each id is looked up in source, and any missing view throws instead of leaving a null field
   * behind.
   */
  public static void inject(ButterKnife.Finder finder, final com.belleren.android.activity.ManageBrandsActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.all_brands_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296340' for field 'list' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list = (SectionListView) view;

    view = finder.findById(source, R.id.all_brands_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296341' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The empty view is kept as a plain View, with no cast, since the field is declared as View.
    target.empty = view;

    view = finder.findById(source, R.id.all_brands_progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296342' for field 'progress' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The progress view is cast to ProgressBar to match its field.
    target.progress = (ProgressBar) view;

  }

  /**
   * Clears all three fields so the activity stops holding the views.
   */
  public static void reset(com.belleren.android.activity.ManageBrandsActivity target) {
    target.list = null;
    target.empty = null;
    target.progress = null;
  }
}
