/*
 * Fragment version of the dialog base, with the same portrait lock, injection, Flurry session,
 * event logging and toast helpers. Its injection also covers SherlockDialogFragment's own members,
 * through the supertype binding. Every lifecycle method and toast helper calls getActivity(), so
 * they need the fragment to be attached to an activity.
 */
package com.belleren.android.dialogactivity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.flurry.android.FlurryAgent;
import com.belleren.android.Datastore;
import com.belleren.android.MainApp;

import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

/**
 * Fragment counterpart of BellerenDialogActivity. It uses the host activity for orientation,
 * injection, Flurry sessions and toasts.
 */
public class BellerenDialogFragment extends SherlockDialogFragment {
	
	public final String TAG = "belleren";
	
	/**
	 * Set by the inject call in onCreate; null before that.
	 */
	@Inject protected Datastore mDataStore;
	
	@Override 
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 
		// Orientation is requested on the host activity, since a fragment has no screen
		// orientation of its own.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		((MainApp)getActivity().getApplication()).inject(this);
	}
	
	@Override
    public void onStart() {
        super.onStart();
        // The session is started and ended against the same host activity context, so the start
        // call here and the end call in onStop stay paired.
        FlurryAgent.onStartSession(getActivity(), "FLURRY_API_KEY");
    }

    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(getActivity());
    }
	
    /**
     * Works like the activity version: it sets the user id, logs the event, then writes one line
     * such as "id: <id> event: open | k: v ". The map must not be null.
     */
    public void trackCustomFlurryEvent(String eventName, Map<String, String> map) {
        FlurryAgent.setUserId(mDataStore.getUserIdString());
        FlurryAgent.logEvent(eventName, map);
        String mapPrintString = "";
	    Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        
	    while (it.hasNext()) {
	        Map.Entry<String, String> entry = it.next();
	        mapPrintString = mapPrintString + " | " + entry.getKey() + ": " + entry.getValue() + " ";
	    }
	    Log.e(TAG, "id: " + mDataStore.getUserIdString() + " event: " + eventName + mapPrintString);
    }
	
	public void toast(String toast){
		Toast.makeText(getActivity(), toast, Toast.LENGTH_SHORT).show();
	}
	
	public void longToast(String toast){
		Toast.makeText(getActivity(), toast, Toast.LENGTH_LONG).show();
	}
	
	public void log(String log){
		Log.d(MainApp.TAG, log);
	}
}
