/*
 * Binds the EditText of QuestionEmailFragment from a given source by id, throws
 * IllegalStateException when it is absent, and sets the field back to null in reset.
 */
package com.belleren.android.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class QuestionEmailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belleren.android.fragment.QuestionEmailFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.build_email_edit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.build_email_edit + "' for field 'emailText' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A view of another type at this id makes the cast throw ClassCastException.
    target.emailText = (android.widget.EditText) view;
  }

  public static void reset(com.belleren.android.fragment.QuestionEmailFragment target) {
    target.emailText = null;
  }
}
