/*
 * Shows all brands, or only those matching a saved industry filter, in an alphabetically sectioned
 * list that can be searched by name; tapping a brand opens its detail screen. onResume cancels
 * this activity's requests, empties the shared brands list and fetches the first page.
 * onReceiveBrands appends each page and calls getMoreData while the server still returns a
 * next-page URL, adding the filter ids to that URL. The adapter shows either brands itself or a
 * filtered list built by its Filter. Tapping a restricted brand while the server asks for a
 * date-of-birth prompt opens a dialog first, and onDateOfBirthSaved continues from
 * selectedBrandPosition.
 */
package com.belleren.android.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.IndustryListModel;
import com.belleren.android.R;
import com.belleren.android.SectionableItem.SectionableAlphaBrand;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.model.AllBrandsResponse;
import com.belleren.android.api.model.BrandResponse;
import com.belleren.android.dialogactivity.DateOfBirthDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import oak.SectionAdapter;
import oak.widget.SectionListView;
import oak.widget.TextViewWithFont;

/**
 * Activity for viewing all brands.
 *
 */
public class AllBrandsActivity
    extends BellerenActivity
    implements DateOfBirthDialogFragment.IDateOfBirthDialog
{
    @InjectView(R.id.all_brands_list) SectionListView list;
    @InjectView(R.id.all_brands_empty) TextViewWithFont empty;
    @InjectView(R.id.all_brands_progress) ProgressBar progress;
    
    /**
     * Assigned directly by the inject adapter, which is why these fields are package-visible
     * rather than private.
     */
    @Inject Datastore datastore;
    @Inject Gson gson;
    @Inject Map<String, String> headers;
    @Inject RequestQueue volley;
    @Inject ImageLoader imageLoader;
    
    AllBrandsListAdapter adapter;
    IndustryListModel brandsList;
	/**
	 * Set to true before each page request and back to false once a page has been handled.
	 */
	boolean isLoading;
    /**
     * URL of the next page, with the filter ids appended when a filter is active; null once the
     * last page has arrived.
     */
    String nextPage;
    private boolean dobPrompt = false; //true if the user needs age verification
    /**
     * Adapter position of the brand tapped while the age gate was active; -2 stands for no such
     * tap.
     */
    private int selectedBrandPosition = NO_BRAND_SELECTED_INDEX;
    private static final int NO_BRAND_SELECTED_INDEX = -2;

    /**
     * The only list that pages are appended to and that the adapter is normally given; it is
     * cleared in place and never replaced.
     */
    ArrayList<SectionableAlphaBrand> brands = new ArrayList<SectionableAlphaBrand>(); 
    
    @Override
	public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_all_brands);
        
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(getString(R.string.brands_all_title));
        
        // Must come after setContentView, because it looks the three views up in the inflated
        // layout; list is used right below.
        ButterKnife.inject(this);
        
        // Setup the list.
        adapter = new AllBrandsListAdapter(this);
        list.setAdapter(adapter);
    }

	@Override
	public void onResume()
	{
		super.onResume();
		
        // Clearing in place matters because the adapter holds this same list object. Every resume,
        // including a return from the filter screen, drops the pages still coming from the last one
        // and starts from an empty list so pages are not appended twice.
        volley.cancelAll(this);
        brands.clear();
        adapter.setData(brands);
        adapter.notifyDataSetChanged();
        
        // The URL that will get the brands depends on the brand filter
        // the user has saved.
        String url;
        String json = datastore.getBrandsFilterJson();
        if (json != null && !json.equals("")) {
        	// If the user has set some preferences, we will filter. That filtered result
            // set may be empty.
            brandsList = gson.fromJson(json, IndustryListModel.class);
            // The filter's URL parameter fills the placeholder in BRANDS_FILTER; the same string
            // is appended again to every later page URL.
            url = String.format(BellerenEndPoints.BRANDS_FILTER, brandsList.getAsUrlParam());
            
        } else {
            // No filter saved: load all brands, and later pages get no filter ids either.
            brandsList = null;
            url = BellerenEndPoints.BRANDS_ALL;
        }

		isLoading = true;
        
        // The request is tagged with this activity, so cancelAll(this) in onResume and onDestroy
        // drops it together with any page requests chained from it.
        volley.add(CustomStringRequest.get(url, headers,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    	adapter.clear();
                        onReceiveBrands(gson.fromJson(response, AllBrandsResponse.class));
                        // The progress bar is hidden and the empty view attached only once the
                        // first page or an error has arrived, so the empty text does not appear
                        // while loading.
                        progress.setVisibility(View.GONE);
                        list.setEmptyView(empty);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        toast(getString(R.string.error_request_failed));
                        progress.setVisibility(View.GONE);
                        list.setEmptyView(empty);
                    }
                }
        ))
        .setTag(this);
		
        // Logged on every resume, including a return from the filter or detail screens.
        trackViewFlurryEvent("brand_all", "section_brands_all");
	}
	
	@Override
	public void onPause()
	{
		// Recorded on every pause; the tap handler writes the same value before showing the
		// date-of-birth dialog.
		super.onPause();
		
		// persist the current screen
		datastore.persistPreviousSection("section_brands_all");
	}

    @SuppressWarnings("deprecation")
	@Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getSupportMenuInflater().inflate(R.menu.all_brands, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.menu_search).getActionView();
        // The searchable info and the always-expanded field are applied only when the menu item
        // has an action view.
        if( searchView != null ) { 
	        searchView.setSearchableInfo(
	                searchManager.getSearchableInfo(getComponentName()));
	        searchView.setIconifiedByDefault(false);
        }
        searchView.setQueryHint(getString(R.string.brand_search_hint));
        
        // Text changes and submits run the same filter and log the same search event with the
        // query text, so the list is filtered on each keystroke.
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() 
        {
            public boolean onQueryTextChange(String newText) 
            {
                // getFilter builds a new Filter on each call, holding a copy of brands taken at
                // that moment, so pages that arrive later are not searched until the next change
                // of query.
                adapter.getFilter().filter(newText);
                
                Map<String, String> flurryParams = new HashMap<String, String>();
                flurryParams.put("brand_search_query", newText);
                trackCustomFlurryEvent("brand_search", flurryParams);
                return true;
            }

            public boolean onQueryTextSubmit(String query) 
            {
                adapter.getFilter().filter(query);

                Map<String, String> flurryParams = new HashMap<String, String>();
                flurryParams.put("brand_search_query", query);
                trackCustomFlurryEvent("brand_search", flurryParams);
                return true;
            }
        };
        
        searchView.setOnQueryTextListener(queryTextListener);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
	public boolean onOptionsItemSelected(MenuItem item)
    {
        // Home logs a tap and goes back; the filter item logs a tap and opens the filter screen;
        // every item, handled or not, is still passed to super and its result is returned.
        switch (item.getItemId())
        {
	        case android.R.id.home:
	        {
                trackTapFlurryEvent("back_button");
	            onBackPressed();
	            break;
	        }
            case R.id.menu_filter:
            {
                trackTapFlurryEvent("brand_customize_button");
                onFilterPressed();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("unused")
    public void onFilterPressed() {
    	// Coming back from this screen runs onResume, which reads the saved filter again and
    	// reloads from the first page.
    	Intent intent = new Intent(this, IndustryFilterActivity.class);
        startActivity(intent);
    }
    
    /**
     * Keeps a row's three views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    private class ViewHolder {
        NetworkImageView image;
        TextView text;
        TextView header;
    }
    
    private void onReceiveBrands(AllBrandsResponse response) {
    	// extra is optional; when it is absent, dobPrompt keeps the value it had from an earlier
    	// page.
    	if (response.extra != null) {
    		dobPrompt = response.extra.dob_prompt;
    	}
		// Each brand is wrapped for alphabetical sectioning; response.data must not be null here.
		for (int i = 0; i != response.data.size(); i++) {
			brands.add(new SectionableAlphaBrand(response.data.get(i)));
		}
		// The same growing list is passed again after each page; this also replaces any filtered
		// list the search had set.
		adapter.setData(brands);
		adapter.notifyDataSetChanged();
		
		this.nextPage = response.next_page;
		// With a filter active, a next_page URL U becomes U + "&ids=" + the same parameter used
		// for the first request; with no filter, U is used unchanged.
		if (nextPage != null && brandsList != null) {
			this.nextPage += "&ids=" + brandsList.getAsUrlParam();
		}
		
		// Keep loading pages until there is no next page.
		if (nextPage != null) {
			// getMoreData only queues the request and returns at once; its response calls this
			// method again, so pages keep chaining until next_page comes back null.
			getMoreData();
		}
		
		isLoading = false;
    }
    
    /**
     * Uses nextPage as it stands at call time, so it must already be set and non-null. Unlike the
     * first request, the response is handled without clearing the adapter or touching the progress
     * bar, and an error only shows a toast, which ends the chain.
     */
    public void getMoreData() {
		isLoading = true;
		
        volley.add(CustomStringRequest.get(nextPage, headers,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        onReceiveBrands(gson.fromJson(response, AllBrandsResponse.class));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        toast(getString(R.string.error_request_failed));
                    }
                }
        ))
        .setTag(this);
	}
    
    /**
     * Its data is either the activity's brands list or the last filter result, and it reads the
     * activity's fields and tracking methods directly.
     */
    private class AllBrandsListAdapter
    	extends SectionAdapter<SectionableAlphaBrand> implements Filterable
    {
    	LayoutInflater inflater;
    	ArrayList<SectionableAlphaBrand> filteredList;
    	
    	public AllBrandsListAdapter(Context context) {
    		inflater = (LayoutInflater)context.getSystemService(LAYOUT_INFLATER_SERVICE);
    	}
    	
		@Override
		public View getAmazingView(final int position, View convertView, ViewGroup viewGroup)
		{
			ViewHolder holder;
			// Taken from whichever data set is current, full or filtered.
			final SectionableAlphaBrand sectionBrand = getItem(position);
			
			if (convertView == null) {
	    		convertView = inflater.inflate(R.layout.brand_list_item, null);
				
				holder = new ViewHolder();
				holder.image = (NetworkImageView)convertView.findViewById(R.id.brand_item_image);
				holder.text = (TextView)convertView.findViewById(R.id.brand_item_text);
				holder.header = (TextView)convertView.findViewById(R.id.brand_item_section);
	    		
				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder)convertView.getTag();
			}
			
			holder.text.setText(sectionBrand.brand.getName());
			holder.header.setText(sectionBrand.getSection());
			
	        // The logo is loaded through the shared ImageLoader only when the brand has one.
	        if (sectionBrand.brand.getLogo() != null) {
	            holder.image.setImageUrl(sectionBrand.brand.getLogo(), imageLoader); 
	        }
			
	        // A new listener is set on every bind, because a recycled row view can now stand for a
	        // different position.
	        final int thisPosition = position;
	        convertView.setOnClickListener( new View.OnClickListener() 
	        {
                @Override
                public void onClick(View v)
                {
                    Map<String, String> flurryParamsMap = new HashMap<String, String>();
                    flurryParamsMap.put("action", "tap");
                    flurryParamsMap.put("brand_id", String.valueOf(getItem(thisPosition).brand.id));
                    trackCustomFlurryEvent("brand_all_brand", flurryParamsMap);
                    
                    //Gate restricted content while the user still needs age verification
                    BrandResponse brand = getItem(thisPosition).brand;
                    // A restricted brand is gated only while the server's dob_prompt flag is set.
                    // In that case the position is kept for onDateOfBirthSaved and the dialog is
                    // shown; otherwise the brand is serialized to JSON under "brand json" and its
                    // detail screen is opened.
                    if( brand.restricted && dobPrompt )
                    {
                    	selectedBrandPosition = thisPosition;
                        //Pop up date of birth dialog
                        datastore.persistPreviousSection("section_brands_all");
                        DateOfBirthDialogFragment dialog = DateOfBirthDialogFragment.getInstance(AllBrandsActivity.this);
                        dialog.setStyle(DateOfBirthDialogFragment.STYLE_NO_TITLE, 0);
                        
                        // The dialog is added under its tag without a back stack entry.
                        getSupportFragmentManager().beginTransaction().add(dialog, "DateOfBirthDialog").commit();
                    }
                    else
                    {
                        Intent intent = new Intent(AllBrandsActivity.this, BrandDetailActivity.class);
                        intent.putExtra("brand json", gson.toJson( getItem(thisPosition).brand ));
                        startActivity(intent);
                    }
                }
            });
			
			return convertView;
		}

		@Override
		public void configurePinnedHeader(View header, int position, int alpha)
		{
		    TextView headerView = (TextView)header.findViewById(R.id.brand_item_section);
		    // The pinned header shows the full section name for the section that contains the
		    // given position.
		    headerView.setText(getSectionsWithFullName()[getSectionForPosition(position)]);
		}

		@Override
		protected void bindSectionHeader(View view, int position, boolean displaySectionHeader)
		{
			// The caller decides which rows start a section; on the other rows the header area is
			// hidden.
			if (displaySectionHeader) {
			    view.findViewById(R.id.header).setVisibility(View.VISIBLE);
			    TextView headerView = (TextView)view.findViewById(R.id.brand_item_section);
			    headerView.setText(getSectionsWithFullName()[getSectionForPosition(position)]);
			    
			} else {
			    view.findViewById(R.id.header).setVisibility(View.GONE);
			}
		}
		
        @Override
        public Filter getFilter() {
            // The worker thread filters a copy, as pages go on arriving into brands on this one.
            final ArrayList<SectionableAlphaBrand> source = new ArrayList<SectionableAlphaBrand>(brands);
            return new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                
                	// Runs on the UI thread, as Filter does for publishResults; the result list
                	// becomes the adapter's data until the next filter or page.
                	filteredList = (ArrayList<SectionableAlphaBrand>) results.values;
                    adapter.setData(filteredList);
                    notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {     
                    FilterResults results = new FilterResults();       
                    
                    List<SectionableAlphaBrand> filteredBrands = new ArrayList<SectionableAlphaBrand>();

                    // An empty or null query returns brands itself rather than the copy, so pages
                    // appended later appear again without a new query.
                    if (constraint == null || constraint.length() == 0) {
                        // set the Original result to return   
                        results.count = brands.size();
                        results.values = brands;
                    } else {
                        // A case-insensitive substring match: the query "Ro" becomes "ro" and
                        // matches a brand named "Merlot Rose".
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < source.size(); i++) {
                        	SectionableAlphaBrand data = source.get(i);
                            if (data.brand.getName().toLowerCase().contains(constraint.toString())) {
                                filteredBrands.add(data);                                                    
                            }
                        }
                        // set the Filtered result to return
                        results.count = filteredBrands.size();
                        results.values = filteredBrands;
                    }
                    return results;
                }
            };
        }
	}

	@Override
	public void onDateOfBirthSaved(boolean is21)
	{
		// Under 21: a new AllBrandsActivity is started, and this one is not finished here.
		if( is21 == false )
		{
			Intent intent = new Intent(this, AllBrandsActivity.class);
	    	startActivity(intent);
		}
		else
		{
			// Once verified, the gate is lifted for this activity until a later page sets
			// dob_prompt again. The brand tapped earlier is then looked up by its position in the
			// adapter's current data.
			dobPrompt = false;
			if (this.selectedBrandPosition != NO_BRAND_SELECTED_INDEX) {
				BrandResponse brandResponse = adapter.getItem(selectedBrandPosition).brand;
	    		Intent intent = new Intent(this, BrandDetailActivity.class);
	    		intent.putExtra("brand json", gson.toJson(brandResponse));
	    		startActivity(intent);
	    	}
		}
	}

	@Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request still tagged with this activity, so no response handler runs
        // against a destroyed screen.
        volley.cancelAll(this);
    }
}
