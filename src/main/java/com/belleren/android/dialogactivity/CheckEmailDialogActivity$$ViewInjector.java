/*
 * Binds the five views of the simple dialog layout into a CheckEmailDialogActivity and wires its
 * three buttons to the activity's handlers. inject looks up each id in source, stops with an
 * IllegalStateException when one is absent, then casts and stores it. For each clickable view it
 * attaches a listener that forwards to the matching method, and reset clears the same fields.
 * inject has to run after the layout is in place; otherwise every lookup returns null and the
 * first check throws.
 */
package com.belleren.android.dialogactivity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class CheckEmailDialogActivity$$ViewInjector {
  /**
   * Every view is required: a null lookup throws before any later field is set, so a layout
   * missing a view leaves the target with only the fields bound up to that point.
   */
  public static void inject(ButterKnife.Finder finder, final CheckEmailDialogActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.dialog_simple_header);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296447' for field 'header' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.header = (TextView) view;
    view = finder.findById(source, R.id.dialog_simple_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296448' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text = (TextView) view;
    view = finder.findById(source, R.id.dialog_simple_close);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296452' for field 'close' and method 'onClosePressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.close = (Button) view;
    // The listener ignores the clicked view and calls onClosePressed on the captured target.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClosePressed();
        }
      });
    view = finder.findById(source, R.id.dialog_simple_button1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296449' for field 'button1' and method 'onSharePressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.button1 = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onSharePressed();
        }
      });
    view = finder.findById(source, R.id.dialog_simple_button2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296450' for field 'button2' and method 'onDismissPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.button2 = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onDismissPressed();
        }
      });
  }
  /**
   * Nulls every bound view field so the activity no longer references the view hierarchy; the
   * click listeners already set on the views are left in place.
   */
  public static void reset(CheckEmailDialogActivity target) {
    target.header = null;
    target.text = null;
    target.close = null;
    target.button1 = null;
    target.button2 = null;
  }
}
