/*
 * Binds DisclaimerActivity's text view from the view hierarchy given as the source, and throws
 * IllegalStateException at once if the required disclaimer_text view is absent. reset sets that
 * field back to null.
 */
package com.belleren.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belleren.android.R;

import oak.widget.TextViewWithFont;

public class DisclaimerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DisclaimerActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.disclaimer_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.disclaimer_text
          + "' for field 'textView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.textView = (TextViewWithFont) view;
  }

  public static void reset(DisclaimerActivity target) {
    target.textView = null;
  }
}
