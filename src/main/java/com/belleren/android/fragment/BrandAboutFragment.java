/*
 * Shows one brand's name, HTML description, logo and background image, and logs Flurry events for
 * viewing the screen and tapping its contact and visit buttons. The brand comes from the
 * one-argument constructor or, after recreation, from the JSON that onSaveInstanceState writes
 * under SAVE_BRAND and onCreateView reads back with the injected Gson. onCreateView inflates the
 * layout and binds the views; onViewCreated then fills them, so brand must be non-null by then,
 * and onResume and both click handlers read brand.id as well.
 */
package com.belleren.android.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.BellerenStringFormatter;
import com.belleren.android.R;
import com.belleren.android.activity.ContactBrandActivity;
import com.belleren.android.api.model.BrandResponse;
import com.belleren.android.flurry.FlurryKeys;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class BrandAboutFragment extends BellerenFragment {
    public static final String SAVE_BRAND = "Brand";

    @InjectView(R.id.brand_detail_title_image)
    ImageView titleImage;
    @InjectView(R.id.brand_image)
    ImageView image;
    @InjectView(R.id.brand_header)
    TextView header;
    @InjectView(R.id.brand_text)
    TextView text;
    BrandResponse brand;

    /** Constructs a new {@link BrandAboutFragment}. */
    public BrandAboutFragment(BrandResponse brand) {
        this.brand = brand;
        // Retaining the instance keeps brand across configuration changes, when the one-argument
        // constructor does not run again.
        setRetainInstance(true);
    }

    /** Constructs a new {@link BrandAboutFragment}. */
    public BrandAboutFragment() {
        setRetainInstance(true);
    }

    @Inject
    RequestQueue volley;

    @Inject
    ImageLoader imageLoader;

    @Inject
    Datastore datastore;

    @Inject
    Map<String, String> headers;

    @Inject
    Gson gson;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved state wins over a brand already held, replacing it with a fresh copy parsed from
        // JSON.
        if (savedInstanceState != null && savedInstanceState.containsKey(SAVE_BRAND)) {
            this.brand = gson.fromJson(savedInstanceState.getString(SAVE_BRAND), BrandResponse.class);
        }

        View v = inflater.inflate(R.layout.fragment_brand_about, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The instance is retained, so it lets go of the views of the screen that is going away.
        ButterKnife.reset(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as JSON so the whole BrandResponse fits in one Bundle string under SAVE_BRAND.
        outState.putString(SAVE_BRAND, gson.toJson(brand));
    }

    @Override
    public void onResume() {
        super.onResume();
        Map<String, String> params = new HashMap<String, String>();
        params.put(FlurryKeys.ACTION, FlurryKeys.ACTION_VIEW);
        params.put(FlurryKeys.SECTION, FlurryKeys.SECTION_BRANDS_ABOUT);
        params.put(FlurryKeys.PREVIOUS_SECTION, datastore.getPreviousSection());
        // Logged on every resume, not only the first; a brand id of 42 goes in as the string "42".
        params.put(FlurryKeys.BRAND_ID, String.valueOf(brand.id));
        trackCustomFlurryEvent(FlurryKeys.BRAND_DETAILS, params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        header.setText(brand.getName());
        // The description goes through BellerenStringFormatter first and is then parsed as HTML, so
        // markup in it is rendered rather than shown as text.
        text.setText(Html.fromHtml(BellerenStringFormatter.format(brand.getDescription())));
        // A null logo or background URL skips the load; the 0, 0 arguments give no default or
        // error image, so the ImageView keeps what it already shows.
        if (brand.getLogo() != null) {
            imageLoader.get(brand.getLogo(), ImageLoader.getImageListener(titleImage, 0, 0));
        }
        if (brand.getBackground() != null) {
            imageLoader.get(brand.getBackground(), ImageLoader.getImageListener(image, 0, 0));
        }
    }

    @OnClick(R.id.brand_contact)
    public void onContactClicked() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(FlurryKeys.ACTION, FlurryKeys.ACTION_TAP);
        params.put(FlurryKeys.BRAND_ID, String.valueOf(brand.id));
        trackCustomFlurryEvent(FlurryKeys.BRAND_DETAILS_CONTACT_BUTTON, params);

        Intent i = new Intent(getActivity(), ContactBrandActivity.class);
        // ContactBrandActivity receives the brand id under the extra key id.
        i.putExtra("id", brand.id);
        startActivity(i);
    }

    @OnClick(R.id.brand_visit)
    public void onVisitClicked() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(FlurryKeys.ACTION, FlurryKeys.ACTION_TAP);
        params.put(FlurryKeys.BRAND_ID, String.valueOf(brand.id));
        trackCustomFlurryEvent(FlurryKeys.BRAND_DETAILS_VISIT_BUTTON, params);

        // An implicit view intent with the brand URL as its data, so the system chooses which app
        // opens it.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(brand.getUrl()));
        startActivity(i);
    }
}
