/*
 * ButterKnife view binder for BrandDetailActivity: inject looks up the tab indicator and the view
 * pager in the given source and stores them on the target, and reset clears both references.
 */
package com.belleren.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class BrandDetailActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final BrandDetailActivity target, Object source) {
		View view;
		view = finder.findById(source, R.id.brand_detail_tpi);
		// Both views are required, so a missing id stops injection with an exception that names
		// the field instead of leaving it null.
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ com.belleren.android.R.id.brand_detail_tpi
							+ "' for field 'tpi' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.tpi = (com.viewpagerindicator.TabPageIndicator) view;
		view = finder.findById(source, R.id.brand_detail_vp);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ com.belleren.android.R.id.brand_detail_vp
							+ "' for field 'vp' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.vp = (android.support.v4.view.ViewPager) view;
	}

	public static void reset(BrandDetailActivity target) {
		target.tpi = null;
		target.vp = null;
	}
}
