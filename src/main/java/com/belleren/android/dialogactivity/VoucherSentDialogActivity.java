/*
 * Shows the dialog after a voucher is sent, offering to share or dismiss. onCreate reads a share
 * URL, a redeem title and text, and three ints. It takes them from the saved state, or on first
 * start from the launching intent's extras. onSaveInstanceState writes the same six values back
 * under the same keys, so they survive recreation. onSharePressed logs an event carrying the ints
 * and opens a share chooser whose message depends on whether a URL was given. Every button ends
 * with finish.
 */
package com.belleren.android.dialogactivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belleren.android.R;

import java.util.HashMap;
import java.util.Map;

public class VoucherSentDialogActivity extends BellerenDialogActivity {
    /**
     * These keys serve both as the intent extra names callers use and as the bundle keys for saved
     * state.
     */
    public static final String EXTRA_SHARE_URL = "EXTRA_SHARE_URL";
    public static final String EXTRA_REDEEM_TITLE = "EXTRA_REDEEM_TITLE";
    public static final String EXTRA_REDEEM_TEXT = "EXTRA_REDEEM_TEXT";
    public static final String EXTRA_TRIAL_ID = "EXTRA_TRIAL_ID";
    public static final String EXTRA_TRIAL_STATE_DAYS_REMAINING = "EXTRA_TRIAL_STATE_DAYS_REMAINING";
    public static final String EXTRA_BRAND_ID = "EXTRA_BRAND_ID";

    @InjectView(R.id.dialog_simple_header) TextView header;
    @InjectView(R.id.dialog_simple_text) TextView text;
    @InjectView(R.id.dialog_simple_close) Button close;
    @InjectView(R.id.dialog_simple_button1) Button button1;
    @InjectView(R.id.dialog_simple_button2) Button button2;

    private String shareUrl = null;
    private String redeemTitle = null;
    private String redeemText = null;
    /**
     * The ints stay 0 when neither source supplies them, since the fields start at 0 and getInt
     * returns 0 for a missing key.
     */
    private int trialId;
    private int trialStateDaysRemaining;
    private int brandId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_simple);
        ButterKnife.inject(this);

        // Saved state takes precedence over the intent, so values restored after recreation are
        // used. With neither source, the strings stay null and the ints stay 0.
        if (savedInstanceState != null) {
            this.shareUrl = savedInstanceState.getString(EXTRA_SHARE_URL);
            this.redeemTitle = savedInstanceState.getString(EXTRA_REDEEM_TITLE);
            this.redeemText = savedInstanceState.getString(EXTRA_REDEEM_TEXT);
            this.trialId = savedInstanceState.getInt(EXTRA_TRIAL_ID);
            this.trialStateDaysRemaining = savedInstanceState.getInt(EXTRA_TRIAL_STATE_DAYS_REMAINING);
            this.brandId = savedInstanceState.getInt(EXTRA_BRAND_ID);
        }
        else if (getIntent().getExtras() != null) {
            this.shareUrl = getIntent().getExtras().getString(EXTRA_SHARE_URL);
            this.redeemTitle = getIntent().getExtras().getString(EXTRA_REDEEM_TITLE);
            this.redeemText = getIntent().getExtras().getString(EXTRA_REDEEM_TEXT);
            this.trialId = getIntent().getExtras().getInt(EXTRA_TRIAL_ID);
            this.trialStateDaysRemaining = getIntent().getExtras().getInt(EXTRA_TRIAL_STATE_DAYS_REMAINING);
            this.brandId = getIntent().getExtras().getInt(EXTRA_BRAND_ID);
        }

        // Both custom strings are needed. If redeemTitle is set but redeemText is null, the dialog
        // falls back to both default resources.
        if (redeemTitle != null && redeemText != null) {
            this.header.setText(this.redeemTitle);
            this.text.setText(this.redeemText);
        } else {
            this.header.setText(R.string.dialog_voucher_header);
            this.text.setText(R.string.dialog_voucher_text);
        }
        // The button labels always come from resources; only the header and text vary.
        this.button1.setText(R.string.dialog_voucher_button1_share);
        this.button2.setText(R.string.dialog_voucher_button2_dismiss);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // super runs first so the framework also saves its own view state into the same bundle.
        super.onSaveInstanceState(savedInstanceState);

        savedInstanceState.putString(EXTRA_SHARE_URL, this.shareUrl);
        savedInstanceState.putString(EXTRA_REDEEM_TITLE, this.redeemTitle);
        savedInstanceState.putString(EXTRA_REDEEM_TEXT, this.redeemText);
        savedInstanceState.putInt(EXTRA_TRIAL_ID, this.trialId);
        savedInstanceState.putInt(EXTRA_TRIAL_STATE_DAYS_REMAINING, this.trialStateDaysRemaining);
        savedInstanceState.putInt(EXTRA_BRAND_ID, this.brandId);
    }

    @SuppressWarnings("ucd")
    @OnClick(R.id.dialog_simple_close)
    public void onClosePressed() {
        finish();
    }

    @SuppressWarnings("ucd")
    @OnClick(R.id.dialog_simple_button1)
    public void onSharePressed() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "tap");
        // The ints are sent as decimal strings, so brandId 12 becomes "12" and an unset value
        // appears as "0".
        params.put("brand_id", String.valueOf(brandId));
        params.put("trial_id", String.valueOf(trialId));
        params.put("trial_state_days_remaining", String.valueOf(trialStateDaysRemaining));
        trackCustomFlurryEvent("my_trial_share", params);

        Intent sharingIntent;
        // With a URL, the text is the share message, a space, then the URL; for example, shareUrl
        // "abc" gives the message followed by " abc". Without a URL, a fixed subject and text are
        // sent and the clear-when-task-reset flag is added.
        if (shareUrl != null) {
            sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT,
                    getString(R.string.share_message) + " " + shareUrl);
        }
        else {
            sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_content_title));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_content));
        }
        // Wrapping the intent in createChooser shows the chooser titled share_dialog_title instead
        // of going straight to a default app.
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_dialog_title)));
        // Finishing right after starting the chooser removes the dialog, so returning from the
        // share target does not show it again.
        finish();
    }

    @SuppressWarnings("ucd")
    @OnClick(R.id.dialog_simple_button2)
    public void onDismissPressed() {
        finish();
    }
}
