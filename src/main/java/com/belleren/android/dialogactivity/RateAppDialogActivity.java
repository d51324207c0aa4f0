/*
 * Shows a dialog asking the user to rate the app, with a close button and three choices. onCreate
 * inflates the layout, binds the views through ButterKnife.inject and then fills in the texts.
 * Each click handler ends with finish, so every way out closes the dialog. Close keeps asking
 * allowed and resets the counter, rate and never both set the flag to false, and feedback opens
 * SendFeedbackActivity without touching mDataStore.
 */
package com.belleren.android.dialogactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belleren.android.R;
import com.belleren.android.activity.SendFeedbackActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RateAppDialogActivity extends BellerenDialogActivity {

    @InjectView(R.id.dialog_simple_header) TextView header;
    @InjectView(R.id.dialog_simple_text) TextView text;
    @InjectView(R.id.dialog_simple_close) Button close;
    @InjectView(R.id.dialog_simple_button1) Button button1;
    @InjectView(R.id.dialog_simple_button2) Button button2;
    @InjectView(R.id.dialog_simple_button3) Button button3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before inject, because binding looks the views up in the
        // inflated layout and throws if they are not there yet.
        setContentView(R.layout.dialog_rating);
        ButterKnife.inject(this);

        // Close is made visible here, whatever visibility the layout gives it.
        this.close.setVisibility(View.VISIBLE);
        this.header.setText(R.string.dialog_rate_header);
        this.text.setText(R.string.dialog_rate_text);
        this.button1.setText(R.string.dialog_rate_button1_rate);
        this.button2.setText(R.string.dialog_rate_button2_dismiss);
        this.button3.setText(R.string.dialog_rate_button3_never);
    }

    @OnClick(R.id.dialog_simple_close)
    public void onClosePressed() {
        // Unlike rate and never, this keeps setCanAskRateMe true and calls resetCounter.
        mDataStore.setCanAskRateMe(true);
        mDataStore.resetCounter();
        finish();
    }

    @SuppressWarnings("ucd")
    @OnClick(R.id.dialog_simple_button1)
    public void onRatePressed() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "tap");
        // The tap is logged before the flag changes or the store page opens.
        trackCustomFlurryEvent("home_alert_rate_app_button", params);

        mDataStore.setCanAskRateMe(false);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The device language is passed as hl. For example, an English locale gives
        // "...?id=com.belleren.android&hl=en".
        intent.setData(Uri.parse(String.format(
                "https://play.google.com/store/apps/details?id=%s&hl=%s",
                "com.belleren.android",
                Locale.getDefault().getLanguage())));
        startActivity(intent);
        finish();
    }

    @SuppressWarnings("ucd")
    @OnClick(R.id.dialog_simple_button2)
    public void onFeedbackPressed() {
        // mDataStore is left unchanged here, so the rate flag keeps its previous value.
        Intent intent = new Intent(this, SendFeedbackActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.dialog_simple_button3)
    public void onNeverPressed() {
        mDataStore.setCanAskRateMe(false);
        finish();
    }
}
