/*
 * Looks up the four frequency radio buttons in source through finder and stores them in the
 * activity's fields, failing fast with IllegalStateException when any is missing; reset sets the
 * same four fields back to null.
 */
package com.belleren.android.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class PushPreferencesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belleren.android.activity.PushPreferencesActivity target, Object source) {
    View view;
    // Lookups run in a fixed order, so a missing view leaves the earlier fields assigned and the
    // later ones unset.
    view = finder.findById(source, R.id.frequency_every_day);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296401' for field 'everyDayButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.everyDayButton = (RadioButton) view;
    view = finder.findById(source, R.id.frequency_every_other);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296402' for field 'everyOtherDayButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.everyOtherDayButton = (RadioButton) view;
    view = finder.findById(source, R.id.frequency_week);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296403' for field 'weeklyButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.weeklyButton = (RadioButton) view;
    view = finder.findById(source, R.id.frequency_real_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296400' for field 'realTimeButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.realTimeButton = (RadioButton) view;
  }

  /**
   * Clears the view references so the activity stops holding views from a discarded layout.
   */
  public static void reset(com.belleren.android.activity.PushPreferencesActivity target) {
    target.everyDayButton = null;
    target.everyOtherDayButton = null;
    target.weeklyButton = null;
    target.realTimeButton = null;
  }
}
