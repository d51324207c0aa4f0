/*
 * Binds the industries_list view to the activity's container field and clears that field again on
 * reset.
 */
package com.belleren.android.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class IndustryFilterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belleren.android.activity.IndustryFilterActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.industries_list);
    // A missing view fails at once with IllegalStateException, because the field is not marked
    // optional.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296345' for field 'container' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.container = (LinearLayout) view;
  }

  public static void reset(com.belleren.android.activity.IndustryFilterActivity target) {
    target.container = null;
  }
}
