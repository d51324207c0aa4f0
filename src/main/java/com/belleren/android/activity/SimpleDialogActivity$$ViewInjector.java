/*
 * Binds SimpleDialogActivity's header and text views and its three buttons, and attaches to each
 * button a click listener that calls the matching handler on the target. Views are looked up one
 * at a time. A missing view throws IllegalStateException, so fields bound before it stay set while
 * its listener and any later ones are never attached. reset clears the five fields but leaves the
 * listeners on the views, and those listeners still reference the target.
 */
package com.belleren.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class SimpleDialogActivity$$ViewInjector {
  /**
   * target is final because the anonymous listeners capture it.
   */
  public static void inject(ButterKnife.Finder finder, final SimpleDialogActivity target, Object source) {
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
    // The listener calls the handler through the target when the button is clicked, so a subclass
    // that overrides the handler changes what the button does.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        target.onClosePressed();
      }
    });
    view = finder.findById(source, R.id.dialog_simple_button1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296449' for field 'button1' and method 'onButton1Pressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.button1 = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        target.onButton1Pressed();
      }
    });
    view = finder.findById(source, R.id.dialog_simple_button2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296450' for field 'button2' and method 'onButton2Pressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.button2 = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        target.onButton2Pressed();
      }
    });
  }

  public static void reset(SimpleDialogActivity target) {
    target.header = null;
    target.text = null;
    target.close = null;
    target.button1 = null;
    target.button2 = null;
  }
}
