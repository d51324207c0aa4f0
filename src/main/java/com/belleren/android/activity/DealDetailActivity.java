/*
 * Shows a single deal. The deal arrives as JSON in the intent, is parsed into PremiumDealData, and
 * is passed to a DealFragment in the layout's container together with a date-of-birth prompt flag.
 * When the deal parsed, the menu offers a plain-text share of its share_url. Up navigation pops
 * the fragment back stack or, when there is nothing to pop, opens MainActivity on the deals
 * drawer.
 */
package com.belleren.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.R;
import com.belleren.android.api.model.PremiumDealResponse;
import com.belleren.android.fragment.DealFragment;

import java.util.Map;

import javax.inject.Inject;

public class DealDetailActivity extends BellerenActivity {

  public static final String EXTRA_DEAL_JSON = "json";
  public static final String EXTRA_DEAL_DOB_PROMPT = "dob_prompt";

  ShareActionProvider shareActionProvider;

  PremiumDealResponse.PremiumDealData deal;
  boolean dobPrompt;

  @Inject Gson gson;
  @Inject Map<String, String> headers;
  @Inject RequestQueue volley;
  @Inject ImageLoader imageLoader;
  @Inject Datastore datastore;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setActionBarTitle(getString(R.string.title_deal));
    setContentView(R.layout.activity_deal_detail);
    ButterKnife.inject(this);
    String json = getIntent().getStringExtra(EXTRA_DEAL_JSON);
    // Gson returns null for a null JSON string, so a missing extra leaves deal null and the share
    // menu is skipped.
    deal = gson.fromJson(json, PremiumDealResponse.PremiumDealData.class);
    dobPrompt = getIntent().getBooleanExtra(EXTRA_DEAL_DOB_PROMPT, false);
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

    DealFragment dealFragment = new DealFragment();
    Bundle arguments = new Bundle();
    // The fragment receives the deal re-serialized by Gson, not the original intent string.
    arguments.putString("deal", gson.toJson(deal));
    arguments.putBoolean(DealFragment.DOB_PROMPT_KEY, dobPrompt);
    dealFragment.setArguments(arguments);
    dealFragment.setFullScreenLayout(true);
    fragmentTransaction.add(R.id.deal_detail_container, dealFragment);
    // The transaction is not added to the back stack, so the Up handling below cannot pop this
    // fragment.
    fragmentTransaction.commit();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    // Without a parsed deal, no share item is inflated and shareActionProvider stays null.
    if (deal != null) {
      getSupportMenuInflater().inflate(R.menu.share, menu);
      MenuItem item = menu.findItem(R.id.share);
      shareActionProvider = (ShareActionProvider) item.getActionProvider();
      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      shareIntent.setType("text/plain");
      // The shared text is the share message, one space, then the deal's share URL.
      shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message) + " " + deal.share_url);
      shareActionProvider.setShareIntent(shareIntent);
    }
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = true;
    switch (item.getItemId()) {
      case android.R.id.home:
        // popBackStackImmediate returns false when there was nothing to pop, which is the case
        // that opens MainActivity instead.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
          Intent intent = new Intent(this, MainActivity.class);
          // The "start" extra passes the deals drawer item's id to MainActivity.
          intent.putExtra("start", R.id.drawer_deals);
          startActivity(intent);
          // Returning false follows the launch; this activity is not finished here.
          result = false;
          break;
        }
        // a popped back stack falls through to the default handling
      default:
        result = super.onOptionsItemSelected(item);
        break;
    }
    return result;
  }
}
