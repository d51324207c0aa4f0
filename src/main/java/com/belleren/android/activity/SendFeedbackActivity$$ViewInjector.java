/*
 * Binds SendFeedbackActivity's two EditText fields to views found in source by resource id. inject
 * throws IllegalStateException at the first missing view, leaving any earlier field already set,
 * and reset nulls both fields.
 */
package com.belleren.android.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class SendFeedbackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SendFeedbackActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.contact_subject);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296348' for field 'subject' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the id resolves to a view that is not an EditText.
    target.subject = (EditText) view;
    view = finder.findById(source, R.id.contact_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296349' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text = (EditText) view;
  }

  public static void reset(SendFeedbackActivity target) {
    target.subject = null;
    target.text = null;
  }
}
