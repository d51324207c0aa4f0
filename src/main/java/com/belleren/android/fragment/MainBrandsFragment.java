/*
 * Shows a sectioned list with one featured brand followed by the other brands, and routes taps on
 * restricted brands through a date-of-birth check. onCreateView inflates the layout and binds
 * viewAll and featuredList, which onViewCreated then needs to attach the adapter, wire the
 * view-all button and queue a Volley request for brand data. The response is parsed with Gson and
 * handed to onReceiveBrands, which fills the adapter. A tap on a restricted brand while the prompt
 * flag is on stores the row position and shows the dialog; onDateOfBirthSaved later reads that
 * position to open the brand or restart the main screen.
 */
package com.belleren.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.R;
import com.belleren.android.SectionableItem.SectionableFeaturedBrand;
import com.belleren.android.activity.AllBrandsActivity;
import com.belleren.android.activity.BrandDetailActivity;
import com.belleren.android.activity.BellerenActivity;
import com.belleren.android.activity.MainActivity;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.model.BrandResponse;
import com.belleren.android.api.model.OtherBrandsResponse;
import com.belleren.android.dialogactivity.DateOfBirthDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import oak.SectionAdapter;
import oak.widget.SectionListView;

public class MainBrandsFragment extends BellerenFragment implements DateOfBirthDialogFragment.IDateOfBirthDialog {
    @InjectView(R.id.brands_all) Button   viewAll;
    FeaturedBrandListAdapter adapter;
    @InjectView(R.id.brands_featured_list) SectionListView featuredList;
    @Inject Datastore datastore;
    @Inject Gson gson;
    @Inject Map<String,String> headers;
	@Inject RequestQueue volley;
	@Inject ImageLoader imageLoader;
	/**
	 * Row of the restricted brand whose tap opened the date-of-birth dialog; onDateOfBirthSaved
	 * reads it and then sets it to BRAND_POSITION_NOT_SET.
	 */
	private int selectedBrandPosition;
	/**
	 * Negative sentinel, so it can never equal a list position, which starts at 0.
	 */
	private static final int BRAND_POSITION_NOT_SET = -2;

    public MainBrandsFragment() {
		// The instance survives configuration changes, so injected fields and
		// selectedBrandPosition carry over while the views are rebuilt through onCreateView.
		setRetainInstance(true);
	}

    @Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brands_featured, container, false);
        // Must run before featuredList is touched below; it throws if either required view is
        // absent from the layout.
        ButterKnife.inject(this,view);

        featuredList.setOverscrollFooter(getResources().getDrawable(R.drawable.bg_light_tiled));
        // Appends an empty row after the last brand, and a tiled drawable shows when the list is
        // overscrolled past its end.
        featuredList.addFooterView(inflater.inflate(R.layout.list_item_empty, null));

        return view;
    }
    
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	
    	// A new empty adapter is made for each view hierarchy, so the list shows nothing until the
    	// request below answers.
    	adapter = new FeaturedBrandListAdapter(getActivity());
    	featuredList.setAdapter(adapter);

    	viewAll.setOnClickListener(new View.OnClickListener() {
    		
			@Override
			public void onClick(View view) {
				trackTapFlurryEvent("brand_all_button");
				Intent i = new Intent(getActivity(), AllBrandsActivity.class);
    			startActivity(i);
			}
		});

		// Fetches the brand lists with the injected headers; on success the body is parsed into
		// OtherBrandsResponse, on failure the hosting activity shows an error toast.
		CustomStringRequest request = CustomStringRequest.get(BellerenEndPoints.BRANDS_OTHER, headers,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						OtherBrandsResponse brandsResponse = gson.fromJson(response, OtherBrandsResponse.class);
						boolean dobPrompt = false;
						// With no extra block the prompt stays off, so restricted brands open
						// directly without the dialog.
						if (brandsResponse.extra != null) {
							dobPrompt = brandsResponse.extra.dob_prompt;
						}
						onReceiveBrands(brandsResponse.getData(), dobPrompt);
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						((BellerenActivity) getActivity()).toast(getString(R.string.error_request_failed));
					}
				}
		);

		// Tagging with this fragment lets onDestroyView cancel the request, so its listeners do
		// not run against a torn-down view.
		request.setTag(this);
		volley.add(request);
    }
    
    /**
     * Builds the list with the featured brand at position 0 and the other brands after it in their
     * received order. Example: one featured and three others give four items; position 0 gets view
     * type 0 and positions 1 to 3 get type 1 in the adapter.
     */
    private void onReceiveBrands(OtherBrandsResponse.OtherBrandsData response, boolean dobPrompt) {
    	ArrayList<SectionableFeaturedBrand> otherSectionableBrands = new ArrayList<SectionableFeaturedBrand>();
    	otherSectionableBrands.add(new SectionableFeaturedBrand(response.featured, getString(R.string.brands_section_featured)));
    	for (int i=0; i!=response.other.size(); i++) {
			otherSectionableBrands.add(new SectionableFeaturedBrand(response.other.get(i), getString(R.string.brands_section_other)));
		}
		// Click handlers read this flag when tapped, not when bound, so it applies to every row at
		// once.
		adapter.setDobPrompt(dobPrompt);
    	adapter.setData(otherSectionableBrands);
    	adapter.notifyDataSetChanged();
    }
    
    @Override
	public void onDestroyView() {
    	super.onDestroyView();
    	volley.cancelAll(this);
    }

	@Override
	public void onResume() {
		super.onResume();
		getBellerenActivity().setActionBarTitle(getString(R.string.title_brands));
		trackViewFlurryEvent("brands", "section_brands");
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stores the section name so it can be restored later; the dialog path stores the same
		// value before showing.
		datastore.persistPreviousSection("section_brands");
	}

	/**
	 * When the user is not 21, MainActivity is restarted with the brands drawer id as its start
	 * extra. Otherwise the prompt is turned off for this adapter and the remembered brand, if any,
	 * is opened. Either way the position is cleared, so a later result cannot reopen the same
	 * brand.
	 */
	@Override
	public void onDateOfBirthSaved(boolean is21) {
		if (!is21) {
			Intent i = new Intent(getActivity(), MainActivity.class);
			i.putExtra("start", R.id.drawer_brands);
			startActivity(i);
		} else {
			adapter.setDobPrompt(false);
			if (selectedBrandPosition != BRAND_POSITION_NOT_SET) {
				// Looks the brand up by the stored row, so this relies on the adapter data not
				// having changed while the dialog was open.
				BrandResponse brand = adapter.getItem(selectedBrandPosition).brand;
				Intent i = new Intent(getActivity(), BrandDetailActivity.class);
				i.putExtra("brand json", gson.toJson(brand));
				startActivity(i);
			}
		}
		selectedBrandPosition = BRAND_POSITION_NOT_SET;
	}

	private class FeaturedBrandListAdapter extends SectionAdapter<SectionableFeaturedBrand> {
		/**
		 * When true, tapping a restricted brand shows the date-of-birth dialog instead of opening
		 * it.
		 */
		boolean dobPrompt = false;
		LayoutInflater inflater;
		Context context;
		/**
		 * One holder shared by all rows and reassigned on each bind; the click listeners do not
		 * use it.
		 */
		ViewHolder vh;
		public FeaturedBrandListAdapter(Context context) {
			inflater = (LayoutInflater)
		        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public void setDobPrompt(boolean dobPrompt) {
			this.dobPrompt = dobPrompt;
		}

		@Override
	    public int getViewTypeCount() {
	        // Two layouts: type 0 for the featured row at position 0, type 1 for every other row,
	        // matching the order onReceiveBrands builds.
	        return 2;
	    }

	    @Override
	    public int getItemViewType(int position) {
	        int viewType = 1;
	        switch (position) {
	            case 0:
	                viewType = 0;
	                break;
	            default:
	                viewType = 1;
	                break;
	        }
	        return viewType;
	    }
	    
		@Override
		public View getAmazingView(final int position, View convertView, ViewGroup viewGroup) {
			final BrandResponse brand = getItem(position).brand;
			final int thisPosition = position;
			switch (getItemViewType(position)) {
			case 0:			
				// A recycled view has the same view type as this position, so its tag holds a
				// holder for the matching layout.
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.brand_featured_item, null);
					vh = new ViewHolder();
					vh.image = (NetworkImageView) convertView.findViewById(R.id.brand_item_image);
					vh.text = (TextView) convertView.findViewById(R.id.brand_item_text);
					vh.header = (TextView) convertView.findViewById(R.id.brand_item_section);
					convertView.setTag(vh);
				} else {
					vh = (ViewHolder) convertView.getTag();
				}
				vh.text.setText(brand.getName());
				vh.header.setText(getString(R.string.brands_section_featured));
				// When the logo is null the image view is left untouched.
				if (brand.getLogo() != null) {
					vh.image.setImageUrl(brand.getLogo(), imageLoader);
				}
				// Each bind sets a new listener, replacing any earlier one on a recycled view.
				convertView.setOnClickListener(new View.OnClickListener() {
			        @Override
			        public void onClick(View view) {
						getBellerenActivity().logAnalyticsEvent(getItem(thisPosition).brand.id, "tap", "brands");
						Map<String,String> params = new HashMap<>();
						params.put("action", "tap");
						params.put("brand_id", String.valueOf(brand.id));
						trackCustomFlurryEvent("brand_featured", params);
						// Restricted brands with the prompt on store the row, save the section and
						// show the dialog with this fragment as its callback; the result arrives
						// in onDateOfBirthSaved. Otherwise the brand is serialized with Gson into
						// the "brand json" extra for the detail screen.
						if (brand.restricted && dobPrompt) {
							selectedBrandPosition = thisPosition;
							datastore.persistPreviousSection("section_brands");
							DateOfBirthDialogFragment dialog = DateOfBirthDialogFragment.getInstance(MainBrandsFragment.this);
							dialog.setStyle(DateOfBirthDialogFragment.STYLE_NO_TITLE,0);
							getFragmentManager().beginTransaction().add(dialog,"DateOfBirthDialog").commit();
						} else {
							Intent i = new Intent(getActivity(), BrandDetailActivity.class);
							i.putExtra("brand json", gson.toJson(getItem(thisPosition).brand));
							startActivity(i);
			            }
			        }
				});
				
				break;
			// Same as the featured case except for the layout, the section text and the event
			// name.
			default:
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.brand_list_item, null);
					vh = new ViewHolder();
					vh.image = (NetworkImageView) convertView.findViewById(R.id.brand_item_image);
					vh.text = (TextView) convertView.findViewById(R.id.brand_item_text);
					vh.header = (TextView) convertView.findViewById(R.id.brand_item_section);
					convertView.setTag(vh);
				} else {
					vh = (ViewHolder) convertView.getTag();
				}
				vh.text.setText(brand.getName());
				vh.header.setText(getString(R.string.brands_section_other));
				if (brand.getLogo() != null) {
					vh.image.setImageUrl(brand.getLogo(), imageLoader);
				}
				convertView.setOnClickListener(new View.OnClickListener() {
			        @Override
			        public void onClick(View view) {
			            getBellerenActivity().logAnalyticsEvent(getItem(thisPosition).brand.id, "tap", "brands");
						Map<String,String> params = new HashMap<>();
						params.put("action", "tap");
						params.put("brand_id", String.valueOf(brand.id));
						trackCustomFlurryEvent("brand_other", params);
						if (brand.restricted && dobPrompt) {
							selectedBrandPosition = thisPosition;
							datastore.persistPreviousSection("section_brands");
							DateOfBirthDialogFragment dialog = DateOfBirthDialogFragment.getInstance(MainBrandsFragment.this);
							dialog.setStyle(DateOfBirthDialogFragment.STYLE_NO_TITLE, 0);
							getFragmentManager().beginTransaction().add(dialog, "DateOfBirthDialog").commit();
						} else {
							Intent i = new Intent(getActivity(), BrandDetailActivity.class);
							i.putExtra("brand json", gson.toJson(getItem(thisPosition).brand));
							startActivity(i);
						}
			        }
				});
            	
				break;
			}
			
			return convertView;
		}
		
		private class ViewHolder{
			NetworkImageView  image;
			TextView text;
			TextView header;
		}

		@Override
		public void configurePinnedHeader(View header, int position, int alpha) {
			TextView sectionTitle = (TextView) header.findViewById(R.id.brand_item_section);
		    // The title is picked by mapping the row position to its section index.
		    sectionTitle.setText(getSectionsWithFullName()[getSectionForPosition(position)]);
		}

		@Override
		protected void bindSectionHeader(View view, int position, boolean displaySectionHeader) {
			// True for rows that start a section, which then show their header block; other rows
			// hide it.
			if (displaySectionHeader) {
				view.findViewById(R.id.header).setVisibility(View.VISIBLE);
				TextView sectionTitle = (TextView) view.findViewById(R.id.brand_item_section);
			    sectionTitle.setText(getSectionsWithFullName()[getSectionForPosition(position)]);
			} else {
				view.findViewById(R.id.header).setVisibility(View.GONE);
	        }
		}
	}
	
}
