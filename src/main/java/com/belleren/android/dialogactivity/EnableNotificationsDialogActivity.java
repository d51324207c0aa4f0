/*
 * Dialog that asks the user whether to turn on push notifications. Each button stores the choice
 * in the datastore through setPushEnabled and then closes the activity.
 */
package com.belleren.android.dialogactivity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belleren.android.Datastore;
import com.belleren.android.R;

import javax.inject.Inject;

public class EnableNotificationsDialogActivity extends BellerenDialogActivity {

	@Inject
	Datastore datastore;	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_notifications);
		// Binds the click handlers, so it must come after setContentView for the ids to be found.
		ButterKnife.inject(this);
	}
	
	@OnClick(R.id.dialog_notifications_close)
	public void onCloseClicked(){
		datastore.setPushEnabled(false);
		finish();
	}
	
	@OnClick(R.id.dialog_notifications_enable)
	public void enablePressed(){
		datastore.setPushEnabled(true);
		finish();	
	}

	
}
