/*
 * Dialog fragment that asks for a date of birth, saves it to the user's profile and reports the
 * returned is_21 value back. getInstance creates it with a callback, and onCreateView inflates and
 * binds the layout and logs a view analytics event. Confirming hides the controls, shows progress,
 * and sends a PUT with the picked date through the injected request queue and Gson. On success it
 * parses the profile, notifies the callback and dismisses; on failure it shows a toast and
 * dismisses. onDestroy cancels any request still tagged with the fragment.
 */
package com.belleren.android.dialogactivity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ProgressBar;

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
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.model.MyProfilePayload;
import com.belleren.android.api.model.MyProfileResponse;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import oak.widget.ButtonWithFont;
import oak.widget.TextViewWithFont;

/**
 * Date of birth dialog that shows a date picker requesting
 * the user's date of birth input.
 */

public class DateOfBirthDialogFragment extends BellerenDialogFragment {

    // notified once the date of birth has been saved
    public interface IDateOfBirthDialog {
        /**
         * Receives the is_21 value from the saved profile, or false when the response has no data.
         */
        public void onDateOfBirthSaved(boolean is_21);
    }

    @InjectView(R.id.dialog_date_of_birth_text)
    TextViewWithFont headerText;

    @InjectView(R.id.dialog_date_of_birth_button1)
    ButtonWithFont button1;

    @InjectView(R.id.dialog_date_of_birth_close)
    ButtonWithFont closeIcon;

    @InjectView(R.id.dialog_date_of_birth_date_picker)
    DatePicker dobPicker;

    @InjectView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Request headers passed unchanged to the profile PUT.
     */
    @Inject
    Map<String, String> headers;

    @Inject
    Datastore datastore;

    @Inject
    Gson gson;

    /**
     * Queue the profile request is sent on; onDestroy also uses it to cancel that request.
     */
    @Inject
    RequestQueue volley;

    // callback for date picker dialog events
    private IDateOfBirthDialog callback;

    /**
     * The callback lives only in this instance; a fragment recreated by the system without this
     * factory has a null callback, which onResponse tolerates.
     */
    public static DateOfBirthDialogFragment getInstance(IDateOfBirthDialog callback) {
        DateOfBirthDialogFragment dialog = new DateOfBirthDialogFragment();
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Supplies only an empty Dialog with the theme applied; its content comes from the view
     * returned by onCreateView.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // get dialog with dob theme applied
        return new Dialog(getActivity(), R.style.dob_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the dialog attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_date_of_birth, container, false);

        ButterKnife.inject(this, view);

        // track dialog view
        Map<String, String> tracking = new HashMap<>();
        tracking.put("action", "view");
        // previous_section is added only when it is known, so the event never carries a null
        // value.
        final String prevSection = mDataStore.getPreviousSection();
        if (prevSection != null) tracking.put("previous_section", prevSection);
        tracking.put("section", "section_birth_date");
        FlurryAgent.setUserId(mDataStore.getUserIdString());
        FlurryAgent.logEvent("view_dob_picker", tracking);
        Log.e("belleren",
                "event: view_dob_picker | action: view | section: " + tracking.get("section") + " previous: " + prevSection);

        return view;
    }


    /**
     * Sets the analytics user id before each event so the tap is attributed to the current user,
     * then logs the event with action "tap".
     */
    public void trackTapFlurryEvent(String event){
        // track tap event
        Map<String, String> tracking = new HashMap<>();
        tracking.put("action", "tap");
        FlurryAgent.setUserId(mDataStore.getUserIdString());
        FlurryAgent.logEvent(event, tracking);
        Log.e("belleren", "event: "+event+ " | action: tap");
    }

    @OnClick(R.id.dialog_date_of_birth_close)
    public void onClosePressed() {
        trackTapFlurryEvent("cancel_dob_picker");
        dismiss();
    }

    @OnClick(R.id.dialog_date_of_birth_button1)
    public void onButton1Pressed() {

        // show progress bar, hide buttons
        button1.setVisibility(View.GONE);
        // Hiding both controls prevents a second submission or closing the dialog mid-request;
        // they are never shown again because both response paths dismiss the dialog.
        closeIcon.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        // extract the selected date
        int month = dobPicker.getMonth(), year = dobPicker.getYear(),
                day = dobPicker.getDayOfMonth();
        // The picker's month is zero-based like Calendar.MONTH, so it passes through unchanged;
        // for example, year 1990, month 4 and day 17 give 17 May 1990 at 00:00:00.000 local time.
        // The fields are resolved together at getTime, so the order of the set calls does not
        // matter.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        // deliver the date to the my profile endpoint
        MyProfilePayload payload = new MyProfilePayload();
        payload.dob = c.getTime();

        CustomStringRequest request = CustomStringRequest.put(
                BellerenEndPoints.MY_PROFILE,
                headers,
                gson.toJson(payload),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The response body is the profile JSON, parsed with the same injected
                        // Gson that serialized the payload.
                        MyProfileResponse profile = gson.fromJson(response, MyProfileResponse.class);

                        boolean is21 = (profile.getData() == null) ? false : profile.getData().is_21;

                        if (callback != null)
                            callback.onDateOfBirthSaved(is21);

                        // on callback triggered, close dialog
                        dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                toast(getString(R.string.error_request_failed));

                // if toast displayed, close dialog
                dismiss();

            }
        }
        );
        // Tagged with this fragment, so that onDestroy drops it when the dialog goes first.
        volley.add(request).setTag(this);
        // Logged as soon as the request is queued, before any response arrives, so it counts
        // confirmations rather than successful saves.
        trackTapFlurryEvent("finish_dob_picker");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels by the tag set when the request was queued, so neither listener calls dismiss,
        // toast or the callback after the fragment is destroyed.
        volley.cancelAll(this);
    }

}
