/*
 * Called through ButterKnife.inject from BrandTrialsFragment.onCreateView: inject looks up two
 * views by id in source, casts the first to ViewPager and the second to IconPageIndicator, and
 * stores them in vp and ipi; reset clears both.
 */
package com.belleren.android.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class BrandTrialsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belleren.android.fragment.BrandTrialsFragment target, Object source) {
    View view;
    view = finder.findById(source, 2131296558);
    // A missing view ends the lookup with an IllegalStateException before ipi is searched.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296558' for field 'vp' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.vp = (android.support.v4.view.ViewPager)view;
    view = finder.findById(source, 2131296559);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296559' for field 'ipi' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ipi = (com.viewpagerindicator.IconPageIndicator)view;
  }

  public static void reset(com.belleren.android.fragment.BrandTrialsFragment target) {
    target.vp = null;
    target.ipi = null;
  }
}
