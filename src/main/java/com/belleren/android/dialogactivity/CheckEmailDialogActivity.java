/*
 * Shows a dismissable notice dialog about checking email, with an optional custom title and text
 * and an optional share button. onCreate reads the share URL, title and text from saved state or,
 * on first launch, from the intent extras under the same keys, then fills the views.
 * onSaveInstanceState writes the three values back so a recreated activity shows the same content.
 * Close and dismiss just finish, while share opens a chooser and then finishes.
 */
package com.belleren.android.dialogactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belleren.android.R;

public class CheckEmailDialogActivity extends BellerenDialogActivity {

    /**
     * These keys are both the intent extra names a caller uses and the Bundle keys for saved
     * state.
     */
    public static final String EXTRA_SHARE_URL = "EXTRA_SHARE_URL",
            EXTRA_REDEEM_TITLE = "EXTRA_REDEEM_TITLE",
            EXTRA_REDEEM_TEXT = "EXTRA_REDEEM_TEXT";

    @InjectView(R.id.dialog_simple_header) TextView header;

    @InjectView(R.id.dialog_simple_text) TextView text;

    @InjectView(R.id.dialog_simple_close) Button close;

    @InjectView(R.id.dialog_simple_button1) Button button1;

    @InjectView(R.id.dialog_simple_button2) Button button2;

    /**
     * All three stay null when neither saved state nor extras provide them, which selects the
     * default texts and hides the share button.
     */
    private String shareUrl = null, redeemTitle = null, redeemText = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_simple);

        ButterKnife.inject(this);

        // activity could have been restarted, so restore state
        if(savedInstanceState != null) {
            // On recreation the values come only from the saved Bundle written by
            // onSaveInstanceState, not from the intent.
            shareUrl = savedInstanceState.getString(EXTRA_SHARE_URL);
            redeemTitle = savedInstanceState.getString(EXTRA_REDEEM_TITLE);
            redeemText = savedInstanceState.getString(EXTRA_REDEEM_TEXT);
        } else if(getIntent().getExtras() != null) {

            shareUrl = getIntent()
                    .getExtras()
                    .getString(EXTRA_SHARE_URL);

            redeemTitle = getIntent()
                    .getExtras()
                    .getString(EXTRA_REDEEM_TITLE);

            redeemText = getIntent()
                    .getExtras()
                    .getString(EXTRA_REDEEM_TEXT);
        }

        // The custom texts are used only as a pair; if either is missing, both the header and the
        // body fall back to the default email strings.
        if(null != redeemTitle && null != redeemText){
            header.setText(redeemTitle);
            text.setText(redeemText);
        } else {
            header.setText(R.string.dialog_email_header);
            text.setText(R.string.dialog_email_text);
        }

        // With no share URL the first button is removed from the layout entirely, so the user
        // cannot reach onSharePressed through it.
        if(shareUrl == null) {
            button1.setVisibility(View.GONE);
        } else {
            button1.setText(R.string.dialog_voucher_button1_share);
        }

        button2.setText(R.string.dialog_email_button2_dismiss);
    }

    @Override
    public void onSaveInstanceState (Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString(EXTRA_SHARE_URL, shareUrl);
        savedInstanceState.putString(EXTRA_REDEEM_TITLE, redeemTitle);
        savedInstanceState.putString(EXTRA_REDEEM_TEXT, redeemText);
    }

    /**
     * With shareUrl "abc" the shared text is the share_message string, a space, then "abc";
     * without a URL it shares the default subject and content instead. The chooser is started
     * before finish, so this dialog closes while the chooser stays up.
     */
    @OnClick(R.id.dialog_simple_button1)
    public void onSharePressed(){

        // share the dynamic url if present, otherwise the default share content
        Intent shareIntent;
        if(shareUrl != null) {
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message) + " " + shareUrl);
        }else {
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_content_title));
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_content));
        }

        startActivity(Intent.createChooser(shareIntent , getString(R.string.share_dialog_title)));
        finish();
    }

    @OnClick(R.id.dialog_simple_close)
    public void onClosePressed() {
        finish();
    }

    @OnClick(R.id.dialog_simple_button2)
    public void onDismissPressed() {
        finish();
    }

}
