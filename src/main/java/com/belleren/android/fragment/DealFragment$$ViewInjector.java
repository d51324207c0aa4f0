/*
 * Butter Knife view binder for DealFragment. inject looks up each required view by its resource id
 * in source through finder and casts it onto the matching field. Any missing view throws
 * IllegalStateException. Clicks on the image, the view button and the email button are wired to
 * the fragment's handlers. reset clears the view fields. The ids must exist in whichever layout
 * the fragment inflated, or inject fails at the first missing one.
 */
package com.belleren.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DealFragment$$ViewInjector {
  /**
   * target is final so the click listeners below can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final DealFragment target, Object source) {
    View view;
    view = finder.findById(source, 2131296512);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296512' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout holds a different view type under this id.
    target.title = (TextView) view;
    view = finder.findById(source, 2131296513);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296513' for field 'image' and method 'onImageClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.image = (ImageView) view;
    // The listener ignores the clicked view and always calls the handler on the captured fragment.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onImageClicked();
        }
      });
    view = finder.findById(source, 2131296515);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296515' for field 'header' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.header = (TextView) view;
    view = finder.findById(source, 2131296516);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296516' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text = (TextView) view;
    view = finder.findById(source, 2131296517);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296517' for field 'expiration' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.expiration = (TextView) view;
    view = finder.findById(source, 2131296519);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296519' for field 'view' and method 'onViewClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Assigned before its listener is set, like the image, so the field is filled even if wiring
    // fails later.
    target.view = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked();
        }
      });
    view = finder.findById(source, 2131296520);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296520' for field 'email' and method 'onEmailClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.email = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onEmailClicked();
        }
      });
  }

  /**
   * Only the fields are nulled; the listeners stay on the views and still hold the fragment.
   */
  public static void reset(DealFragment target) {
    target.title = null;
    target.image = null;
    target.header = null;
    target.text = null;
    target.expiration = null;
    target.view = null;
    target.email = null;
  }
}
