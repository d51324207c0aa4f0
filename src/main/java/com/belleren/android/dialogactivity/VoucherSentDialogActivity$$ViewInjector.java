/*
 * Binds the header, text, close and two numbered button views of a VoucherSentDialogActivity.
 * Clicks on the three buttons go to onClosePressed, onSharePressed and onDismissPressed. Each view
 * is looked up by id through finder and must exist, or inject throws an IllegalStateException that
 * names the field. reset sets the five fields back to null.
 */
package com.belleren.android.dialogactivity;

import android.view.View;

import butterknife.ButterKnife;

public class VoucherSentDialogActivity$$ViewInjector {
  /**
   * The binding order decides which missing view is reported: the first failed lookup stops the
   * method, and any later fields stay unassigned.
   */
  public static void inject(ButterKnife.Finder finder, final VoucherSentDialogActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131296447);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296447' for field 'header' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the found view is not a TextView.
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
    // The anonymous listener holds target for as long as the view keeps it. It ignores the clicked
    // view p0.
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
      throw new IllegalStateException("Required view with id '2131296449' for field 'button1' and method 'onSharePressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.button1 = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onSharePressed();
        }
      }
    );
    view = finder.findById(source, 2131296450);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296450' for field 'button2' and method 'onDismissPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.button2 = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onDismissPressed();
        }
      }
    );
  }
  /**
   * Only the fields are cleared; the listeners set in inject stay on the views.
   */
  public static void reset(VoucherSentDialogActivity target) {
    target.header = null;
    target.text = null;
    target.close = null;
    target.button1 = null;
    target.button2 = null;
  }
}
