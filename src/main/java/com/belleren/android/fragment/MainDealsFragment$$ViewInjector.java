/*
 * Binds three views of MainDealsFragment to its fields by resource id. inject looks each id up in
 * the source through the given finder and casts the view to the field's type. If a view is absent,
 * it stops with an IllegalStateException naming the id and the field. reset sets the same three
 * fields back to null.
 */
package com.belleren.android.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class MainDealsFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.belleren.android.fragment.MainDealsFragment target, Object source) {
        View view;
        // The checks stop at the first missing view, so any field after it keeps its previous
        // value.
        view = finder.findById(source, R.id.deals_ipi);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                + R.id.deals_ipi
                + "' for field 'ipi' was not found. If this view is optional add '@Optional' annotation.");
        }
        // A view that has this id but is of another class fails here with a ClassCastException
        // rather than the missing-view message.
        target.ipi = (com.viewpagerindicator.IconPageIndicator) view;

        view = finder.findById(source, R.id.deals_pager);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                + R.id.deals_pager
                + "' for field 'vp' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.vp = (android.support.v4.view.ViewPager) view;

        view = finder.findById(source, R.id.deals_empty_loading);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                + R.id.deals_empty_loading
                + "' for field 'emptyLoading' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.emptyLoading = (android.widget.ProgressBar) view;
    }

    /**
     * Clears the injected views.
     */
    public static void reset(com.belleren.android.fragment.MainDealsFragment target) {
        target.ipi = null;
        target.vp = null;
        target.emptyLoading = null;
    }
}
