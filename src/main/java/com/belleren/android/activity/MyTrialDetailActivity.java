/*
 * Shows one trial, passed in as JSON, and lets the user redeem it or open related screens.
 * onCreate parses the trial field, fills the views bound by ButterKnife and shows the button
 * container for the trial's redemption type. Redeem handlers queue Volley POSTs tagged with the
 * activity. On success they open a confirmation screen, the dialer or a browser; failures go to
 * handleError, which picks a message by HTTP status. Mail redemption opens the address screen
 * first and posts only when onActivityResult sees RESULT_OK. Queued requests are cancelled in
 * onDestroy.
 */
package com.belleren.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.BellerenStringFormatter;
import com.belleren.android.R;
import com.belleren.android.ScalingImageView;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.RedemptionType;
import com.belleren.android.api.model.AllBrandsResponse;
import com.belleren.android.api.model.RedeemTrialResponse;
import com.belleren.android.api.model.TrialsResponse;
import com.belleren.android.dialogactivity.CheckEmailDialogActivity;
import com.belleren.android.dialogactivity.CodeCopiedDialogActivity;
import com.belleren.android.dialogactivity.VoucherSentDialogActivity;
import com.mobileapptracker.MATEventItem;
import com.mobileapptracker.MobileAppTracker;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import oak.widget.ButtonWithFont;

public class MyTrialDetailActivity extends BellerenActivity {

	/**
	 * Intent extra key under which the caller must put the trial's JSON; onCreate parses it and
	 * dereferences the result at once.
	 */
	public static String EXTRA_TRIAL_JSON = "trial";
	/**
	 * Only the presence of this extra is checked, never its value; if it is present, onCreate
	 * shows the trial-added notice.
	 */
	public static String EXTRA_TRIAL_NEW = "new";

	/**
	 * Set in onCreateOptionsMenu and null until the menu is built, which is why setShareIntent
	 * checks it.
	 */
	ShareActionProvider shareActionProvider;
	
	@Inject
	ImageLoader imageLoader;

	/**
	 * Request headers passed unchanged to every CustomStringRequest this screen sends.
	 */
	@Inject
	Map<String, String> headers;

	@InjectView(R.id.my_trial_detail_title_image)
	ImageView titleImage;

	@InjectView(R.id.my_trial_detail_background_image)
	ScalingImageView brandImage;

	@InjectView(R.id.my_trial_detail_header)
	TextView header;

	@InjectView(R.id.my_trial_detail_text)
	TextView text;

	@InjectView(R.id.my_trial_digital_container)
	ViewGroup digitalButtonContainer;

	@InjectView(R.id.my_trial_nondigital_container)
	ViewGroup nonDigitalButtonContainer;

	@InjectView(R.id.my_trial_phone_container)
	ViewGroup phoneContainer;

	@InjectView(R.id.my_trial_website_container)
	ViewGroup websiteContainer;

	@InjectView(R.id.my_trial_detail_about)
	Button about;

	@InjectView(R.id.my_trial_detail_contact)
	Button contact;

	@InjectView(R.id.my_trial_detail_disclaimer)
	Button disclaimerButton;

	@InjectView(R.id.ribbon_free_text)
	TextView ribbonFreeText;

	@InjectView(R.id.ribbon_active_text)
	TextView ribbonActiveText;

	@InjectView(R.id.my_trial_detail_digital_email)
	ButtonWithFont btnTrialDetailDigitalEmail;

	@InjectView(R.id.my_trial_detail_digital_code)
	ButtonWithFont btnTrialDetailDigitalCode;

	@InjectView(R.id.my_trial_detail_nondigital_mail)
	ButtonWithFont btnTrialDetailNonDigitalMail;

	@InjectView(R.id.my_trial_detail_nondigital_email)
	ButtonWithFont btnTrialDetailNonDigitalEmail;

	@InjectView(R.id.my_trial_detail_website)
	ButtonWithFont btnTrialDetailWebsite;

	@InjectView(R.id.my_trial_detail_phone)
	ButtonWithFont btnTrialDetailPhone;

	@Inject
	RequestQueue volley;

	/**
	 * Parsed once in onCreate. The click handlers, onResume and the network callbacks read its
	 * fields without a null check; only onCreateOptionsMenu tests it.
	 */
	TrialsResponse.TrialsData trial;

	@Inject
	Gson gson;

	@Inject
	Datastore datastore;

	@Inject
	MobileAppTracker mMobileAppTracker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setActionBarTitle(getString(R.string.my_trial_detail_title));
		setContentView(R.layout.activity_my_trial_detail);

		// setContentView must come before this call: inject finds views in the activity's content,
		// and any view missing at that point makes it throw IllegalStateException.
		ButterKnife.inject(this);

		String json = getIntent().getStringExtra(EXTRA_TRIAL_JSON);

		// The extra is required: with no JSON, fromJson returns null and trial.getTitle() below
		// throws.
		trial = gson.fromJson(json, TrialsResponse.TrialsData.class);

		// fill ui
		header.setText(trial.getTitle());
		// Markup in the formatted description is rendered as styled text rather than shown
		// literally.
		text.setText(Html.fromHtml(BellerenStringFormatter.format(trial.getDescription())));
		// Only a null disclaimer hides the button, and GONE also removes its space; an empty
		// string still leaves it visible.
		if (trial.getDisclaimer() == null) {
			disclaimerButton.setVisibility(View.GONE);
		}

		// load the logo and set the listener
		if (trial.getLogo() != null) {
			// Zero for both the default and the error resource means the logo view shows nothing
			// while loading or after a failure; the listener sets a bitmap only once one arrives.
			imageLoader.get(trial.getLogo(),
					ImageLoader.getImageListener(titleImage, 0, 0));
		}

		// load the background image and set the listener
		if (trial.getImage() != null) {
			// The background shows the light placeholder while loading; the error resource is 0,
			// so on failure the placeholder stays.
			imageLoader.get(
					trial.getImage(),
					ImageLoader.getImageListener(brandImage,
							R.drawable.image_placeholder_light, 0));
		}

		// Only the non-digital mail and email buttons are disabled; the digital, website and phone
		// buttons stay enabled. Example: active true with trials_remaining 0 still disables both.
		if (!trial.active || trial.trials_remaining == 0) {
			// disable mail and email
			btnTrialDetailNonDigitalMail.setEnabled(false);
			btnTrialDetailNonDigitalEmail.setEnabled(false);
		}

		// Only the container for the matching type is made visible; this code hides none, and a
		// type matching no case changes nothing.
		switch (trial.redemption_type) {
		/**
		 * 1 - address<br>
		 * 2 - coupon<br>
		 * 3 - url<br>
		 * 4 - phone<br>
		 */
		case RedemptionType.NONDIGITAL:
			// display address / mail ui
			nonDigitalButtonContainer.setVisibility(View.VISIBLE);
			break;
		case RedemptionType.DIGITAL:
			// display digital ui
			digitalButtonContainer.setVisibility(View.VISIBLE);
			break;
		case RedemptionType.EXTERNAL_SITE:
			websiteContainer.setVisibility(View.VISIBLE);
			break;
		case RedemptionType.PHONE:
			phoneContainer.setVisibility(View.VISIBLE);
			break;
		}
				
		// Each ribbon gets its own Animation instance from the same resource; setFillAfter keeps
		// the final rotation after the animation ends instead of snapping back.
		Animation animRotate = AnimationUtils.loadAnimation(this, R.anim.rotate45);
	    animRotate.setFillAfter(true);
	    ribbonFreeText.startAnimation(animRotate);
	    
	    animRotate = AnimationUtils.loadAnimation(this, R.anim.rotate45);
	    animRotate.setFillAfter(true);
	    ribbonActiveText.startAnimation(animRotate);
	    
	    if (getIntent().hasExtra(EXTRA_TRIAL_NEW)) {
	    	// The notice layout is inflated with no parent and handed to Crouton, which shows it
	    	// over this activity.
	    	Crouton.make(this, getLayoutInflater().inflate(R.layout.crouton_trial_added, null)).show();
	    }
	}
	
	 /**
	  * Replaces the share intent only once the provider exists, that is after onCreateOptionsMenu
	  * has run.
	  */
	 private void setShareIntent(Intent shareIntent) {
		    if (shareActionProvider != null) {
		        shareActionProvider.setShareIntent(shareIntent);
		    } 
		}

	@Override
	public void onResume() {
		super.onResume();
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "view");
		params.put(
				"section",
				"section_my_trial_details");
		// previous_section is whatever was last stored with persistPreviousSection, which is this
		// screen's own name if it was paused and resumed with nothing stored in between.
		params.put(
				"previous_section",
				datastore.getPreviousSection());
		params.put("brand_id", String.valueOf(trial.brand));
		params.put("trial_id", String.valueOf(trial.id));
		params.put("trial_state_days_remaining", String.valueOf(trial.days_remaining));
		trackCustomFlurryEvent("my_trial_details", params);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stores this screen's name so a later onResume that reads getPreviousSection reports it
		// as the previous section.
		datastore.persistPreviousSection("section_my_trial_details");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			Map<String, String> params = new HashMap<String, String>();
			params.put("action", "tap");
			params.put("brand_id", String.valueOf(trial.brand));
			params.put("trial_id", String.valueOf(trial.id));
			trackCustomFlurryEvent("back_button", params);
			// The case breaks instead of returning true, so the superclass still receives the home
			// item after onBackPressed.
			onBackPressed();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request code 0 is the one redeemNonDigitalMail passes to startActivityForResult; only
		// RESULT_OK from the address screen sends the mail voucher, so a cancelled address edit
		// posts nothing.
		case 0:
			if (resultCode == Activity.RESULT_OK) {
				redeemByMail();
			}
			break;

		}
	}

	@OnClick(R.id.my_trial_detail_about)
	public void onAboutPressed() {
		
		logAnalyticsEvent(trial.brand, "tap", "brands");
		
		// The brand lookup is a GET tagged with this activity so onDestroy can cancel it; the
		// analytics event below is logged as soon as the request is queued, before any response.
		volley.add(
				CustomStringRequest.get(String.format(
								BellerenEndPoints.BRAND_BY_ID, trial.brand),
						headers, new Response.Listener<String>() {

							@Override
							public void onResponse(String json) {
								AllBrandsResponse response = gson.fromJson(
										json, AllBrandsResponse.class);
								// Anything but exactly one brand, none or several, counts as
								// failure; -1 falls through to handleError's default message.
								if (response.data.size() != 1) {
									// The brand is not there for this user.
									handleError(-1);
									return;
								}
								Intent i = new Intent(
										MyTrialDetailActivity.this,
										BrandDetailActivity.class);
								// BrandDetailActivity receives the brand serialized back to JSON,
								// plus a flag marking that it was opened from a trial.
								i.putExtra("brand json",
										gson.toJson(response.data.get(0)));
								i.putExtra("trial about", true);
								startActivity(i);
							}
						}, new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError error) {
								// networkResponse is null when no HTTP response arrived, for
								// example on a timeout or lost connection; -1 then selects the
								// generic message.
								if (error != null && error.networkResponse != null) {
									handleError(error.networkResponse.statusCode);
								}
								else {
									handleError(-1);
								}
							}

						})).setTag(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "tap");
		params.put("brand_id", String.valueOf(trial.brand));
		params.put("trial_id", String.valueOf(trial.id));
		params.put("trial_state_days_remaining", String.valueOf(trial.days_remaining));
		trackCustomFlurryEvent(
				"my_trial_details_about_brand_button", params);
	}

	@OnClick(R.id.my_trial_detail_contact)
	public void onContactPressed() {
		Intent i = new Intent(this, ContactBrandActivity.class);
		// Only the brand id is passed to the contact screen.
		i.putExtra("id", trial.brand);
		startActivity(i);
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "tap");
		params.put("brand_id", String.valueOf(trial.brand));
		params.put("trial_id", String.valueOf(trial.id));
		params.put("trial_state_days_remaining", String.valueOf(trial.days_remaining));
		trackCustomFlurryEvent(
				"my_trial_details_contact_brand_button", params);
	}

	@OnClick(R.id.my_trial_detail_disclaimer)
	public void onDisclaimerPressed() {
		Intent i = new Intent(this, DisclaimerActivity.class);
		// Passes the raw disclaimer text; the button is visible only when that text is non-null,
		// as set in onCreate.
		i.putExtra("text", trial.getDisclaimer());
		startActivity(i);
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "tap");
		params.put("brand_id", String.valueOf(trial.brand));
		params.put("trial_id", String.valueOf(trial.id));
		params.put("trial_state_days_remaining", String.valueOf(trial.days_remaining));
		trackCustomFlurryEvent(
				"my_trial_details_disclaimer_button", params);
	}

	@OnClick(R.id.my_trial_detail_digital_code)
	public void redeemCode() {
		// The first POST fetches the code: the_code from its parsed response goes to
		// openRedemptionPage, which opens the dialog only after a second request to the same
		// endpoint succeeds.
		volley.add(CustomStringRequest.post(String.format(BellerenEndPoints.TRIAL_COPYCODE,
				trial.id), headers, null, new Response.Listener<String>() {

			@Override
			public void onResponse(String json) {
				RedeemTrialResponse response = gson.fromJson(json, RedeemTrialResponse.class);
				openRedemptionPage(response.getData().the_code);
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				if (error != null && error.networkResponse != null) {
					handleError(error.networkResponse.statusCode);
				}
				else {
					handleError(-1);
				}
			}

		})).setTag(this);
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "tap");
		params.put("brand_id", String.valueOf(trial.brand));
		params.put("trial_id", String.valueOf(trial.id));
		params.put("trial_state_days_remaining", String.valueOf(trial.days_remaining));
		trackCustomFlurryEvent(
				"my_trial_details_redeem_button", params);
	}
	
	private void openRedemptionPage(final String code) {
		// The response body here is not read; the dialog shows the code captured from the caller,
		// which is why code is final. The tracker event fires only on success, just before the
		// dialog starts.
		volley.add(new CustomStringRequest(Request.Method.POST,
				String.format(BellerenEndPoints.TRIAL_COPYCODE, trial.id), headers, null, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						Intent i = new Intent(MyTrialDetailActivity.this, CodeCopiedDialogActivity.class);
						i.putExtra("url", trial.redeem_url);
						i.putExtra("code", code);
						i.putExtra("EXTRA_SHARE_URL", trial.share_url);
						i.putExtra("EXTRA_REDEEM_TITLE", trial.redeem_title);
						i.putExtra("EXTRA_REDEEM_TEXT", trial.redeem_text);
						
						mMobileAppTracker.trackAction("Trial Redemption", new MATEventItem(
								"copycode", String.valueOf(trial.id), null, null, null, null));
						
						startActivity(i);

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (error != null && error.networkResponse != null) {
							handleError(error.networkResponse.statusCode);
						}
						else {
							handleError(-1);
						}
					}
				})).setTag(this);

	}

	@OnClick(R.id.my_trial_detail_digital_email)
	public void redeemDigitalEmail() {
		// Success opens the check-email dialog without reading the response body; it passes the
		// same share and redeem extras as the other confirmation dialogs.
		volley.add(CustomStringRequest.post(String.format(
				BellerenEndPoints.TRIAL_EMAILCODE, trial.id), headers, null,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						Intent i = new Intent(
								MyTrialDetailActivity.this,
								CheckEmailDialogActivity.class);
						i.putExtra("EXTRA_SHARE_URL", trial.share_url);
						i.putExtra("EXTRA_REDEEM_TITLE", trial.redeem_title);
						i.putExtra("EXTRA_REDEEM_TEXT", trial.redeem_text);
						
						mMobileAppTracker.trackAction("Trial Redemption", new MATEventItem(
								"emailcode", String.valueOf(trial.id), null, null, null, null));
						
						startActivity(i);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if (error != null && error.networkResponse != null) {
							handleError(error.networkResponse.statusCode);
						}
						else {
							handleError(-1);
						}
					}

				})).setTag(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "tap");
		params.put("brand_id", String.valueOf(trial.brand));
		params.put("trial_id", String.valueOf(trial.id));
		params.put("trial_state_days_remaining", String.valueOf(trial.days_remaining));
		trackCustomFlurryEvent(
				"my_trial_details_redeem_button", params);
	}

	@OnClick(R.id.my_trial_detail_nondigital_email)
	public void redeemNonDigitalEmail() {
		// Same flow as redeemDigitalEmail; only the endpoint and the tracker label differ.
		volley.add(CustomStringRequest.post(String.format(
				BellerenEndPoints.TRIAL_EMAILVOUCHER, trial.id), headers,
				null, new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						Intent i = new Intent(
								MyTrialDetailActivity.this,
								CheckEmailDialogActivity.class);
						i.putExtra("EXTRA_SHARE_URL", trial.share_url);
						i.putExtra("EXTRA_REDEEM_TITLE", trial.redeem_title);
						i.putExtra("EXTRA_REDEEM_TEXT", trial.redeem_text);
						
						mMobileAppTracker.trackAction("Trial Redemption", new MATEventItem(
								"emailvoucher", String.valueOf(trial.id), null, null, null, null));
						
						startActivity(i);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if (error != null && error.networkResponse != null) {
							handleError(error.networkResponse.statusCode);
						}
						else {
							handleError(-1);
						}
					}

				})).setTag(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "tap");
		params.put("brand_id", String.valueOf(trial.brand));
		params.put("trial_id", String.valueOf(trial.id));
		params.put("trial_state_days_remaining", String.valueOf(trial.days_remaining));
		trackCustomFlurryEvent(
				"my_trial_details_redeem_button", params);
	}

	@OnClick(R.id.my_trial_detail_nondigital_mail)
	public void redeemNonDigitalMail() {
		// No request is made here. Mode verify is passed to the address screen, and
		// onActivityResult continues with redeemByMail when that screen returns RESULT_OK. The
		// analytics event below is logged even if the user then cancels.
		Intent i = new Intent(this, EditAddressActivity.class);
		i.putExtra("mode", "verify");
		startActivityForResult(i, 0);
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "tap");
		params.put("brand_id", String.valueOf(trial.brand));
		params.put("trial_id", String.valueOf(trial.id));
		params.put("trial_state_days_remaining", String.valueOf(trial.days_remaining));
		trackCustomFlurryEvent(
				"my_trial_details_redeem_button", params);
	}

	@OnClick(R.id.my_trial_detail_phone)
	public void redeemPhone() {
		volley.add(CustomStringRequest.post(String.format(
				BellerenEndPoints.TRIAL_PHONE, trial.id), headers, null,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String json) {
						RedeemTrialResponse response = gson.fromJson(
								json, RedeemTrialResponse.class);
						// ACTION_DIAL only opens the dialer with the number filled in; the user
						// still places the call. Example: a redeem_phone of 123 gives the URI
						// tel:123.
						Intent callIntent = new Intent(Intent.ACTION_DIAL);
						String uri = "tel:" + response.getData().redeem_phone;
						callIntent.setData(Uri.parse(uri));
						
						mMobileAppTracker.trackAction("Trial Redemption", new MATEventItem(
								"phone", String.valueOf(trial.id), null, null, null, null));
						
						startActivity(callIntent);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if (error != null && error.networkResponse != null) {
							handleError(error.networkResponse.statusCode);
						}
						else {
							handleError(-1);
						}
					}

				})).setTag(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "tap");
		params.put("brand_id", String.valueOf(trial.brand));
		params.put("trial_id", String.valueOf(trial.id));
		params.put("trial_state_days_remaining", String.valueOf(trial.days_remaining));
		trackCustomFlurryEvent(
				"my_trial_details_redeem_button", params);
	}

	@OnClick(R.id.my_trial_detail_website)
	public void redeemWebsite() {
		volley.add(CustomStringRequest.post(String.format(
				BellerenEndPoints.TRIAL_WEBSITE, trial.id), headers, null,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String json) {
						RedeemTrialResponse response = gson.fromJson(
								json, RedeemTrialResponse.class);
						// The browser opens the redeem_url from this response, not the trial's own
						// redeem_url field.
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(response.getData().redeem_url));
						
						mMobileAppTracker.trackAction("Trial Redemption", new MATEventItem(
								"website", String.valueOf(trial.id), null, null, null, null));
						
						startActivity(i);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if (error != null && error.networkResponse != null) {
							handleError(error.networkResponse.statusCode);
						}
						else {
							handleError(-1);
						}
					}

				})).setTag(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "tap");
		params.put("brand_id", String.valueOf(trial.brand));
		params.put("trial_id", String.valueOf(trial.id));
		params.put("trial_state_days_remaining", String.valueOf(trial.days_remaining));
		trackCustomFlurryEvent(
				"my_trial_details_redeem_button", params);
	}

	/**
	 * Public but bound to no click; onActivityResult calls it after the address is confirmed. Its
	 * dialog also receives the brand id, trial id and days remaining, which the other dialogs here
	 * do not get.
	 */
	public void redeemByMail() {
		volley.add(CustomStringRequest.post(String.format(
				BellerenEndPoints.TRIAL_MAILVOUCHER, trial.id), headers, null,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						Intent i = new Intent(
								MyTrialDetailActivity.this,
								VoucherSentDialogActivity.class);
						i.putExtra("EXTRA_SHARE_URL", trial.share_url);
						i.putExtra("EXTRA_REDEEM_TITLE", trial.redeem_title);
						i.putExtra("EXTRA_REDEEM_TEXT", trial.redeem_text);
						i.putExtra("EXTRA_BRAND_ID", trial.brand);
						i.putExtra("EXTRA_TRIAL_ID", trial.id);
						i.putExtra("EXTRA_TRIAL_STATE_DAYS_REMAINING", trial.days_remaining);
						
						mMobileAppTracker.trackAction("Trial Redemption", new MATEventItem(
								"mailvoucher", String.valueOf(trial.id), null, null, null, null));
						
						startActivity(i);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if (error != null && error.networkResponse != null) {
							handleError(error.networkResponse.statusCode);
						}
						else {
							handleError(-1);
						}
					}

				})).setTag(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "tap");
		params.put("brand_id", String.valueOf(trial.brand));
		params.put("trial_id", String.valueOf(trial.id));
		params.put("trial_state_days_remaining", String.valueOf(trial.days_remaining));
		trackCustomFlurryEvent(
				"my_trial_details_redeem_button", params);
	}

	/**
	 * Only 403 gets its own message, the trial-expired text; 400, 404, 409, -1 and every other
	 * code show the generic failure message. Example: a 403 on the copy-code request tells the
	 * user the trial expired.
	 */
	public void handleError(int code) {
		switch (code) {
		case HttpURLConnection.HTTP_BAD_REQUEST:
			toast(getString(R.string.error_request_failed));
			break;
		case HttpURLConnection.HTTP_NOT_FOUND:
			toast(getString(R.string.error_request_failed));
			break;
		case HttpURLConnection.HTTP_CONFLICT:
			toast(getString(R.string.error_request_failed));
			break;
		case HttpURLConnection.HTTP_FORBIDDEN:
			toast(getString(R.string.error_trial_expired));
			break;
		default:
			toast(getString(R.string.error_request_failed));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels every request still tagged with this activity, so their listeners do not run and
		// start screens after it is gone.
		volley.cancelAll(this);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Without a parsed trial no share item is added, but true is still returned, so the menu
		// is still shown.
		if (trial != null) {
			getSupportMenuInflater().inflate(R.menu.share, menu);
			
			MenuItem item = menu.findItem(R.id.share);
			shareActionProvider = (ShareActionProvider) item.getActionProvider();	
			
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			// The shared text is the share_message string, a space, then the trial's share_url.
			shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message) + " " + trial.share_url);
			shareActionProvider.setShareIntent(shareIntent);
			shareActionProvider.setOnShareTargetSelectedListener(new ShareActionProvider.OnShareTargetSelectedListener() {
				@Override
				public boolean onShareTargetSelected(ShareActionProvider source, Intent intent) {
					// Logs only which trial was shared; the chosen share target is not recorded.
					Map<String, String> params = new HashMap<String, String>();
					params.put("action", "tap");
					params.put("brand_id", String.valueOf(trial.brand));
					params.put("trial_id", String.valueOf(trial.id));
					params.put("trial_state_days_remaining", String.valueOf(trial.days_remaining));
					trackCustomFlurryEvent("my_trial_share", params);
					return false;
				}
		    });
		} 

		return true;
	}

}
