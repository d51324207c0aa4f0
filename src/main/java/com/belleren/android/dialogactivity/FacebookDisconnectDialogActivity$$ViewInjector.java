/*
 * Binds the simple-dialog layout to the disconnect activity. inject finds five views by id through
 * the finder and throws IllegalStateException if any is missing. It casts each view to TextView or
 * Button and stores it in the target's fields. The close and two action buttons also get click
 * listeners that call onClosePressed, onDisconnectPressed and onDismissPressed. reset sets all
 * five fields back to null.
 */
package com.belleren.android.dialogactivity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class FacebookDisconnectDialogActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FacebookDisconnectDialogActivity target, Object source) {
    View view;
    // Ids are checked one at a time, so a missing id stops the call there. Views bound before it
    // stay assigned; later ones are left unset and get no listener.
    view = finder.findById(source, R.id.dialog_simple_header);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296447' for field 'header' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout uses a view of another type for this id.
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
    // The same view is stored in the field and given the listener, so code that later sets another
    // listener on close replaces this handler.
    target.close = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onClosePressed();
        }
      });
    view = finder.findById(source, R.id.dialog_simple_button1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296449' for field 'button1' and method 'onDisconnectPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.button1 = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onDisconnectPressed();
        }
      });
    view = finder.findById(source, R.id.dialog_simple_button2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296450' for field 'button2' and method 'onDismissPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.button2 = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onDismissPressed();
        }
      });
  }

  /**
   * Clears only the field references; the click listeners stay set on the views.
   */
  public static void reset(FacebookDisconnectDialogActivity target) {
    target.header = null;
    target.text = null;
    target.close = null;
    target.button1 = null;
    target.button2 = null;
  }
}
