/*
 * Turns a feature route string into navigation inside the app. onCreate takes the route from the
 * extra set by getIntent, or failing that from the intent's data, and sends an empty route to
 * IntroSplashActivity. routeToFeature strips the route prefix and matches one or two segments. A
 * single name opens MainActivity at a drawer item, and a settings subpage opens its own screen. A
 * brand, deal, message or trial ID starts a Volley GET whose response picks the detail screen.
 * Each branch finishes this activity once it has started the next one.
 */
package com.belleren.android.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.R;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.model.AllBrandsResponse;
import com.belleren.android.api.model.MyMessageResponse;
import com.belleren.android.api.model.PremiumDealResponse;
import com.belleren.android.api.model.TrialsResponse;

import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;

public class DeepLinkRouteActivity extends BellerenActivity {

  public static final String FEATURE_ROUTE_EXTRA = "feature_route_extra";

  @Inject Datastore datastore;
  @Inject Gson gson;
  @Inject Map<String, String> headers;
  @Inject RequestQueue volley;

  /**
   * Builds the in-app intent; onCreate reads this extra before it falls back to the intent data.
   */
  public static Intent getIntent(Context context, String featureRoute) {
    Intent intent = new Intent(context, DeepLinkRouteActivity.class);
    intent.putExtra(FEATURE_ROUTE_EXTRA, featureRoute);
    return intent;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_deep_link_route);

    String featureRoute = getIntent().getStringExtra(FEATURE_ROUTE_EXTRA);
    // A link opened from outside the app carries the route as its data.
    if (featureRoute == null) {
      featureRoute = getIntent().getDataString();
    }
    // Covers both a null and an empty route: with no route at all, the user starts from the splash
    // screen.
    if (TextUtils.isEmpty(featureRoute)) {
      Intent intent = new Intent(this, IntroSplashActivity.class);
      startActivity(intent);
      finish();
      return;
    }

    routeToFeature(featureRoute);
  }

  private void routeToFeature(String featureRoute) {
    String routePath = getString(R.string.route_path);

    // Every occurrence of the route_path text is removed, which leaves the feature part; for
    // example, the prefix followed by deals/42/ leaves deals/42/.
    String path = featureRoute.replace(routePath, "");

    // Strip a single trailing slash
    if (path.endsWith("/")) {
      path = path.substring(0, path.length() - 1);
    }

    // The limit of 2 keeps everything after the first slash as the ID. deals/42 gives [deals, 42]
    // and a/b/c gives [a, b/c]. An empty path gives a single empty string, which matches nothing
    // and falls through to the default.
    String[] splitRoute = path.split("/", 2);

    boolean didRoute = false;

    // Matching is case-insensitive, and each hit opens MainActivity on the named drawer item
    // through startMain.
    if (splitRoute.length == 1) {
      String dest = splitRoute[0];

      if (dest.equalsIgnoreCase("brands")) {
        startMain(R.id.drawer_brands);
        didRoute = true;
      } else if (dest.equalsIgnoreCase("deals")) {
        startMain(R.id.drawer_deals);
        didRoute = true;
      } else if (dest.equalsIgnoreCase("messages")) {
        startMain(R.id.drawer_message_center);
        didRoute = true;
      } else if (dest.equalsIgnoreCase("settings")) {
        startMain(R.id.drawer_settings);
        didRoute = true;
      } else if (dest.equalsIgnoreCase("trials")) {
          startMain(R.id.drawer_trials);
          didRoute = true;
      } else if (dest.equalsIgnoreCase("my_trials")) {
          startMain(R.id.drawer_my_trials);
          didRoute = true;
      }

    } else if (splitRoute.length == 2) {
      String dest = splitRoute[0];
      String id = splitRoute[1];

      // didRoute is set as soon as a request is queued, so the fallback below does not run. This
      // activity stays open until the response arrives, and if the request fails only a toast
      // appears.
      if (dest.equalsIgnoreCase("brands")) {
        retrieveBrand(id);
        didRoute = true;

      } else if (dest.equalsIgnoreCase("deals")) {
        retrieveDeal(id);
        didRoute = true;

      } else if (dest.equalsIgnoreCase("messages")) {
        retrieveMessage(id);
        didRoute = true;

      } else if (dest.equalsIgnoreCase("trials")) {
        retrieveTrial(id);
        didRoute = true;

      } else if (dest.equalsIgnoreCase("settings")) {
        if (id.equalsIgnoreCase("frequency")) {
          Intent intent = new Intent(this, PushPreferencesActivity.class);
          // CLEAR_TOP reuses an instance of the target that is already in the task and closes the
          // activities above it.
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(intent);
          finish();
          didRoute = true;

        } else if (id.equalsIgnoreCase("manage_brands")) {
          Intent intent = new Intent(this, ManageBrandsActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(intent);
          finish();
          didRoute = true;

        } else if (id.equalsIgnoreCase("profile")) {
          Intent intent = new Intent(this, EditProfileActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(intent);
          finish();
          didRoute = true;

        } else if (id.equalsIgnoreCase("address")) {
          Intent intent = new Intent(this, EditAddressActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(intent);
          finish();
          didRoute = true;
        }
      }
    }

    // Unknown destinations, unknown settings pages and routes with no match all land on
    // MainActivity with no start extra.
    if (!didRoute) {
      Intent intent = new Intent(this, MainActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
      finish();
    }
  }

  /**
   * Passes the drawer item ID under the "start" extra, the same key retrieveDeal uses for an
   * expired deal.
   */
  private void startMain(int drawerId) {
    Intent intent = new Intent(this, MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("start", drawerId);
    startActivity(intent);
    finish();
  }

  public void retrieveBrand(String id) {
    // Uri.encode escapes the ID before it is formatted into the endpoint, so an ID like b/c is
    // sent as b%2Fc rather than as an extra path segment.
    CustomStringRequest request =
        CustomStringRequest.get(String.format(BellerenEndPoints.BRAND_BY_ID, Uri.encode(id)),
        headers, new Response.Listener<String>() {
          @Override public void onResponse(String responseJson) {
            AllBrandsResponse response = gson.fromJson(responseJson, AllBrandsResponse.class);

            // Only the first brand is forwarded, serialised back to JSON for BrandDetailActivity;
            // an empty list leaves this activity open.
            if (response.data != null && !response.data.isEmpty()) {
              Intent intent = new Intent(DeepLinkRouteActivity.this, BrandDetailActivity.class);
              intent.putExtra("brand json", gson.toJson(response.data.get(0)));
              startActivity(intent);
              finish();
            }
          }
        }, new Response.ErrorListener() {
          @Override public void onErrorResponse(VolleyError error) {
            toast(getString(R.string.error_request_failed));
          }
        });

    // Tagging the request with this activity lets RequestQueue.cancelAll(this) find it.
    volley.add(request);
    request.setTag(this);
  }

  public void retrieveDeal(String id) {
    CustomStringRequest request =
        CustomStringRequest.get(String.format(BellerenEndPoints.DEAL_BY_ID, Uri.encode(id)),
        headers, new Response.Listener<String>() {
          @Override public void onResponse(String json) {
            PremiumDealResponse response = gson.fromJson(json, PremiumDealResponse.class);

            // Exactly one deal is required; a response with zero or several deals leaves this
            // activity open.
            if (response.data != null && response.data.size() == 1) {

              DateTime dealEndDate = null;
              DateTime currentDate = null;
              try {

                String endDate = response.data.get(0).premium_deal_end;
                // The last character, expected to be Z, is dropped and .000Z is appended so the
                // value fits the milliseconds that ISO dateTime requires: ...T10:00:00Z becomes
                // ...T10:00:00.000Z.
                String substrEndDate = endDate.substring(0, endDate.length() - 1) + ".000Z";
                dealEndDate =
                    ISODateTimeFormat.dateTime().withZone(DateTimeZone.UTC).parseDateTime(substrEndDate);
                currentDate = new DateTime().toDateTimeISO().withZone(DateTimeZone.UTC);
              } catch (Exception e) {
                e.printStackTrace();
              }

              Intent intent;
              // An expired deal opens the deals list instead, and the deal intro card flag is
              // reset to false before that screen starts.
              if (dealEndDate != null && currentDate.isAfter(dealEndDate.toInstant())) {
                intent = new Intent(DeepLinkRouteActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                datastore.persistDealIntroCardShown(false);
                intent.putExtra("start", R.id.drawer_deals);

              } else {
                intent = new Intent(DeepLinkRouteActivity.this, DealDetailActivity.class);
                intent.putExtra("json", gson.toJson(response.data.get(0)));

                // The extra block is optional in the response, so dob_prompt is forwarded only
                // when it is present.
                if (response.extra != null) {
                  intent.putExtra("dob_prompt", response.extra.dob_prompt);
                }
              }

              startActivity(intent);
              finish();
            }
          }
        }, new Response.ErrorListener() {
          @Override public void onErrorResponse(VolleyError error) {
            toast(getString(R.string.error_request_failed));
          }
        });

    volley.add(request);
    request.setTag(this);
  }

  public void retrieveMessage(String id) {
    CustomStringRequest request =
        CustomStringRequest.get(String.format(BellerenEndPoints.MESSAGE_BY_ID, Uri.encode(id)),
        headers, new Response.Listener<String>() {
          @Override public void onResponse(String json) {
            MyMessageResponse response = gson.fromJson(json, MyMessageResponse.class);
            // As with deals, only a response holding exactly one message opens its detail screen.
            if (response.data != null && response.data.size() == 1) {

              MyMessageResponse.MyMessageData messageToOpen = response.data.get(0);
              Intent i = new Intent(DeepLinkRouteActivity.this, MessageDetailActivity.class);
              i.putExtra("message json", gson.toJson(messageToOpen));
              startActivity(i);
              finish();
            }
          }
        }, new Response.ErrorListener() {
          @Override public void onErrorResponse(VolleyError error) {
            toast(getString(R.string.error_request_failed));
          }
        });

    volley.add(request);
    request.setTag(this);
  }

  public void retrieveTrial(String id) {
    CustomStringRequest request = CustomStringRequest.get(
        String.format(BellerenEndPoints.TRIAL_BY_ID, Uri.encode(id)), headers,
        new Response.Listener<String>() {
          @Override public void onResponse(String json) {
            TrialsResponse response = gson.fromJson(json, TrialsResponse.class);
            // The trial is passed under the key that TrialDetailActivity declares, not under a
            // string literal as the other detail screens receive theirs.
            if (response.data != null && response.data.size() == 1) {

              Intent intent = new Intent(DeepLinkRouteActivity.this, TrialDetailActivity.class);
              intent.putExtra(TrialDetailActivity.EXTRA_TRIAL_JSON, gson.toJson(response.data.get(0)));
              startActivity(intent);
              finish();

            }
          }
        }, new Response.ErrorListener() {
          @Override public void onErrorResponse(VolleyError error) {
            toast(getString(R.string.error_request_failed));
          }
        });

    volley.add(request);
    request.setTag(this);
  }
}
