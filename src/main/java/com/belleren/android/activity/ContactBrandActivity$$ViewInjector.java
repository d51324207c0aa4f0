/*
 * Binds the contact screen's two EditText fields to views found through a ButterKnife Finder, and
 * clears them again in reset. Lookup runs in declaration order, subject first and then text, and a
 * missing view stops injection with an exception that names the field.
 */
package com.belleren.android.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class ContactBrandActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belleren.android.activity.ContactBrandActivity target, Object source) {
    View view;
    // The source is whatever the Finder searches; when ButterKnife.inject(this) is called, it is
    // the activity itself.
    view = finder.findById(source, R.id.contact_subject);
    // A null lookup throws at once rather than leaving the field null, since neither field is
    // marked optional.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296348" + "' for field 'subject' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the layout declares this id as an EditText; any other widget type raises
    // ClassCastException here.
    target.subject = (EditText) view;
    view = finder.findById(source, R.id.contact_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296349" + "' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text = (EditText) view;
  }

  /**
   * Setting the fields to null drops the activity's references to its views.
   */
  public static void reset(com.belleren.android.activity.ContactBrandActivity target) {
    target.subject = null;
    target.text = null;
  }
}
