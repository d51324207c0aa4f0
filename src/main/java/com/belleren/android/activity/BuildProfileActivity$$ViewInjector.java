/*
 * ButterKnife view binder for BuildProfileActivity: inject stores the non-swipeable pager from the
 * source on the target, throwing if that id is absent, and reset drops the reference.
 */
package com.belleren.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class BuildProfileActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final BuildProfileActivity target, Object source) {
		View view;
		view = finder.findById(source, R.id.build_profile_pager);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ com.belleren.android.R.id.build_profile_pager
							+ "' for field 'pager' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.pager = (com.belleren.android.widget.NoSwipeViewPager) view;
	}

	public static void reset(BuildProfileActivity target) {
		target.pager = null;
	}
}
