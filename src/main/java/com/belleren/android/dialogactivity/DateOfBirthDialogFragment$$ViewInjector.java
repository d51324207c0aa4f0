/*
 * Binds the date-of-birth dialog's header, confirm button, close icon, date picker and progress
 * bar into a DateOfBirthDialogFragment, and wires the two buttons to its handlers. Each lookup is
 * required and throws an IllegalStateException when absent, and reset clears the five fields. Here
 * source is the inflated dialog view, so inject must run after inflation and before the views are
 * used.
 */
package com.belleren.android.dialogactivity;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.belleren.android.R;

import oak.widget.ButtonWithFont;
import oak.widget.TextViewWithFont;

public class DateOfBirthDialogFragment$$ViewInjector {
  /**
   * The font-aware widget types are cast directly, so the layout must declare those classes or
   * subclasses of them, or a ClassCastException follows.
   */
  public static void inject(ButterKnife.Finder finder, final DateOfBirthDialogFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.dialog_date_of_birth_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296453' for field 'headerText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.headerText = (TextViewWithFont) view;
    view = finder.findById(source, R.id.dialog_date_of_birth_button1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296455' for field 'button1' and method 'onButton1Pressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.button1 = (ButtonWithFont) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onButton1Pressed();
        }
      });
    view = finder.findById(source, R.id.dialog_date_of_birth_close);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296457' for field 'closeIcon' and method 'onClosePressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.closeIcon = (ButtonWithFont) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClosePressed();
        }
      });
    // The picker and the progress bar get no listeners; the fragment reads the picker and toggles
    // the bar itself when the user confirms.
    view = finder.findById(source, R.id.dialog_date_of_birth_date_picker);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296454' for field 'dobPicker' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dobPicker = (DatePicker) view;
    view = finder.findById(source, R.id.progress_bar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296456' for field 'progressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.progressBar = (ProgressBar) view;
  }
  /**
   * Nulls all five fields so the fragment holds no views once its view is gone.
   */
  public static void reset(DateOfBirthDialogFragment target) {
    target.headerText = null;
    target.button1 = null;
    target.closeIcon = null;
    target.dobPicker = null;
    target.progressBar = null;
  }
}
