/*
 * Binds the male and female radio buttons of QuestionGenderFragment by resource id from a given
 * source, throwing IllegalStateException when either is missing. reset clears both fields.
 */
package com.belleren.android.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class QuestionGenderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belleren.android.fragment.QuestionGenderFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.build_q1_a0);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.build_q1_a0 + "' for field 'maleButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    // If this id holds a view of another type, the cast throws ClassCastException.
    target.maleButton = (android.widget.RadioButton) view;
    view = finder.findById(source, R.id.build_q1_a1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.build_q1_a1 + "' for field 'femaleButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.femaleButton = (android.widget.RadioButton) view;
  }

  public static void reset(com.belleren.android.fragment.QuestionGenderFragment target) {
    target.maleButton = null;
    target.femaleButton = null;
  }
}
