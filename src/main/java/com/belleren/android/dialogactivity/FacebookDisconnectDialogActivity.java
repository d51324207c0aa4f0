/*
 * Confirmation dialog for removing the Facebook link, built on the shared simple-dialog layout.
 * onCreate injects the services and views, then fills in the disconnect texts. The first button
 * posts a JSON payload with the injected headers to the Facebook login endpoint through Volley. On
 * success it clears the stored Facebook user. Each request is tagged with the activity so
 * onDestroy can cancel any that are still pending.
 */
package com.belleren.android.dialogactivity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.R;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.model.FacebookLoginPayload;

import java.util.Map;

import javax.inject.Inject;

public class FacebookDisconnectDialogActivity extends BellerenDialogActivity {
	
	@InjectView(R.id.dialog_simple_header)
	TextView header;

	@InjectView(R.id.dialog_simple_text)
	TextView text;

	@InjectView(R.id.dialog_simple_close)
	Button close;

	@InjectView(R.id.dialog_simple_button1)
	Button button1;

	@InjectView(R.id.dialog_simple_button2)
	Button button2;

	@Inject
	Datastore datastore;
	@Inject
	Gson gson;
	@Inject
	Map<String, String> headers;
	@Inject
	RequestQueue volley;
	@Inject
	ImageLoader imageLoader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_simple);
		// Views are bound only after setContentView, and the header, text and button fields are
		// used right below, so this order is required.
		ButterKnife.inject(this);

		header.setText(R.string.dialog_disconnect_header);
		text.setText(R.string.dialog_disconnect_text);
		
		button1.setText(R.string.dialog_disconnect_button1_disconnect);
		// Clears the left, top, right and bottom drawables on both buttons, leaving text only.
		button1.setCompoundDrawables(null, null, null, null);
		button2.setCompoundDrawables(null, null, null, null);

		button2.setText(R.string.dialog_disconnect_button2_back);
	}

	@OnClick(R.id.dialog_simple_close)
	public void onClosePressed() {
		finish();
	}

	@OnClick(R.id.dialog_simple_button1)
	public void onDisconnectPressed() {
		// Both outcomes close the dialog. A failed request first shows a short toast and leaves
		// the stored Facebook user unchanged.
		FacebookLoginPayload payload = new FacebookLoginPayload("");
		volley.add(
				CustomStringRequest.post(
						BellerenEndPoints.LOGIN_FACEBOOK,
						headers, 
						gson.toJson(payload), 
						new Response.Listener<String>() {

							@Override
							public void onResponse(String s) {
								// Runs for any successful response; the body s is not read.
								datastore.clearFacebookUser();
								finish();
							}
						},
						new Response.ErrorListener(){
							@Override
							public void onErrorResponse(VolleyError error) {
								toast(getString(R.string.error_request_failed));
								finish();
							}
						})).setTag(this);
	}

	@OnClick(R.id.dialog_simple_button2)
	public void onDismissPressed() {
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels pending requests tagged with this activity, so their listeners do not call
		// finish or change the datastore after the activity is destroyed.
		volley.cancelAll(this);
	}
}
