/*
 * Base fragment that pulls its Datastore from the application's object graph in onCreate. It opens
 * a Flurry session in onStart and closes it in onStop. On resume it schedules the host's
 * background removal after one long animation and cancels that on pause. Its helpers log tap, view
 * and custom Flurry events, each tagged with the user id from the datastore. mDataStore stays null
 * until onCreate injects it, so the helpers only work from onCreate onward.
 */
package com.belleren.android.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.actionbarsherlock.app.SherlockFragment;
import com.belleren.android.flurry.FlurryKeys;
import com.flurry.android.FlurryAgent;
import com.belleren.android.Datastore;
import com.belleren.android.MainApp;
import com.belleren.android.activity.BellerenActivity;
import com.belleren.android.activity.MainActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

public class BellerenFragment extends SherlockFragment
{
    public static final int REQUEST_AGE_GATE_DIALOG = 45;

    /**
     * Log tag for the line that each tracking helper writes alongside its Flurry event.
     */
    private static final String TAG = "flurry";

    /**
     * Bound to the looper of the thread that creates the fragment, so removeBackground runs there.
     */
    Handler handler = new Handler();
    /**
     * Runs on the handler's thread and calls removeBackground only when the host is a
     * MainActivity.
     */
    Runnable removeBackground = new Runnable()
    {
        @Override
        public void run()
        {
            // instanceof is false for a null activity, so a detached fragment skips the call.
            if (getActivity() instanceof MainActivity)
            {
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null)
                {
                    activity.removeBackground();
                }
            }
        }
    };

    @Inject
    Datastore mDataStore;

    @Override
    public void onCreate(Bundle state)
    {
        super.onCreate(state);
        ((MainApp) getActivity().getApplication()).inject(this);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Each session opened here is paired with onEndSession in onStop.
        FlurryAgent.onStartSession(getActivity(), FlurryKeys.FLURRY_API_KEY);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Waits the platform's long animation time, so the background goes only after the
        // transition ends.
        int delay = getResources().getInteger(android.R.integer.config_longAnimTime);
        handler.postDelayed(removeBackground, delay);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Without this, a pending removal could fire after the fragment left the foreground; each
        // resume posts it again.
        handler.removeCallbacks(removeBackground);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        FlurryAgent.onEndSession(getActivity());
    }

    @SuppressWarnings("unused")
    private boolean isNetworkConnected() {
        // False when there is no active network, otherwise true while it is connected or still
        // connecting.
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            // There are no active networks.
            return false;
        } else
            return ni.isConnectedOrConnecting();
    }

    public BellerenActivity getBellerenActivity() {
        // Throws ClassCastException if the host is not a BellerenActivity, and returns null when
        // detached.
        return (BellerenActivity) getActivity();
    }

    public void trackTapFlurryEvent(String event)
    {
        Map<String,String> params = new HashMap<>();
        params.put("action", "tap");

        // The user id is set again before every event, so a changed id applies to the next event.
        FlurryAgent.setUserId(mDataStore.getUserIdString());
        FlurryAgent.logEvent(event, params);
        Log.e(TAG, "event: " + event + " | action: tap");
    }

    public void trackViewFlurryEvent(String event, String section)
    {
        Map<String,String> params = new HashMap<>();
        params.put("action", "view");
        params.put("section", section);

        // previous_section is only added when the datastore has one, so a null never reaches
        // Flurry.
        String previousSection = mDataStore.getPreviousSection();
        if(previousSection != null) {
            params.put("previous_section", previousSection);
        }

        FlurryAgent.setUserId(mDataStore.getUserIdString());
        FlurryAgent.logEvent(event, params);
        Log.e(TAG, "event: " + event + " | action: view | section: " + section + " previous: " + previousSection);
    }

    public void trackCustomFlurryEvent(String event, Map<String, String> params)
    {
        FlurryAgent.setUserId(mDataStore.getUserIdString());
        FlurryAgent.logEvent(event, params);
        String log = "";

        // Appends one " | key: value " chunk per entry in map order, so {action=tap} gives " |
        // action: tap ".
        Iterator it = params.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry)it.next();
            log = log + " | " + entry.getKey() + ": " + entry.getValue() + " ";
        }

        Log.e(TAG, "event: " + event + log);
    }

}
