/*
 * Binds the six check boxes of QuestionChildrenFragment to views looked up by resource id in a
 * given source, and clears those bindings again. inject resolves each id in turn through the
 * ButterKnife Finder, throws IllegalStateException as soon as one is missing, and casts each hit
 * to CheckBox. reset nulls the same six fields, so the fragment keeps no reference to views once
 * they are let go.
 */
package com.belleren.android.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class QuestionChildrenFragment$$ViewInjector {
  /**
   * Works strictly in field order, so when an id is missing the fields before it are already
   * assigned and the later ones keep whatever they held. The source is whatever the finder
   * searches, here the view that QuestionChildrenFragment.onCreateView inflates and hands to
   * ButterKnife.inject.
   */
  public static void inject(ButterKnife.Finder finder, final com.belleren.android.fragment.QuestionChildrenFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.build_q4_a0);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.build_q4_a0 + "' for field 'noneCheckBox' was not found. If this view is optional add '@Optional' annotation.");
    }
    // If the layout puts a view of another type at this id, the cast throws ClassCastException
    // instead of the IllegalStateException above.
    target.noneCheckBox = (android.widget.CheckBox) view;
    view = finder.findById(source, R.id.build_q4_a1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.build_q4_a1 + "' for field 'option1CheckBox' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.option1CheckBox = (android.widget.CheckBox) view;
    view = finder.findById(source, R.id.build_q4_a2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.build_q4_a2 + "' for field 'option2CheckBox' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.option2CheckBox = (android.widget.CheckBox) view;
    view = finder.findById(source, R.id.build_q4_a3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.build_q4_a3 + "' for field 'option3CheckBox' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.option3CheckBox = (android.widget.CheckBox) view;
    view = finder.findById(source, R.id.build_q4_a4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.build_q4_a4 + "' for field 'option4CheckBox' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.option4CheckBox = (android.widget.CheckBox) view;
    view = finder.findById(source, R.id.build_q4_a5);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.build_q4_a5 + "' for field 'option5CheckBox' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.option5CheckBox = (android.widget.CheckBox) view;
  }

  /**
   * After this, any fragment method that reads the boxes, such as getAnswer or isCompleted, throws
   * NullPointerException until inject runs again.
   */
  public static void reset(com.belleren.android.fragment.QuestionChildrenFragment target) {
    target.noneCheckBox = null;
    target.option1CheckBox = null;
    target.option2CheckBox = null;
    target.option3CheckBox = null;
    target.option4CheckBox = null;
    target.option5CheckBox = null;
  }
}
