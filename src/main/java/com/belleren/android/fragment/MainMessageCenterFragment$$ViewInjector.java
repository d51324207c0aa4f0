/*
 * Binds the message center fragment's three layout views to its fields: inject looks each id up in
 * the source through the finder, casts it and stores it, and reset clears the same fields.
 */
package com.belleren.android.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class MainMessageCenterFragment$$ViewInjector {
  /**
   * Views are resolved in the order list, empty, emptyLoading; the first one not found throws
   * IllegalStateException naming its field, so later fields stay unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.belleren.android.fragment.MainMessageCenterFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.message_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296532' for field 'list' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list = (ListView) view;
    view = finder.findById(source, R.id.message_list_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296533' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (TextView) view;
    view = finder.findById(source, R.id.message_list_empty_loading);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296534' for field 'emptyLoading' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.emptyLoading = (ProgressBar) view;
  }

  /**
   * Nulls exactly the fields inject fills, releasing the fragment's references to the old view
   * tree.
   */
  public static void reset(com.belleren.android.fragment.MainMessageCenterFragment target) {
    target.list = null;
    target.empty = null;
    target.emptyLoading = null;
  }
}
