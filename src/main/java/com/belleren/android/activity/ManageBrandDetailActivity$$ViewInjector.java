/*
 * Binds the detail screen's two switches from its inflated layout and clears them again on reset.
 */
package com.belleren.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belleren.android.R;

import org.jraf.android.backport.switchwidget.Switch;

public class ManageBrandDetailActivity$$ViewInjector {
  /**
   * Each id is looked up in source, and a missing view throws at once rather than leaving the
   * field null. A found view is cast to the backport Switch type that both fields declare.
   */
  public static void inject(ButterKnife.Finder finder, final com.belleren.android.activity.ManageBrandDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.manage_alerts);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296358' for field 'alertsSwitch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.alertsSwitch = (Switch) view;

    view = finder.findById(source, R.id.manage_message_center);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296357' for field 'messageCenterSwitch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.messageCenterSwitch = (Switch) view;

  }

  /**
   * Clears both fields so the activity no longer holds the views.
   */
  public static void reset(com.belleren.android.activity.ManageBrandDetailActivity target) {
    target.alertsSwitch = null;
    target.messageCenterSwitch = null;
  }
}
