/*
 * Binds the six check boxes of QuestionEthnicityFragment to views looked up by resource id in a
 * given source, and clears those bindings again. inject resolves each id in turn through the
 * ButterKnife Finder, throws IllegalStateException as soon as one is missing, and casts each hit
 * to CheckBox. reset nulls the same six fields, so the fragment keeps no reference to views once
 * they are let go.
 */
package com.belleren.android.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class QuestionEthnicityFragment$$ViewInjector {
  /**
   * Works strictly in field order, so when an id is missing the fields before it are already
   * assigned and the later ones keep whatever they held. The source is the view that
   * QuestionEthnicityFragment.onCreateView inflates and hands to ButterKnife.inject.
   */
  public static void inject(ButterKnife.Finder finder, final com.belleren.android.fragment.QuestionEthnicityFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.build_q3_a0);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.build_q3_a0 + "' for field 'ethnicityBox0' was not found. If this view is optional add '@Optional' annotation.");
    }
    // If the layout puts a view of another type at this id, the cast throws ClassCastException.
    target.ethnicityBox0 = (android.widget.CheckBox) view;
    view = finder.findById(source, R.id.build_q3_a1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.build_q3_a1 + "' for field 'ethnicityBox1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ethnicityBox1 = (android.widget.CheckBox) view;
    view = finder.findById(source, R.id.build_q3_a2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.build_q3_a2 + "' for field 'ethnicityBox2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ethnicityBox2 = (android.widget.CheckBox) view;
    view = finder.findById(source, R.id.build_q3_a3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.build_q3_a3 + "' for field 'ethnicityBox3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ethnicityBox3 = (android.widget.CheckBox) view;
    view = finder.findById(source, R.id.build_q3_a4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.build_q3_a4 + "' for field 'ethnicityBox4' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ethnicityBox4 = (android.widget.CheckBox) view;
    view = finder.findById(source, R.id.build_q3_a5);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.build_q3_a5 + "' for field 'ethnicityBox5' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ethnicityBox5 = (android.widget.CheckBox) view;
  }

  /**
   * After this, getAnswer, isCompleted and setCurrentAnswer throw NullPointerException until
   * inject runs again.
   */
  public static void reset(com.belleren.android.fragment.QuestionEthnicityFragment target) {
    target.ethnicityBox0 = null;
    target.ethnicityBox1 = null;
    target.ethnicityBox2 = null;
    target.ethnicityBox3 = null;
    target.ethnicityBox4 = null;
    target.ethnicityBox5 = null;
  }
}
