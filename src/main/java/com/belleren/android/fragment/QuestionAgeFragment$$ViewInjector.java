/*
 * Binds QuestionAgeFragment's five age RadioButtons, a0 to a4, to views found through a
 * ButterKnife.Finder, and nulls them again in reset. inject checks each lookup in turn and throws
 * IllegalStateException at the first missing view, leaving earlier fields already set.
 * QuestionAgeFragment.onCreateView triggers it through ButterKnife.inject.
 */
package com.belleren.android.fragment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class QuestionAgeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final QuestionAgeFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.build_q2_a0);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296490' for field 'a0' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Each cast assumes the view with that id is a RadioButton; any other type throws
    // ClassCastException.
    target.a0 = (RadioButton) view;
    view = finder.findById(source, R.id.build_q2_a1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296491' for field 'a1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.a1 = (RadioButton) view;
    view = finder.findById(source, R.id.build_q2_a2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296492' for field 'a2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.a2 = (RadioButton) view;
    view = finder.findById(source, R.id.build_q2_a3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296493' for field 'a3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.a3 = (RadioButton) view;
    view = finder.findById(source, R.id.build_q2_a4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296494' for field 'a4' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.a4 = (RadioButton) view;
  }

  /**
   * Clears all five fields set by inject. After this, getAnswer and setCurrentAnswer would throw
   * NullPointerException until the views are injected again.
   */
  public static void reset(QuestionAgeFragment target) {
    target.a0 = null;
    target.a1 = null;
    target.a2 = null;
    target.a3 = null;
    target.a4 = null;
  }
}
