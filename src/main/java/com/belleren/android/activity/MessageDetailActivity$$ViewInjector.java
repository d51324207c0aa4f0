/*
 * Binds the views of an already inflated MessageDetailActivity layout to its fields, wires three
 * click handlers, and can clear those fields again. inject looks up each id through the given
 * finder on source and fails fast when a required view is missing. It casts each view to the
 * field's declared type and, for the about, visit and manage views, installs a listener that calls
 * the matching activity method. reset only nulls the nine view fields.
 */
package com.belleren.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belleren.android.R;
import com.belleren.android.ScalingImageView;

import oak.widget.TextViewWithFont;

/**
 * A class for Butter Knife to process @InjectView annotations for MessageDetailActivity.
 */
public class MessageDetailActivity$$ViewInjector {
  /**
   * Views are assigned in order, so when one is missing the fields before it are already set while
   * the rest stay untouched; a view of the wrong type fails at its cast with a ClassCastException
   * instead.
   */
  public static void inject(ButterKnife.Finder finder, final MessageDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.message_detail_loading);
    // A null lookup means the layout reached through source has no view with this id, which is
    // treated as an error because the field is not marked optional.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296359' for field 'loading' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.loading = (LinearLayout) view;
    view = finder.findById(source, R.id.message_detail_body);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296360' for field 'body' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.body = (ScrollView) view;
    view = finder.findById(source, R.id.message_detail_title_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296362' for field 'titleImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.titleImage = (ImageView) view;
    view = finder.findById(source, R.id.message_detail_background_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296363' for field 'backgroundImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.backgroundImage = (ScalingImageView) view;
    view = finder.findById(source, R.id.message_detail_header);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296364' for field 'header' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.header = (TextView) view;
    view = finder.findById(source, R.id.message_detail_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296365' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text = (TextView) view;
    view = finder.findById(source, R.id.message_detail_about);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296368' for field 'aboutBrand' and method 'aboutBrandPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.aboutBrand = (Button) view;
    // The anonymous listener keeps a reference to target, so a click on this button always calls
    // aboutBrandPressed on the activity that was injected; the clicked view passed in is ignored.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.aboutBrandPressed();
        }
      });
    view = finder.findById(source, R.id.message_detail_visit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296367' for field 'callToAction' and method 'visitSitePressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.callToAction = (Button) view;
    // Same pattern: a tap on the visit button runs visitSitePressed on the captured activity.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.visitSitePressed();
        }
      });
    view = finder.findById(source, R.id.message_detail_manage);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296369' for field 'manage' and method 'manageBrandPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.manage = (TextViewWithFont) view;
    // The manage view is a text view, not a button, yet it gets a click listener that calls
    // manageBrandPressed.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.manageBrandPressed();
        }
      });
  }

  /**
   * Clears the field references only; the listeners set by inject stay attached to the views and
   * still point at the activity.
   */
  public static void reset(MessageDetailActivity target) {
    target.loading = null;
    target.body = null;
    target.titleImage = null;
    target.backgroundImage = null;
    target.header = null;
    target.text = null;
    target.aboutBrand = null;
    target.callToAction = null;
    target.manage = null;
  }
}
