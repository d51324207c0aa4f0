/*
 * Base activity for dialog-style screens. onCreate locks the screen to portrait and asks the
 * application object to fill the injected fields. onStart and onStop bracket a Flurry analytics
 * session, and the helper methods log custom events, show short or long toasts and write debug
 * lines. Subclasses must call super.onCreate before they touch mDataStore, because injection
 * happens there.
 */
package com.belleren.android.dialogactivity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.belleren.android.Datastore;
import com.belleren.android.MainApp;

import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

public class BellerenDialogActivity extends FragmentActivity {
	
	public final String TAG = "belleren";
	
	/**
	 * Filled by the MainApp inject call in onCreate and null until then, so trackCustomFlurryEvent
	 * needs onCreate to have run first.
	 */
	@Inject protected Datastore mDataStore;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		((MainApp)getApplication()).inject(this);
	}

    @Override
    public void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
    }

    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }	
    
    /**
     * Sets the Flurry user id first, so the event is attributed to the current user, then mirrors
     * the event to the error log. The map must be non-null. Each entry adds " | key: value ", so
     * eventName "open" with {k=v} logs "id: <id> event: open | k: v ". Entries appear in the map's
     * own iteration order.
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
	
	public void toast(String text){
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
	
	public void longToast(String text){
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}
	
	public void log(String log){
		Log.d(MainApp.TAG, log);
	}
	
}
