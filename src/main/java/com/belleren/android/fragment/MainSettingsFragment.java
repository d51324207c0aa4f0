/*
 * Shows the user's settings screen. Each onResume sends a Volley GET for the profile, parses it
 * with Gson and fills in the Facebook status, the notification switch and the push-frequency
 * label. Turning the switch on or off sends a PUT of the push token, or of an empty token, to the
 * same profile endpoint. The buttons log a Flurry event and open other activities, and returning
 * from one resumes the fragment and reloads the profile. Every request is tagged with the fragment
 * and cancelled in onStop. ButterKnife binds the views in onCreateView, and the injected fields
 * must already be set before onResume uses them.
 */
package com.belleren.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.R;
import com.belleren.android.activity.EditAddressActivity;
import com.belleren.android.activity.EditProfileActivity;
import com.belleren.android.activity.FacebookLoginActivity;
import com.belleren.android.activity.BellerenActivity;
import com.belleren.android.activity.MainActivity;
import com.belleren.android.activity.ManageBrandsActivity;
import com.belleren.android.activity.PushPreferencesActivity;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.model.MyProfileResponse;
import com.belleren.android.api.model.PushTokenPayload;
import com.belleren.android.dialogactivity.FacebookDisconnectDialogActivity;
import com.urbanairship.push.PushManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.jraf.android.backport.switchwidget.Switch;

public class MainSettingsFragment extends BellerenFragment {
	
	public MainSettingsFragment() {
		super();
		// A retained instance keeps its injected fields and mResponse across configuration
		// changes, while onCreateView still runs again to rebind the new views.
		setRetainInstance(true);
	}

	@InjectView(R.id.settings_frequency_button)
	View frequencyButton;

	@InjectView(R.id.settings_frequency_text)
	TextView frequencyText;

	@InjectView(R.id.settings_brands_button)
	View brandsButton;

	@InjectView(R.id.settings_profile_button)
	View profileButton;

	@InjectView(R.id.settings_facebook_button)
	View facebookButton;

	@InjectView(R.id.settings_facebook_text)
	TextView facebookText;

	@InjectView(R.id.settings_address_button)
	View addressButton;
	
	@InjectView(R.id.settings_notifications_switch)
	Switch notificationSwitch;
	
	/**
	 * These four fields are set by the generated inject adapter, not here.
	 */
	@Inject Gson gson;
	/**
	 * The same header map is passed with each GET and PUT this fragment sends.
	 */
	@Inject Map<String, String> headers;
	@Inject RequestQueue volley;
	@Inject Datastore datastore;
	
	public int REQUEST_FACEBOOK = 123;
	/**
	 * The last parsed profile. It is set only in onReceiveProfile, so it stays null until the
	 * first load succeeds.
	 */
	MyProfileResponse mResponse;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_settings, container, false);

		// The views must be bound here, because onResume writes to facebookText straight away.
		ButterKnife.inject(this, rootView);

		return rootView;
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();

		getBellerenActivity().setActionBarTitle(getString(R.string.title_settings));

		// The profile is fetched on every resume, so changes made in the activities opened from
		// this screen show up on return.
		volley.add(CustomStringRequest.get(BellerenEndPoints.MY_PROFILE, headers, new Response.Listener<String>() {

			@Override
			public void onResponse(String responseJson) {
				MyProfileResponse response = gson.fromJson(responseJson, MyProfileResponse.class);
				// updateFacebookStatus runs after onReceiveProfile, so the stored Facebook user
				// decides the final label. For example, a profile with a non-null fb_id but an
				// empty stored user ends up showing not connected.
				onReceiveProfile(response);
				updateFacebookStatus();

			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				((BellerenActivity) getActivity()).toast(getString(R.string.error_request_failed));
			}
		})).setTag(this);
		
		// Shows a status from local data at once, before the profile response arrives. The rule is
		// the same as in updateFacebookStatus.
		if (datastore.getFacebookUser() != null && !datastore.getFacebookUser().isEmpty()) {
			facebookText.setText(R.string.settings_facebook_connected);
			facebookText.setTextColor(getResources().getColor(R.color.la_yellow));
		} else {
			facebookText.setText(R.string.settings_facebook_not_connected);
			facebookText.setTextColor(getResources().getColor(R.color.la_dark_grey));
		}

        trackViewFlurryEvent("settings", "section_settings");
	}

	@Override
	public void onPause() {
		super.onPause();
        // Saves this section's name; getPreviousSection, which the switch listener reads, returns
        // the name saved last.
        datastore.persistPreviousSection("section_settings");
	}
	
	
	/**
	 * A null or empty stored Facebook user shows as not connected, as onFacebookPressed treats it.
	 */
	public void updateFacebookStatus() {
		if (datastore.getFacebookUser() != null && !datastore.getFacebookUser().isEmpty()) {
			facebookText.setText(R.string.settings_facebook_connected);
			facebookText.setTextColor(getResources().getColor(R.color.la_yellow));
		} else {
			facebookText.setText(R.string.settings_facebook_not_connected);
			facebookText.setTextColor(getResources().getColor(R.color.la_dark_grey));
		} 
	}

	public void onStop() {
		super.onStop();
		// Cancels every request tagged with this fragment, so Volley delivers no callback that
		// would touch views or the activity after stop.
		volley.cancelAll(this);
	}

	public void putApid() {
		// The body holds the push id from the Urban Airship PushManager, serialised by Gson, and
		// is sent as a PUT to the profile endpoint.
		volley.add(CustomStringRequest.put(BellerenEndPoints.MY_PROFILE, headers, gson.toJson(new PushTokenPayload(PushManager.shared().getAPID())),
		new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.d("belleren - api","put apid | response: " + response);
			}
		}, new Response.ErrorListener() {
			@Override
				public void onErrorResponse(VolleyError error) {
					Log.d("belleren - api","failed put apid");
					((MainActivity) getActivity()).toast(getString(R.string.error_request_failed));
			}
		})).setTag(this);
	}

	public void putEmptyApid() {
		// Sends an empty token. onReceiveProfile treats an empty token as off, so the next profile
		// load shows the switch unchecked.
		volley.add(CustomStringRequest.put(BellerenEndPoints.MY_PROFILE, headers, gson.toJson(new PushTokenPayload("")),
		new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.d("belleren - api","put empty apid");
			}
		}, new Response.ErrorListener() {
			@Override
				public void onErrorResponse(VolleyError error) {
					Log.d("belleren - api","failed put empty apid");
					((MainActivity) getActivity()).toast(getString(R.string.error_request_failed));
			}
		})).setTag(this);
	}

	/**
	 * The listener of an earlier load is removed and setChecked runs before this call attaches its
	 * own, so applying the profile's state sends no PUT.
	 */
	private void onReceiveProfile(final MyProfileResponse response) {
		mResponse = response;
		if (mResponse.getData().fb_id != null) {
			facebookText.setText(R.string.settings_facebook_connected);
			facebookText.setTextColor(getResources().getColor(R.color.la_yellow));
		}
		notificationSwitch.setOnCheckedChangeListener(null);
		// A null or empty push_token unchecks the switch. For example, "" gives false and any
		// non-empty id gives true.
		if (response.getData().push_token != null && !response.getData().push_token.isEmpty()) {
			notificationSwitch.setChecked(true);
		} else {
			notificationSwitch.setChecked(false);
		}
		notificationSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener(){
			@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Each change made by the user sends exactly one PUT. The switch is set only from
				// profile data, so it is not changed again by the PUT's response.
				if (isChecked) {
					putApid();
				} else { //unchecked
					putEmptyApid();
				}
				Map<String,String> params = new HashMap<String,String>();
				params.put("action", "tap");
				params.put("section", "section_settings");
				// The analytics value is "on" or "off" from the new state, and the event also
				// carries the section saved last as previous_section.
				params.put("notification_center_status", isChecked ? "on" : "off");
                params.put("previous_section", datastore.getPreviousSection());
                FlurryAgent.setUserId(datastore.getUserIdString());
			    FlurryAgent.logEvent("settings_notification_center", params);
			}
		});
		// Only push_preference values 1 to 4 have labels. Any other value leaves frequencyText as
		// it was.
		switch(mResponse.getData().push_preference) {
			case 1:
				frequencyText.setText(R.string.frequency_real_time);
				break;
			case 2:
				frequencyText.setText(R.string.frequency_every_day);
				break;
			case 3:
				frequencyText.setText(R.string.frequency_every_other);
				break;
			case 4:
				frequencyText.setText(R.string.frequency_week);
				break;
		}

	}

	/**
	 * The profile, address, frequency and brands handlers all log a tap event and then start their
	 * activity.
	 */
	@OnClick(R.id.settings_profile_button)
	public void onProfilePressed() {
        trackTapFlurryEvent("settings_profiles");
		Intent i = new Intent(getActivity(), EditProfileActivity.class);
		startActivity(i);
	}

	@OnClick(R.id.settings_facebook_button)
	public void onFacebookPressed() {
		// Uses the same test as updateFacebookStatus: a stored user opens the disconnect dialog,
		// and a null or empty one opens login. Both branches log the chosen action first.
		if (datastore.getFacebookUser() != null && !datastore.getFacebookUser().isEmpty()) {
			Map<String,String> params = new HashMap<String,String>();
			params.put("action", "tap");
			params.put("facebook_action", "disconnect");
			trackCustomFlurryEvent("settings_facebook", params);
			startActivity(new Intent(getActivity(), FacebookDisconnectDialogActivity.class));
		} else {
			Map<String,String> params = new HashMap<String,String>();
			params.put("action", "tap");
			params.put("facebook_action", "login");
			trackCustomFlurryEvent("settings_facebook", params);
			// Facebook disconnected
			Intent i = new Intent(getActivity(), FacebookLoginActivity.class);
			startActivity(i);
		}
	}

	@OnClick(R.id.settings_address_button)
	public void onAddressPressed() {
        trackTapFlurryEvent("settings_address");
		Intent i = new Intent(getActivity(), EditAddressActivity.class);
		startActivity(i);
	}

	@OnClick(R.id.settings_frequency_button)
	public void onFrequencyPressed() {
        trackTapFlurryEvent("settings_frequency");
		Intent i = new Intent(getActivity(), PushPreferencesActivity.class);
		startActivity(i);
	}
	
	@OnClick(R.id.settings_brands_button)
	public void onBrandsPressed() {
        trackTapFlurryEvent("settings_manage_brands");
		Intent i = new Intent(getActivity(), ManageBrandsActivity.class);
		startActivity(i);
	}

}
