/*
 * Binds the six views of the code dialog layout into a CodeCopiedDialogActivity and connects its
 * four buttons to the close, visit, dismiss and share handlers. Each view is looked up, checked
 * with an IllegalStateException when absent, cast and stored, and clickable ones get a listener
 * that forwards to the target. reset undoes the field assignments, and inject must run once the
 * activity's content view is set.
 */
package com.belleren.android.dialogactivity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class CodeCopiedDialogActivity$$ViewInjector {
  /**
   * Lookups run in a fixed order and stop at the first missing id, so the exception names only the
   * first absent view.
   */
  public static void inject(ButterKnife.Finder finder, final CodeCopiedDialogActivity target, Object source) {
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
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClosePressed();
        }
      });
    // Here button1 is routed to onVisitPressed, unlike the email dialog, where the same id
    // triggers sharing.
    view = finder.findById(source, R.id.dialog_simple_button1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296449' for field 'button1' and method 'onVisitPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.button1 = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onVisitPressed();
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
    // button3 is required and wired unconditionally; whether it is shown is decided afterwards by
    // the activity.
    view = finder.findById(source, R.id.dialog_simple_button3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296451' for field 'button3' and method 'onSharePressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.button3 = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onSharePressed();
        }
      });
  }
  /**
   * Clears all six view fields, including button3, so the activity keeps no view references after
   * unbinding; the click listeners on the views are not removed.
   */
  public static void reset(CodeCopiedDialogActivity target) {
    target.header = null;
    target.text = null;
    target.close = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
  }
}
