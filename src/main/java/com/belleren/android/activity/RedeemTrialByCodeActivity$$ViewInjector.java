/*
 * Binds the redeem_webview view from source to the activity's webView field and throws
 * IllegalStateException if the layout lacks it; reset clears the field back to null.
 */
package com.belleren.android.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.belleren.android.R;

public class RedeemTrialByCodeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belleren.android.activity.RedeemTrialByCodeActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.redeem_webview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296347' for field 'webView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.webView = (WebView) view;
  }

  public static void reset(com.belleren.android.activity.RedeemTrialByCodeActivity target) {
    target.webView = null;
  }
}
