/*
 * Wires the notification dialog's two buttons to the activity. inject looks up each id in source
 * through the finder and sets a click listener that calls onCloseClicked or enablePressed. A
 * missing view throws IllegalStateException, so the layout must contain both ids. reset has
 * nothing to clear, because no view is kept in a field.
 */
package com.belleren.android.dialogactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class EnableNotificationsDialogActivity$$ViewInjector {
  /**
   * target is final so that the anonymous listeners can capture it and call back into the
   * activity.
   */
  public static void inject(ButterKnife.Finder finder, final EnableNotificationsDialogActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.dialog_notifications_close);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296461' for method 'onCloseClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onCloseClicked();
        }
      });
    view = finder.findById(source, R.id.dialog_notifications_enable);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296460' for method 'enablePressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.enablePressed();
        }
      });
  }

  public static void reset(EnableNotificationsDialogActivity target) {
  }
}
