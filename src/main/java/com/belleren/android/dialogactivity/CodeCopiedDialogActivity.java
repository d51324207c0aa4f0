/*
 * Shows a dialog after a code has been copied, offering to open the code redemption screen,
 * dismiss, or share. onCreate binds the code layout, sets the two fixed button labels, restores
 * the share URL, title and text from saved state or intent extras, and picks custom or default
 * texts. onSaveInstanceState keeps those three values across recreation. onVisitPressed forwards
 * the code and URL extras of the launching intent to RedeemTrialByCodeActivity, and every button
 * handler finishes the activity.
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
import com.belleren.android.activity.RedeemTrialByCodeActivity;

public class CodeCopiedDialogActivity extends BellerenDialogActivity {

    /**
     * Keys under which the launching intent carries the code and URL, reused unchanged as extras
     * for RedeemTrialByCodeActivity.
     */
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_URL = "url";

    /**
     * The same key strings as the email dialog, used both for intent extras and for the
     * saved-state Bundle.
     */
    public static final String EXTRA_SHARE_URL = "EXTRA_SHARE_URL",
            EXTRA_REDEEM_TITLE = "EXTRA_REDEEM_TITLE",
            EXTRA_REDEEM_TEXT = "EXTRA_REDEEM_TEXT";

    @InjectView(R.id.dialog_simple_header) TextView header;

    @InjectView(R.id.dialog_simple_text) TextView text;

    @InjectView(R.id.dialog_simple_close) Button close;

    @InjectView(R.id.dialog_simple_button1) Button button1;

    @InjectView(R.id.dialog_simple_button2) Button button2;

    @InjectView(R.id.dialog_simple_button3) Button button3;

    private String shareUrl = null, redeemTitle = null, redeemText = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_code);

        ButterKnife.inject(this);

        // The visit and dismiss labels are fixed and set before any state is read, because neither
        // depends on it.
        button1.setText(R.string.dialog_code_button1_visit);
        button2.setText(R.string.dialog_code_button2_dismiss);

        // activity could have been restarted, so restore state
        if(savedInstanceState != null) {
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

        // Both custom strings must be present; otherwise the header and body use the default
        // code-copied strings.
        if(null != redeemTitle && null != redeemText){
            header.setText(redeemTitle);
            text.setText(redeemText);
        } else {
            header.setText(R.string.dialog_code_header);
            text.setText(R.string.dialog_code_text);
        }

        // The share button is only made visible here when a URL exists; with no URL its visibility
        // stays whatever the layout declares.
        if(shareUrl != null) {
            button3.setText(R.string.dialog_voucher_button1_share);
            button3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState (Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString(EXTRA_SHARE_URL, shareUrl);
        savedInstanceState.putString(EXTRA_REDEEM_TITLE, redeemTitle);
        savedInstanceState.putString(EXTRA_REDEEM_TEXT, redeemText);
    }

    @OnClick(R.id.dialog_simple_close)
    public void onClosePressed() {
        finish();
    }

    @OnClick(R.id.dialog_simple_button1)
    public void onVisitPressed(){
        // Code and URL are read from the launching intent each time rather than from saved state;
        // a missing extra is passed on as null.
        Intent intent = new Intent(this, RedeemTrialByCodeActivity.class);
        intent.putExtra(EXTRA_URL, getIntent().getStringExtra(EXTRA_URL));
        intent.putExtra(EXTRA_CODE, getIntent().getStringExtra(EXTRA_CODE));
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.dialog_simple_button2)
    public void onDismissPressed(){
        finish();
    }

    @OnClick(R.id.dialog_simple_button3)
    public void onSharePressed(){

        // share the dynamic url if present, otherwise the default share content
        Intent shareIntent;
        // With shareUrl "abc" the text sent is share_message, a space, then "abc"; the fallback
        // sends the default subject and content and marks the chosen target to be cleared on task
        // reset.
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

}
