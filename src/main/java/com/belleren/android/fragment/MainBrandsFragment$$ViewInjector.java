/*
 * Binds the brands fragment's button and section list from an inflated layout and clears them
 * again. inject throws IllegalStateException when either id is missing, so both views are
 * required. reset nulls the same fields, so the fragment holds no view reference once its
 * hierarchy is gone.
 */
package com.belleren.android.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.belleren.android.R;

import oak.widget.SectionListView;

public class MainBrandsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainBrandsFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.brands_all);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296488' for field 'viewAll' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewAll = (Button) view;
    view = finder.findById(source, R.id.brands_featured_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296489' for field 'featuredList' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.featuredList = (SectionListView) view;
  }

  public static void reset(MainBrandsFragment target) {
    target.viewAll = null;
    target.featuredList = null;
  }
}
