/*
 * Shows one premium deal card. The deal comes as JSON from the arguments or saved state, and one
 * of two layouts is inflated depending on the fullscreen flag. The views are then filled with the
 * deal's text, image and formatted end time. Taps on the image or the view button log analytics
 * and then open the deal's URL. A tap on the email button posts a request. For a restricted deal
 * while the date-of-birth prompt is pending, each of these taps opens a date-of-birth dialog
 * instead. The dialog calls onDateOfBirthSaved, which resumes the pending action or returns to the
 * deals screen.
 */
package com.belleren.android.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.belleren.android.LanguageManager;
import com.belleren.android.R;
import com.belleren.android.activity.BellerenActivity;
import com.belleren.android.activity.MainActivity;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.model.PremiumDealResponse;
import com.belleren.android.dialogactivity.CheckEmailDialogActivity;
import com.belleren.android.dialogactivity.DateOfBirthDialogFragment;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;
import org.joda.time.format.ISODateTimeFormat;

public class DealFragment extends BellerenFragment implements DateOfBirthDialogFragment.IDateOfBirthDialog
{
    /**
     * Same string as the argument key read in onCreateView, so the argument and the saved state
     * share a key.
     */
    public static final String SAVE_DEAL = "deal";
    public static final String DOB_PROMPT_KEY = "deal_dob_prompt_key";

    public PremiumDealResponse.PremiumDealData deal;

    /**
     * Read only in onCreateView and not saved, so a recreated fragment uses the normal card
     * layout.
     */
    private boolean fullscreen = false;

    private boolean dobPrompt = false;
    /**
     * Records that the dialog was opened from the email button, so the callback knows which action
     * to resume.
     */
    private boolean emailClicked = false;

    @Inject
    ImageLoader imageLoader;

    @Inject
    Gson gson;

    @Inject
    Map<String, String> headers;

    @Inject RequestQueue volley;

    @Inject
    Datastore datastore;

    @InjectView(R.id.deal_title)
    TextView title;

    @InjectView(R.id.deal_image)
    ImageView image;

    @InjectView(R.id.deal_header)
    TextView header;

    @InjectView(R.id.deal_text)
    TextView text;

    @InjectView(R.id.deal_expiration)
    TextView expiration;

    @InjectView(R.id.deal_view)
    Button view;

    @InjectView(R.id.deal_email)
    Button email;


    private static final DateTimeFormatter dateTimeParser = ISODateTimeFormat.dateTimeParser();

    /**
     * Month name, a space, then the day with at least two digits, e.g. the fifth becomes "05".
     */
    private static final DateTimeFormatter monthDayFormat  = new DateTimeFormatterBuilder().appendMonthOfYearText().appendLiteral(" ").appendDayOfMonth(2).toFormatter();
    /**
     * Hour 1–12 padded to two digits and AM/PM text, then a space and the zone's short name; 17:00
     * gives "05PM" plus the zone.
     */
    private static final DateTimeFormatter timeOfDayFormat = new DateTimeFormatterBuilder().appendClockhourOfHalfday(2).appendHalfdayOfDayText().appendLiteral(" ").appendTimeZoneShortName().toFormatter();

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        outState.putString(SAVE_DEAL, gson.toJson(deal));
        outState.putBoolean(DOB_PROMPT_KEY, dobPrompt);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle state)
    {
        super.onCreate(state);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Requires arguments to be set; a fragment created without them fails with a
        // NullPointerException here.
        Bundle bundle = getArguments();

        // fill data structure with JSON string in bundle, if exists
        deal = gson.fromJson(bundle.getString("deal"), PremiumDealResponse.PremiumDealData.class);

        // if the savedInstanceState has our saved deal data, use that
        if (savedInstanceState != null && savedInstanceState.containsKey(SAVE_DEAL))
            deal = gson.fromJson(savedInstanceState.getString(SAVE_DEAL), PremiumDealResponse.PremiumDealData.class);

        // The argument supplies the initial prompt flag, and a saved value overrides it so a
        // cleared prompt stays cleared.
        dobPrompt = bundle.getBoolean(DOB_PROMPT_KEY, false);
        if (savedInstanceState != null && savedInstanceState.containsKey(DOB_PROMPT_KEY))
            dobPrompt = savedInstanceState.getBoolean(DOB_PROMPT_KEY);

        View view;

        if (fullscreen) {
            view = inflater.inflate(R.layout.fragment_deal_card_fill_screen, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_deal_card, container, false);
        }

        // Fills the annotated view fields from the new view; onViewCreated depends on them being
        // set.
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState)
    {
        super.onViewCreated(v, savedInstanceState);

        // Assumes deal was parsed to a non-null object.
        title.setText(deal.company_name);
        header.setText(deal.getTitle());
        text.setText(deal.getDescription());

        // The image only loads when a URL is present; the zeros give no placeholder or error
        // drawable.
        if (deal.image != null)
            imageLoader.get(deal.image, ImageLoader.getImageListener(image, 0, 0));

        String endsOnString = getString(R.string.deal_ends_on);
        Spannable endsOn = new SpannableString(endsOnString);
        // The flag makes the size 9 density-independent pixels rather than raw pixels.
        endsOn.setSpan(new AbsoluteSizeSpan(9, true), 0, endsOnString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String to = " " + getString(R.string.deal_ends_at) + " ";

        // A value the ISO parser rejects throws here and stops the view setup.
        DateTime dateTime = dateTimeParser.parseDateTime(deal.premium_deal_end);

        String monthDay;

        if (LanguageManager.isEnglish())
            monthDay = dateTime.toString(monthDayFormat);
        else
            monthDay = dateTime.toString(monthDayFormat);

        String timeOfDay = dateTime.toString(timeOfDayFormat);

        // The result is the month and day, the localized "ends at" text padded with spaces, then
        // the time of day.
        String timeStringFull = monthDay + to + timeOfDay;

        Spannable timeSpannable = new SpannableString(timeStringFull);
        timeSpannable.setSpan(new AbsoluteSizeSpan(12, true), 0, timeStringFull.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The result is the "ends on" label at 9 dp, a plain space, and the date text at 12 dp.
        expiration.setText(TextUtils.concat(endsOn, new SpannableString(" "), timeSpannable));
    }

    @OnClick(R.id.deal_view)
    public void onViewClicked() {

        getBellerenActivity().logAnalyticsEvent(deal.id, "tap", "deals");


        Map<String, String> params = new HashMap<>();
        params.put("action", "tap");
        params.put("deal_id", String.valueOf(deal.id));
        // is_active is sent as "1" or "0".
        params.put("deal_state_active", String.valueOf(deal.is_active ? 1 : 0));

        trackCustomFlurryEvent("deal_view_button", params);

        // The dialog appears only for restricted deals while the prompt is still pending;
        // otherwise the URL opens at once.
        if (deal.restricted && dobPrompt) {
            showDobDialog();
        }
        else {
            goToDeal();
        }
    }

    @OnClick(R.id.deal_image)
    public void onImageClicked() {

        // The logging and branching match onViewClicked.
        getBellerenActivity().logAnalyticsEvent(deal.id, "tap", "deals");

        Map<String, String> params = new HashMap<>();
        params.put("action", "tap");
        params.put("deal_id", String.valueOf(deal.id));
        params.put("deal_state_active", String.valueOf(deal.is_active ? 1 : 0));

        trackCustomFlurryEvent("deal_view_button", params);

        if (deal.restricted && dobPrompt) {
            showDobDialog();
        }
        else {
            goToDeal();
        }
    }

    public void showDobDialog() {

        // Passing this fragment makes it the receiver of onDateOfBirthSaved.
        DateOfBirthDialogFragment dialog = DateOfBirthDialogFragment.getInstance(this);
        datastore.persistPreviousSection("section_deals");

        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // The commit is asynchronous, so the dialog shows on a later pass of the main loop.
        getFragmentManager().beginTransaction().add(dialog, "DateOfBirthDialog").commit();
    }

    public void goToDeal() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // startActivity throws ActivityNotFoundException if no app can open the URL.
        i.setData(Uri.parse(deal.external_url));
        startActivity(i);
    }

    @OnClick(R.id.deal_email)
    public void onEmailClicked()
    {
        if (deal.restricted && dobPrompt) {
            // remember to send the e-mail once the date of birth is confirmed
            emailClicked = true;
            showDobDialog();
        }
        else {
            doEmailClick();
        }
    }

    private void doEmailClick()
    {
        // Posts an empty body to the endpoint formatted with the deal id; the tag lets onDestroy
        // cancel it.
        volley.add(CustomStringRequest.post(
            String.format(BellerenEndPoints.PREMIUM_DEAL_EMAIL, deal.id),
            headers,
            "",

            new Response.Listener<String>() {
                @Override
                public void onResponse(String response)
                {
                    // A successful reply opens the check-email dialog activity; failures show a
                    // toast through the BellerenActivity host.
                    Intent i = new Intent(getActivity(), CheckEmailDialogActivity.class);
                    startActivity(i);
                }
            },

            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ((BellerenActivity) getActivity()).toast(getString(R.string.error_request_failed));
                }
            }
        )).setTag(this);

        // The Flurry event is logged when the request is queued, before any reply arrives.
        Map<String, String> params = new HashMap<>();
        params.put("action", "tap");
        params.put("deal_id", String.valueOf(deal.id));
        params.put("deal_state_active", String.valueOf(deal.is_active ? 1 : 0));

        trackCustomFlurryEvent("deal_email_me_button", params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops an e-mail request still pending, whose reply needs this fragment's activity.
        volley.cancelAll(this);
    }

    /**
     * Has an effect only when called before the view is created.
     */
    public void setFullScreenLayout(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    @Override
    public void onDateOfBirthSaved(boolean is21)
    {
        // Under 21 the user goes to the deals screen, and dobPrompt stays true so the next tap
        // asks again.
        if (!is21)
        {
            Intent i = new Intent(getActivity(), MainActivity.class);
            i.putExtra("start", R.id.drawer_deals);
            startActivity(i);
        }
        else
        {
            // Once cleared, later taps skip the dialog, and the cleared flag is saved for
            // recreation.
            dobPrompt = false;

            if (emailClicked)
                doEmailClick();
            else
                goToDeal();

            // Reset after resuming so a later tap on the view button opens the deal instead of
            // e-mailing.
            emailClicked = false;
        }
    }
}
