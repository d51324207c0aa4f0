/*
 * Shows a redemption page in a WebView and displays a code in the action bar, taking both from the
 * "code" and "url" intent extras. The code is copied to the clipboard as soon as the screen opens,
 * and again on a long press, which also shows a confirmation toast. Up in the action bar behaves
 * like Back.
 */
package com.belleren.android.activity;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.belleren.android.R;

public class RedeemTrialByCodeActivity extends BellerenActivity {

    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_URL = "url";

    @InjectView(R.id.redeem_webview) WebView webView;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_code_redeem);
        final ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final String code = getIntent().getStringExtra(EXTRA_CODE);
        // Inflated with no parent, so its size comes from the match-parent params passed to
        // setCustomView.
        TextView codeTextView = (TextView) getLayoutInflater().inflate(R.layout.actionbar_redeem, null);
        codeTextView.setText(code);
        // Copied at once so the code can be pasted into the page without a long press.
        copyToClipboard(code);
        codeTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                copyToClipboard(code);
                toast(getString(R.string.redeem_code_copied));
                return true;
            }
        });
        // The title is hidden and the custom view shown, so the code takes the place of the title
        // in the action bar.
        getSupportActionBar().setCustomView(codeTextView, layout);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Only the WebView is bound here; the action bar TextView is outside the content view and
        // is wired by hand above.
        ButterKnife.inject(this);

        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
        webView.getSettings().setBuiltInZoomControls(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("deprecation")
    public void copyToClipboard(String code) {
        // Below Honeycomb only the android.text clipboard exists; from Honeycomb on, the
        // android.content clipboard stores the code as ClipData labelled "app".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setText(code);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("app", code);
            clipboard.setPrimaryClip(clip);
        }
    }
}
