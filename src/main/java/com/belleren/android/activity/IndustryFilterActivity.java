/*
 * Shows a checklist of industries fetched from the server, with an extra All box at the top, and
 * saves the user's choice as the brands filter when the confirm menu item is tapped. onCreate
 * requests the industry list, and onReceiveIndustries builds one check box per industry, restores
 * the checks from the saved filter JSON and wires listeners that tie the All box to the industry
 * boxes. save writes null when All is checked, or else the checked industries as JSON.
 * industryCheckBoxes and industryList are filled in the same order, so an index in one names the
 * same industry in the other.
 */
package com.belleren.android.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.IndustryListModel;
import com.belleren.android.R;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.model.Industry;
import com.belleren.android.api.model.IndustryResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Allows the user to filter the brands by industry
 */
public class IndustryFilterActivity extends BellerenActivity {

    /**
     * Parent of the All row and every industry row; ButterKnife.inject in onCreate sets it.
     */
    @InjectView(R.id.industries_list) LinearLayout container;

    /**
     * Filled in the same order as industryList, so index i of each refers to the same industry;
     * save relies on this pairing.
     */
    ArrayList<CheckBox> industryCheckBoxes;
    ArrayList<Industry> industryList;
    /**
     * Null until the industries arrive; save treats null as nothing to save.
     */
    CheckBox noFilterCheckBox;

    @Inject Datastore datastore;

    @Inject
    Gson gson;

    @Inject Map<String, String> headers;
    @Inject RequestQueue volley;
    @Inject ImageLoader imageLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setActionBarTitle(getString(R.string.industry_filter_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_brands_filter);
        // Must follow setContentView, because the injector looks up industries_list in the
        // inflated layout and throws if it is absent.
        ButterKnife.inject(this);

        // Created before the request is sent, so onReceiveIndustries can append to it.
        industryCheckBoxes = new ArrayList<>();

        CustomStringRequest industriesRequest = CustomStringRequest.get(BellerenEndPoints.INDUSTRIES, headers,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        IndustryResponse industryResponse = gson.fromJson(response, IndustryResponse.class);
                        onReceiveIndustries(industryResponse.data);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        toast(getString(R.string.error_request_failed));
                    }
        });
        // Tagged with the activity so onDestroy can cancel it if the response has not yet arrived.
        volley.add(industriesRequest).setTag(IndustryFilterActivity.this);

    }

    @Override
    public void onResume() {
        super.onResume();
        trackViewFlurryEvent("brand_customize", "section_brands_all");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records this section as the previous one each time the activity is paused.
        datastore.persistPreviousSection("section_brands_all");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                trackTapFlurryEvent("back_button");
                onBackPressed();
                break;
            case R.id.menu_confirm:
                trackTapFlurryEvent("brand_customize_confirm_button");
                save();
                break;
            default:
                break;
        }

        // The superclass still sees every item, home and confirm included, after they are handled
        // here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Save brand filter settings then finish the activity
     */
    private void save() {
        // A checked "All" box stores null, meaning no filter. Otherwise the checked industries are
        // saved with their name and id. Before the industries arrive there is nothing chosen, and
        // the saved filter stays as it is.
        if (noFilterCheckBox == null) {
            finish();
            return;
        }
        if (noFilterCheckBox.isChecked()) {
            datastore.persistBrandsFilterJson(null); //clear industry selection
        }
        else {
            IndustryListModel saveData = new IndustryListModel();
            saveData.industries = new ArrayList<>();
            // Example: for industries A (id 3) and B (id 7) with only B checked, the saved model
            // holds one Industry built from B's name and id 7.
            for (int i=0 ; i!=industryCheckBoxes.size() ; i++) {
                if (industryCheckBoxes.get(i).isChecked()) {
                    Industry industryToAdd = new Industry(industryList.get(i).name, industryList.get(i).id);
                    saveData.industries.add(industryToAdd);
                }
            }
            datastore.persistBrandsFilterJson(gson.toJson(saveData));
        }
        finish();
    }

    /**
     * Callback for when we receive our list of industries from the server. Generates check boxes to
     * represent available industries.
     */
    public void onReceiveIndustries(ArrayList<Industry> data) {

        this.industryList = data;

        // The All row is added before any industry row, so it sits at the top of the container.
        LinearLayout allLayout = (LinearLayout)getLayoutInflater().inflate(R.layout.list_item_brand_filter, container, false);
        noFilterCheckBox = (CheckBox)allLayout.getChildAt(0);
        container.addView(allLayout);
        noFilterCheckBox.setText(getString(R.string.filter_all));
        noFilterCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Unchecking All while no industry is checked is undone at once, so the user
                // cannot clear every box this way; checking All unchecks every industry.
                if (!areAnyIndustriesChecked()) {
                    noFilterCheckBox.setChecked(true);
                }
                if (isChecked) {
                    for (int i=0 ; i!=industryCheckBoxes.size() ; i++) {
                        industryCheckBoxes.get(i).setChecked(false);
                    }
                }
                Map<String,String> params = new HashMap<>();
                params.put("action", "tap");
                params.put("brand_id", "all");
                trackCustomFlurryEvent("brand_customize_all_brands", params);
            }
        });

        String savedIndustries = datastore.getBrandsFilterJson();
        // The JSON of the last saved filter; when it parses to null, every industry starts
        // unchecked and All is checked at the end.
        IndustryListModel savedFilter = gson.fromJson(savedIndustries,
                IndustryListModel.class);

        for (int i = 0 ; i != data.size() ; i++) {

            LinearLayout itemLayout = (LinearLayout)getLayoutInflater().inflate(R.layout.list_item_brand_filter, container, false);
            CheckBox checkBox = (CheckBox)itemLayout.getChildAt(0);
            container.addView(itemLayout);
            industryCheckBoxes.add(checkBox);
            checkBox.setText(data.get(i).getName());
            if (savedFilter != null) {
                // Saved checks are applied before this box's listener is attached, so restoring
                // them fires no tracking event.
                if (savedFilter.contains(data.get(i).id)) {
                    checkBox.setChecked(true);
                }
            }

            final String industryId = String.valueOf(data.get(i).id);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    Map<String,String> params = new HashMap<>();
                    params.put("industry_id", industryId);
                    params.put("action", isChecked ? "checked" : "un_checked");
                    trackCustomFlurryEvent("brand_customize_industry", params);
                    // After each industry change All mirrors the industries: checking the first
                    // industry clears All, and unchecking the last checked one sets it again.
                    if (!areAnyIndustriesChecked()) {
                        noFilterCheckBox.setChecked(true);
                    }
                    else {
                        noFilterCheckBox.setChecked(false);
                    }
                }
            });
        }

        if (savedFilter == null) {
            // If this changes All's state, All's listener runs and also reports an all-brands tap
            // event.
            noFilterCheckBox.setChecked(true);
        }

    }

    /**
     * @return true if the user has checked one or more of the industries in the list
     */
    private boolean areAnyIndustriesChecked() {
        // Returns false both before the list exists and when it is empty.
        if (industryCheckBoxes != null) {
            for (int i = 0; i != industryCheckBoxes.size(); i++) {
                if (industryCheckBoxes.get(i).isChecked()) {
                    return true;
                }
            }
            return false;
        }
        else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        volley.cancelAll(this);
    }
}
