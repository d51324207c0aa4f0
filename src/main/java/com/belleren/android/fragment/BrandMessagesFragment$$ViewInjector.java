/*
 * ButterKnife.inject, called in BrandMessagesFragment.onCreateView, reaches inject, which finds
 * two views by id in source and stores them in the fragment's list and empty fields; reset sets
 * both back to null.
 */
package com.belleren.android.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class BrandMessagesFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belleren.android.fragment.BrandMessagesFragment target, Object source) {
    View view;
    view = finder.findById(source, 2131296532);
    // A missing view throws at once, so empty is never looked up when list is absent.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296532' for field 'list' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list = (android.widget.ListView)view;
    view = finder.findById(source, 2131296533);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296533' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = view;
  }

  public static void reset(com.belleren.android.fragment.BrandMessagesFragment target) {
    target.list = null;
    target.empty = null;
  }
}
