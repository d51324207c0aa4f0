/*
 * Binds the list, empty-text and progress views of the activity's layout to its fields, and clears
 * those fields again. inject looks up each id through the Finder on the given source and throws
 * IllegalStateException as soon as one is missing, so the target is never left with a null view.
 * reset sets the same three fields back to null.
 */
package com.belleren.android.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.belleren.android.R;

import oak.widget.SectionListView;
import oak.widget.TextViewWithFont;

public class AllBrandsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belleren.android.activity.AllBrandsActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.all_brands_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296340' for field 'list' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast is unchecked: a view of another class at this id throws ClassCastException here.
    target.list = (SectionListView) view;
    view = finder.findById(source, R.id.all_brands_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296341' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (TextViewWithFont) view;
    view = finder.findById(source, R.id.all_brands_progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296342' for field 'progress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.progress = (ProgressBar) view;
  }

  /**
   * Only the field references are cleared; the views themselves are not touched.
   */
  public static void reset(com.belleren.android.activity.AllBrandsActivity target) {
    target.list = null;
    target.empty = null;
    target.progress = null;
  }
}
