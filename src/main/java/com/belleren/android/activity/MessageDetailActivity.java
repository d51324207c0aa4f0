/*
 * Shows a single brand message and turns its buttons into phone calls, web links or in-app
 * navigation. The message comes either as JSON in the launching intent or, when only an id is
 * given, from a token login followed by a fetch by id. loadMessageContent then fills the views,
 * marks the message read, builds the share intent and logs a view event. The message field, the
 * shared headers map and the share provider are the state every handler reads, and the buttons do
 * nothing while message is null. Every network request is tagged with the activity so onDestroy
 * can cancel all of them at once.
 */
package com.belleren.android.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.android.volley.DefaultRetryPolicy;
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
import com.belleren.android.api.GsonRequest;
import com.belleren.android.api.model.AllBrandsResponse;
import com.belleren.android.api.model.LoginByTokenPayload;
import com.belleren.android.api.model.LoginResponse;
import com.belleren.android.api.model.MessageReadPayload;
import com.belleren.android.api.model.MyMessageResponse;
import com.belleren.android.api.model.PremiumDealResponse;
import com.belleren.android.api.model.TrialsResponse;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import oak.widget.TextViewWithFont;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;

public class MessageDetailActivity extends BellerenActivity {

	/**
	 * When the launching intent carries both extras this one wins and no network call is made; the
	 * id extra is only used when this one is absent.
	 */
	public static final String EXTRA_MESSAGE_JSON = "message json";
	public static final String EXTRA_MESSAGE_ID = "message id";

	@Inject
	RequestQueue volley;

	@Inject
	Datastore datastore;

	@Inject
	Gson gson;

	/**
	 * Request headers sent with every call made here; the login callback in onCreate adds a Cookie
	 * entry to this same map, so requests started after it carry the session.
	 */
	@Inject
	Map<String, String> headers;

	@Inject
	ImageLoader imageLoader;

	@InjectView(R.id.message_detail_loading)
	LinearLayout loading;

    @InjectView(R.id.message_detail_body)
    ScrollView body;

	@InjectView(R.id.message_detail_title_image)
	ImageView titleImage;

	@InjectView(R.id.message_detail_background_image)
	ScalingImageView backgroundImage;

	@InjectView(R.id.message_detail_header)
	TextView header;

	@InjectView(R.id.message_detail_text)
	TextView text;

	@InjectView(R.id.message_detail_about)
	Button aboutBrand;

	@InjectView(R.id.message_detail_visit)
	Button callToAction;

    @InjectView(R.id.message_detail_manage)
    TextViewWithFont manage;

	/**
	 * Null until the message is parsed from the intent or fetched by getMessage; the click
	 * handlers and the share listener read it.
	 */
	MyMessageResponse.MyMessageData message;

	/**
	 * Set in onCreateOptionsMenu; until then setShareIntent skips updating the share intent.
	 */
	ShareActionProvider shareActionProvider;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setActionBarTitle(getString(R.string.message_detail_title));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The layout has to be set before ButterKnife.inject, which otherwise finds none of the
		// required views and throws IllegalStateException.
		setContentView(R.layout.activity_message_detail);
		ButterKnife.inject(this);

		// With neither extra present the screen stays as laid out, message remains null and no
		// request is sent.
		if (getIntent().hasExtra(EXTRA_MESSAGE_JSON)) {
			String serializedMessage = getIntent().getStringExtra(MessageDetailActivity.EXTRA_MESSAGE_JSON);
			message = gson.fromJson(serializedMessage, MyMessageResponse.MyMessageData.class);
			loadMessageContent();
		} else if (getIntent().hasExtra(EXTRA_MESSAGE_ID)) {
			// The spinner replaces the body while the login and message requests are in flight;
			// both login callbacks show the body again.
			loading.setVisibility(View.VISIBLE);
			body.setVisibility(View.GONE);

			// Logs in with the stored token first so the message fetch can carry a fresh session
			// cookie; getMessage is started only from the success callback, so a failed login
			// never loads the message.
			volley.add(new GsonRequest<LoginResponse>(Request.Method.POST, BellerenEndPoints.LOGIN_BY_TOKEN, headers, gson, new LoginByTokenPayload(datastore.getLoginToken()), LoginResponse.class, new Response.Listener<LoginResponse>() {
				@Override
				public void onResponse(LoginResponse response) {
					if (response != null && response.headers != null && response.headers.containsKey("Set-Cookie")) {
						// Get the session cookie
						String cookie = response.headers.get("Set-Cookie");
						headers.put("Cookie", cookie);
					}
					// Without a new cookie the message is asked for with the one there is.
					getMessage();

					// If we don't get a response we still want to show the layout
					loading.setVisibility(View.GONE);
					body.setVisibility(View.VISIBLE);
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					// On a failed login only the loading state is undone; the body appears with no
					// message content and message stays null.
					loading.setVisibility(View.GONE);
					body.setVisibility(View.VISIBLE);
				}
			})).setTag(this);

			// Track that the app was opened via push
			Map<String, String> params = new HashMap<String, String>();
			params.put("via_push", "1");
			// Logged right after the login request is queued, before any response arrives, so it
			// is recorded even when loading fails.
			trackCustomFlurryEvent("app_open", params);

		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Saved on every pause, so later tracking can report this section as previous_section, the
		// same way loadMessageContent reads the value here.
		datastore.persistPreviousSection("section_message_details");
	}

	public void getMessage() {

		// The id is read from the intent again rather than passed in, so this method only has
		// something to fetch when EXTRA_MESSAGE_ID is present.
		String id = getIntent().getStringExtra(EXTRA_MESSAGE_ID);

		CustomStringRequest request = CustomStringRequest.get(String.format(BellerenEndPoints.MESSAGE_BY_ID, id), headers, new Response.Listener<String>() {
			@Override
			public void onResponse(String responseJson) {
				MyMessageResponse response = gson.fromJson(responseJson, MyMessageResponse.class);
				// Exactly one object must come back; zero or several results are reported with the
				// same failure toast as a network error.
				if (response.total_objects == 1) {
					message = response.data.get(0);
					loadMessageContent();
				} else {
					toast(getString(R.string.error_request_failed));
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				toast(getString(R.string.error_request_failed));
			}
		});
		// Volley's DefaultRetryPolicy takes the initial timeout in milliseconds, the retry count
		// and a backoff multiplier; each retry adds timeout times multiplier, so the three
		// attempts wait about 5000, 15000 and 45000 ms.
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 2));

		volley.add(request).setTag(this);
	}

	public void loadMessageContent() {

		// A null or empty URL falls back to the bundled logo; the zero resource ids passed to
		// getImageListener mean no placeholder or error image is set while a remote image loads or
		// when it fails.
		if (message.image != null && !message.image.isEmpty()) {
			imageLoader.get(message.image, ImageLoader.getImageListener(backgroundImage, 0, 0));
		} else {
			backgroundImage.setImageDrawable(getResources().getDrawable(R.drawable.logo_veo));
		}

		if (message.brand_image != null && !message.brand_image.isEmpty()) {
			imageLoader.get(message.brand_image, ImageLoader.getImageListener(titleImage, 0, 0));
		} else {
			titleImage.setImageDrawable(getResources().getDrawable(R.drawable.logo_veo));
		}

		header.setText(message.getTitle());
		// The description goes through BellerenStringFormatter first and is then parsed as HTML,
		// so markup in it is shown styled rather than as raw tags.
		text.setText(Html.fromHtml(BellerenStringFormatter.format(message.getDescription())));

		callToAction.setText(message.getActionText());
		
		// The literal value none marks a message without a link; a null external_url leaves the
		// button visible.
		if(message.external_url != null && message.external_url.equals("none")) {
			callToAction.setVisibility(View.GONE);
		}

		// Without a brand id both the about button here and the manage view below are hidden, so
		// their handlers are normally not reached with a null brand_id.
		if (message.brand_id == null) {
			aboutBrand.setVisibility(View.GONE);
		}

		// Only unread messages trigger the PUT; the local read flag is not changed, so loading the
		// same object again sends it again.
		if(!message.read) {
			markMessageRead();
		}

        if(message.brand_id == null) {
            manage.setVisibility(View.GONE);
        }

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message) + " " + message.share_url);

		// If the menu has not been created yet this call does nothing, and onCreateOptionsMenu
		// builds the same intent from message once the provider exists.
		setShareIntent(shareIntent);

		// Track the view
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "view");
		params.put("section", "section_message_details");
		// Reads the section last stored through persistPreviousSection, as this class does in
		// onPause.
		params.put("previous_section", datastore.getPreviousSection());
		params.put("message_id", String.valueOf(message.id));
		params.put("composedmessage_id", String.valueOf(message.composedmessage_id));
		trackCustomFlurryEvent("message_details", params);
	}
	
	private void markMessageRead() {
		// Both callbacks are empty, so a failed mark-as-read is neither retried nor reported.
		volley.add(CustomStringRequest.put(String.format(BellerenEndPoints.MESSAGE_BY_ID, message.id), headers, gson.toJson(new MessageReadPayload()), new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {}
		})).setTag(this);
	}

	private void setShareIntent(Intent shareIntent) {
		// Null until the options menu is created; the intent is not kept, so it must be set again
		// later, as onCreateOptionsMenu does.
		if (shareActionProvider != null) {
			shareActionProvider.setShareIntent(shareIntent);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			Intent upIntent = NavUtils.getParentActivityIntent(this);

			// The start extra tells the parent screen which drawer entry to open, here the message
			// center.
			upIntent.putExtra("start", R.id.drawer_message_center);

			NavUtils.navigateUpTo(this, upIntent);

			// Track the event
			if (message != null) {
				Map<String, String> params = new HashMap<String, String>();
				params.put("action", "tap");
				params.put("message_id", String.valueOf(message.id));
				trackCustomFlurryEvent("back_button", params);
			}

			break;
		}
		// Reached for every item, including home after navigating up, so the parent class still
		// sees each selection.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.share, menu);
		MenuItem item = menu.findItem(R.id.share);
		// The cast assumes the share item in the inflated menu declares a ShareActionProvider.
		shareActionProvider = (ShareActionProvider) item.getActionProvider();
		shareActionProvider.setOnShareTargetSelectedListener(new ShareActionProvider.OnShareTargetSelectedListener() {
			@Override
			public boolean onShareTargetSelected(ShareActionProvider source, Intent intent) {
				// Track the share
				Map<String, String> params = new HashMap<String, String>();
				params.put("action", "tap");
				params.put("message_id", String.valueOf(message.id));
				trackCustomFlurryEvent("message_share", params);

				return false;
			}
		});

		// If there's already a message loaded, set the share intent
		if (message != null && message.share_url != null) {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message) + " " + message.share_url);

			setShareIntent(shareIntent);
		}

		return true;
	}
	
	@OnClick(R.id.message_detail_visit)
	public void visitSitePressed() {
		// A message that failed to load has nothing to act on.
		if (message == null) {
			return;
		}

		// Track the tap
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "tap");
		params.put("message_id", String.valueOf(message.id));
		params.put("composedmessage_id", String.valueOf(message.composedmessage_id));
		trackCustomFlurryEvent("message_details_call_to_action_button", params);
		
		// A telephone action opens the dialer with phone_number filled in rather than placing the
		// call; anything else is treated as a link.
		if(message.action_type.equals(MyMessageResponse.MyMessageData.TELEPHONE_ACTION_TYPE)) {
			String uri = "tel:" + message.phone_number;
			Intent i = new Intent(Intent.ACTION_DIAL);
			i.setData(Uri.parse(uri));
			startActivity(i);
		} else {
			String url = null;
			// The URL from getFacebookUrl is preferred only when it is non-empty and the package
			// checked by isFacebookAppInstalled is present; otherwise getActionValue is used.
			if(message.getFacebookUrl() != null && !message.getFacebookUrl().isEmpty() && isFacebookAppInstalled()) {
				url = message.getFacebookUrl();
			} else {
				url = message.getActionValue();
			}
			
			if(url != null) {
				// Only these prefixes are acted on: web and fb links go to another app, veoapp
				// links stay inside this one, and any other scheme or a null URL does nothing.
				if(url.startsWith("http://") || url.startsWith("https://") || url.startsWith("fb://")) {
					handleExternalLink(url);
				} else if(url.startsWith("veoapp://")) {
					handleInternalLink(url);
				}
			}
			
		}

	}
	
	public void handleExternalLink(String url) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}
	
	private boolean isFacebookAppInstalled() {
		try {
			// getApplicationInfo throws NameNotFoundException when no package with this name is
			// installed, so reaching the next line means it is.
			getPackageManager().getApplicationInfo("com.facebook.katana", 0);
			return true;
		} catch(PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
	public void handleInternalLink(String url) {
		String linkString = url.replace("veoapp://", "");
		
		// Stripping one trailing slash matters because split with a positive limit keeps a
		// trailing empty part: brands/ would otherwise give brands plus an empty id.
		if(linkString.endsWith("/")) {
			linkString = linkString.substring(0, linkString.length() - 1);
		}
		
		// The limit of two keeps everything after the first slash in the id, so deeper paths are
		// not split further.
		String[] split = linkString.split("/", 2);
		
		if(split.length == 1) {
			String section = split[0];
			
			if(section.toLowerCase().equals("brands")) {
				startMain(R.id.drawer_brands);
			} else if(section.toLowerCase().equals("deals")) {
				startMain(R.id.drawer_deals);
			} else if(section.toLowerCase().equals("messages")) {
				startMain(R.id.drawer_message_center);
			} else if(section.toLowerCase().equals("trials")) {
				startMain(R.id.drawer_trials);
			} else if(section.equalsIgnoreCase("my_trials")) {
				startMain(R.id.drawer_my_trials);
			} else if(section.equalsIgnoreCase("settings")) {
				startMain(R.id.drawer_settings);
			}
		} else if(split.length == 2) {
			// Two parts are a section and an item id; settings ids open the matching settings
			// screen directly, and unknown sections or ids are ignored.
			String section = split[0];
			String id = split[1];
			
			if(section.toLowerCase().equals("brands")) {
				openBrandDetail(id);
			} else if(section.toLowerCase().equals("deals")) {
				openDealDetail(id);
			} else if(section.toLowerCase().equals("messages")) {
				openMessageDetail(id);
			} else if(section.toLowerCase().equals("trials")) {
				openTrialDetail(id);
			} else if(section.equalsIgnoreCase("settings")) {
				if(id.equalsIgnoreCase("frequency")) {
					Intent intent = new Intent(this, PushPreferencesActivity.class);
					// CLEAR_TOP finishes any activities above an existing instance of the target
					// in this task instead of stacking a second copy.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} else if(id.equalsIgnoreCase("manage_brands")) {
					Intent intent = new Intent(this, ManageBrandsActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} else if(id.equalsIgnoreCase("profile")) {
					Intent intent = new Intent(this, EditProfileActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} else if(id.equalsIgnoreCase("address")) {
					Intent intent = new Intent(this, EditAddressActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			}
		}
	}
	
	private void openBrandDetail(String id) {
		// Parsed before anything is queued, so a non-numeric id throws NumberFormatException and
		// no request is sent.
		int intId = Integer.parseInt(id);

		logAnalyticsEvent(intId, "tap", "brands");

		volley.add(CustomStringRequest.get(String.format(BellerenEndPoints.BRAND_BY_ID, id), headers, new Response.Listener<String>() {
			@Override
			public void onResponse(String json) {
				AllBrandsResponse response = gson.fromJson(json, AllBrandsResponse.class);
				// Unlike aboutBrandPressed, a missing or non-single result is dropped silently
				// with no toast.
				if(response.data != null && response.data.size() == 1) {
					Intent i = new Intent(MessageDetailActivity.this, BrandDetailActivity.class);
					i.putExtra("brand json", gson.toJson(response.data.get(0)));
					startActivity(i);
				}			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				toast(getString(R.string.error_request_failed));
			}
		})).setTag(this);
	}
	
	private void openMessageDetail(String id) {
		volley.add(CustomStringRequest.get(String.format(BellerenEndPoints.MESSAGE_BY_ID, id), headers, new Response.Listener<String>() {
			@Override
			public void onResponse(String json) {
				MyMessageResponse response = gson.fromJson(json, MyMessageResponse.class);
				if(response.data != null && response.data.size() == 1) {
					MyMessageResponse.MyMessageData messageToOpen = response.data.get(0);
					// A link to the message already on screen is ignored; any other message opens
					// a new detail screen from its JSON, which skips the login path in onCreate.
					if(messageToOpen.id != message.id) {
						Intent i = new Intent(MessageDetailActivity.this, MessageDetailActivity.class);
						i.putExtra(EXTRA_MESSAGE_JSON, gson.toJson(messageToOpen));
						startActivity(i);
					}
				}			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				toast(getString(R.string.error_request_failed));
			}
		})).setTag(this);
	}
	
	private void openTrialDetail(String id) {
		volley.add(CustomStringRequest.get(String.format(BellerenEndPoints.TRIAL_BY_ID, id), headers, new Response.Listener<String>() {
			@Override
			public void onResponse(String json) {
				TrialsResponse response = gson.fromJson(json, TrialsResponse.class);
				if(response.data != null && response.data.size() == 1) {
					Intent i = new Intent(MessageDetailActivity.this, TrialDetailActivity.class);
					i.putExtra(TrialDetailActivity.EXTRA_TRIAL_JSON, gson.toJson(response.data.get(0)));
					startActivity(i);
				}			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				toast(getString(R.string.error_request_failed));
			}
		})).setTag(this);
	}
	
	private void openDealDetail(String id) {
        volley.add(CustomStringRequest.get(String.format(BellerenEndPoints.DEAL_BY_ID, id), headers, new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                PremiumDealResponse response = gson.fromJson(json, PremiumDealResponse.class);
                if(response.data != null && response.data.size() == 1) {
                    DateTime dealEndDate = null;
                    DateTime currentDate = null;
                    try {
                        String endDate = response.data.get(0).premium_deal_end;
                        // The API value is expected to end in a single-character zone marker;
                        // replacing it with .000Z adds the milliseconds that
                        // ISODateTimeFormat.dateTime requires, so T12:00:00Z becomes
                        // T12:00:00.000Z.
                        endDate = endDate.substring(0, endDate.length() - 1);
                        endDate = endDate + ".000Z";
                        dealEndDate = ISODateTimeFormat.dateTime().withZone(DateTimeZone.UTC).parseDateTime(endDate);
                        currentDate = new DateTime().toDateTimeISO().withZone(DateTimeZone.UTC);
                    } catch (Exception e) {
                        // Any parse problem, including a null end date, leaves dealEndDate null,
                        // which the check below treats as a deal that has not ended.
                        e.printStackTrace();
                    }
                    Intent i;
                    // The deal opens unless the current UTC time is strictly after its end; an
                    // expired deal sends the user to the deals list instead.
                    if (dealEndDate == null || !currentDate.isAfter(dealEndDate.toInstant())) {
                        i = new Intent(MessageDetailActivity.this, DealDetailActivity.class);
                        i.putExtra("json", gson.toJson(response.data.get(0)));
                        if (response.extra != null) {
                            i.putExtra("dob_prompt", response.extra.dob_prompt);
                        }
                    } else {
                        i = new Intent(MessageDetailActivity.this, MainActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Stores false for the deal intro card flag before the deals list is
                        // opened.
                        datastore.persistDealIntroCardShown(false);
                        i.putExtra("start", R.id.drawer_deals);
                    }
                    startActivity(i);
                }
            }
        }, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				toast(getString(R.string.error_request_failed));
			}
		})).setTag(this);
	}
	
	private void startMain(int drawerId) {
		Intent i = new Intent(this, MainActivity.class);
		// CLEAR_TOP returns to an existing MainActivity in this task rather than stacking a new
		// one, and the start extra chooses the drawer it shows.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("start", drawerId);
		startActivity(i);
	}

	@OnClick(R.id.message_detail_about)
	public void aboutBrandPressed() {
		// Both checks are needed: the button exists before message loads, and a message without a
		// brand has nothing to look up.
		if(message != null && message.brand_id !=  null) {
			logAnalyticsEvent(message.brand_id, "tap", "brands");
			
			volley.add(CustomStringRequest.get(String.format(BellerenEndPoints.BRAND_BY_ID, message.brand_id), headers, new Response.Listener<String>() {
				@Override
				public void onResponse(String json) {
					AllBrandsResponse response = gson.fromJson(json, AllBrandsResponse.class);
					if(response.data.size() != 1) {
						// The brand is not there for this user.
						toast(getString(R.string.error_request_failed));
						return;
					}
					
					Intent i = new Intent(MessageDetailActivity.this, BrandDetailActivity.class);
					i.putExtra("brand json", gson.toJson(response.data.get(0)));
					startActivity(i);
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					toast(getString(R.string.error_request_failed));
				}
			})).setTag(this);
			
			// Tracking
			Map<String, String> params = new HashMap<String, String>();
			// Tracked as soon as the request is queued, whether or not the brand later loads.
			params.put("action", "tap");
			params.put("message_id", String.valueOf(message.id));
			trackCustomFlurryEvent("message_details_about_brand_button", params);
			
		} 
	}

    @OnClick(R.id.message_detail_manage)
    public void manageBrandPressed() {
        if (message == null) {
            return;
        }
        // Relies on loadMessageContent having hidden this view when brand_id is null; otherwise
        // the same brand lookup as aboutBrandPressed runs but opens ManageBrandDetailActivity.
        volley.add(CustomStringRequest.get(String.format(BellerenEndPoints.BRAND_BY_ID, message.brand_id), headers, new Response.Listener<String>() {
			@Override
			public void onResponse(String json) {
				AllBrandsResponse response = gson.fromJson(json, AllBrandsResponse.class);
				if(response.data.size() != 1) {
					// The brand is not there for this user.
					toast(getString(R.string.error_request_failed));
					return;
				}
				
				Intent i = new Intent(MessageDetailActivity.this, ManageBrandDetailActivity.class);
				i.putExtra("brand json", gson.toJson(response.data.get(0)));
				startActivity(i);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				toast(getString(R.string.error_request_failed));
			}
		})).setTag(this);
		
		// Tracking
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "tap");
		params.put("message_id", String.valueOf(message.id));
		trackCustomFlurryEvent("message_details_manage_brand_button", params);
    }

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Cancels every request tagged with this activity, including ones still retrying, so
		// Volley delivers none of their callbacks after the views are gone.
		volley.cancelAll(this);
	}

}
