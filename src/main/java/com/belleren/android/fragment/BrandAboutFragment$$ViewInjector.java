/*
 * Binds views found in the source to BrandAboutFragment's four view fields and wires two views to
 * its click methods, while reset clears those fields. Every lookup is required: a missing id
 * throws IllegalStateException naming the field or method, leaving fields bound before it set and
 * later ones untouched.
 */
package com.belleren.android.fragment;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The view injector class, used by {@link butterknife.ButterKnife}.
 */
public class BrandAboutFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belleren.android.fragment.BrandAboutFragment target, Object source) {
    View view;
    // One View variable is reused for each lookup, so each null check applies only to the lookup
    // just before it.
    view = finder.findById(source, 2131296482);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296482' for field 'titleImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view found under this id is not an ImageView.
    target.titleImage = (android.widget.ImageView) view;
    view = finder.findById(source, 2131296483);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296483' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.image = (android.widget.ImageView) view;
    view = finder.findById(source, 2131296484);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296484' for field 'header' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.header = (android.widget.TextView) view;
    view = finder.findById(source, 2131296485);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296485' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text = (android.widget.TextView) view;
    view = finder.findById(source, 2131296486);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296486' for method 'onContactClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener keeps a reference to the target and calls onContactClicked on every tap,
    // ignoring which view was clicked.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onContactClicked();
        }
      });
    view = finder.findById(source, 2131296487);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296487' for method 'onVisitClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onVisitClicked();
        }
      });
  }

  /**
   * Only the four view fields are cleared; the click listeners stay on their views.
   */
  public static void reset(com.belleren.android.fragment.BrandAboutFragment target) {
    target.titleImage = null;
    target.image = null;
    target.header = null;
    target.text = null;
  }
}
