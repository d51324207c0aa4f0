/*
 * Shows a fixed dialog layout with a header, body text and three buttons, and each button finishes
 * the activity. onCreate only sets the layout, so fields and click handlers are connected by
 * SimpleDialogActivity$$ViewInjector.inject rather than here.
 */
package com.belleren.android.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belleren.android.R;

public class SimpleDialogActivity extends BellerenActivity {

  /**
   * These fields stay null until the view injector runs, and reset sets them back to null.
   */
  @InjectView(R.id.dialog_simple_header) TextView header;
  @InjectView(R.id.dialog_simple_text) TextView text;
  @InjectView(R.id.dialog_simple_close) Button close;
  @InjectView(R.id.dialog_simple_button1) Button button1;
  @InjectView(R.id.dialog_simple_button2) Button button2;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_simple);
  }

  @OnClick(R.id.dialog_simple_close)
  public void onClosePressed() {
    finish();
  }

  @OnClick(R.id.dialog_simple_button1)
  public void onButton1Pressed() {
    finish();
  }

  @OnClick(R.id.dialog_simple_button2)
  public void onButton2Pressed() {
    finish();
  }
}
