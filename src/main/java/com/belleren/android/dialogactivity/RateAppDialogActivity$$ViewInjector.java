/*
 * Binds the rating dialog's six views to the fields of a RateAppDialogActivity and wires the close
 * button and the three numbered buttons to that activity's handler methods. inject looks up each
 * view by id in source through finder. It stops with an IllegalStateException naming the field
 * when a view is absent, and otherwise casts the view and stores it. reset clears the same six
 * fields, so inject has to run again before those fields can be used.
 */
package com.belleren.android.dialogactivity;

import android.view.View;

import butterknife.ButterKnife;

public class RateAppDialogActivity$$ViewInjector {
  /**
   * The first id that is not found aborts the method. Fields bound before it stay assigned, and
   * the later ones are left untouched.
   */
  public static void inject(ButterKnife.Finder finder, final RateAppDialogActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131296447);
    // A null lookup means the layout lacks this view. Throwing here reports the problem at bind
    // time, instead of as a NullPointerException when onCreate calls setText on the field.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296447' for field 'header' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view under this id is not a TextView.
    target.header = (android.widget.TextView) view;
    view = finder.findById(source, 2131296448);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296448' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text = (android.widget.TextView) view;
    view = finder.findById(source, 2131296452);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296452' for field 'close' and method 'onClosePressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.close = (android.widget.Button) view;
    // The listener captures target, which is why the parameter is final. It ignores the clicked
    // view p0 and forwards to the handler.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClosePressed();
        }
      }
    );
    view = finder.findById(source, 2131296449);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296449' for field 'button1' and method 'onRatePressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.button1 = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onRatePressed();
        }
      }
    );
    view = finder.findById(source, 2131296450);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296450' for field 'button2' and method 'onFeedbackPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.button2 = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onFeedbackPressed();
        }
      }
    );
    view = finder.findById(source, 2131296451);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296451' for field 'button3' and method 'onNeverPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.button3 = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onNeverPressed();
        }
      }
    );
  }
  /**
   * Drops the references to the views. The click listeners set by inject stay attached to the
   * views themselves.
   */
  public static void reset(RateAppDialogActivity target) {
    target.header = null;
    target.text = null;
    target.close = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
  }
}
