/*
 * Screen listing every brand, sectioned alphabetically, with a search box that filters by name.
 * Each resume clears the list and requests the first page. Each page's items are appended to the
 * brands list, and a non-null next_page starts the next request until the chain ends. The adapter
 * either shows brands or a filtered copy produced by its Filter. Tapping a row opens
 * ManageBrandDetailActivity with that brand as JSON. All requests are tagged with the activity and
 * cancelled on the next resume and in onDestroy.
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
import com.belleren.android.R;
import com.belleren.android.SectionableItem.SectionableAlphaBrand;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.model.AllBrandsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import oak.SectionAdapter;
import oak.widget.SectionListView;

public class ManageBrandsActivity extends BellerenActivity {

    @InjectView(R.id.all_brands_list)
    SectionListView list;

    @InjectView(R.id.all_brands_empty)
    View empty;

    @InjectView(R.id.all_brands_progress)
    ProgressBar progress;

    @Inject
    Gson gson;

    @Inject
    ImageLoader imageLoader;

    @Inject
    Map<String, String> headers;

    @Inject
    RequestQueue volley;

    @Inject
    Datastore datastore;

    /**
     * Built once in onCreate; its data is swapped on each reload and each filter result.
     */
    AllBrandsListAdapter adapter;

    /**
     * Full unfiltered list, and the only source the filter copies. The adapter may be showing a
     * filtered list instead.
     */
    ArrayList<SectionableAlphaBrand> brands = new ArrayList<SectionableAlphaBrand>();

    boolean isLoading;
    /**
     * Full URL of the next page, taken as is from the last response; null ends the chain.
     */
    String nextPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_brands);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(getString(R.string.brands_all_title));

        ButterKnife.inject(this);

        adapter = new AllBrandsListAdapter(this);
        list.setAdapter(adapter);
        // Hidden until the first response or error hands it to list.setEmptyView, so the empty
        // state does not flash while loading.
        empty.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloaded on every resume so changes made in the detail screen appear. The pages still
        // coming from the last resume are dropped and the list cleared first, so pages are not
        // appended twice.
        volley.cancelAll(this);
        brands.clear();
        adapter.setData(brands);
        // The adapter is emptied right away, so old rows do not stay on screen while the first
        // page loads.
        adapter.notifyDataSetChanged();
        isLoading = true;
        // BRANDS_ALL fetches the first page; onReceiveBrands chains the remaining ones.
        CustomStringRequest request = CustomStringRequest.get(BellerenEndPoints.BRANDS_ALL, headers, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                adapter.clear();
                onReceiveBrands(gson.fromJson(response, AllBrandsResponse.class));
                // The progress bar hides after the first page only; later pages are appended
                // without it.
                progress.setVisibility(View.GONE);
                list.setEmptyView(empty);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                toast(getString(R.string.error_request_failed));
                progress.setVisibility(View.GONE);
                list.setEmptyView(empty);
            }
        });
        volley.add(request).setTag(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.manage_brands, menu);

        // Retrieve the SearchView and plug it into SearchManager
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The search view comes from the menu item inflated just above.
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        if (searchView != null) {
            // Ties the search view to this activity's searchable configuration and keeps it
            // expanded.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setIconifiedByDefault(false);
        }
        searchView.setQueryHint(getString(R.string.brand_search_hint));
        // Typing and submitting both run the same filter, so results track every keystroke.
        SearchView.OnQueryTextListener textChangeListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // this is your adapter that will be filtered
                adapter.getFilter().filter(newText);
                // Returning true marks the event as handled here.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // this is your adapter that will be filtered
                adapter.getFilter().filter(query);
                return true;
            }
        };
        searchView.setOnQueryTextListener(textChangeListener);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home item first tries to pop a fragment. If there is nothing to pop, it
                // starts MainActivity with the settings drawer entry as its start extra and
                // returns false. If a fragment was popped, it falls through to the superclass,
                // whose answer is returned.
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("start", R.id.drawer_settings);
                    startActivity(intent);
                    break;
                }
                // back stack was popped: let the superclass handle the item as well
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    public void onFilterPressed() {

        // Opens the industry filter screen.
        Intent i = new Intent(this, IndustryFilterActivity.class);
        startActivity(i);
    }

    private void onReceiveBrands(AllBrandsResponse response) {
        // Items are appended in response order, so brands grows page by page: with three pages of
        // 50, it holds 150 once the chain ends.
        for (int i = 0; i != response.data.size(); i++) {
            brands.add(new SectionableAlphaBrand(response.data.get(i)));
        }
        // The adapter is pointed back at the full list after every page.
        adapter.setData(brands);
        adapter.notifyDataSetChanged();

        nextPage = response.next_page;
        // Each page with a next_page starts the next request at once, so pages load one after
        // another, never in parallel.
        if (nextPage != null) {
            getMoreData();
        }
        isLoading = false;
    }

    /**
     * A failed page stops the chain, with the same toast as a failed first page.
     */
    public void getMoreData() {
        isLoading = true;
        // nextPage is used as the complete URL, with no formatting.
        CustomStringRequest request = CustomStringRequest.get(nextPage, headers, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                onReceiveBrands(gson.fromJson(response, AllBrandsResponse.class));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                toast(getString(R.string.error_request_failed));
            }
        });
        // Tagged like the first page, so a new resume or onDestroy cancels the rest of the chain.
        volley.add(request).setTag(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        volley.cancelAll(this);
    }

    /**
     * Caches a row's three views on the row itself, so a recycled row skips the findViewById
     * lookups.
     */
    private class ViewHolder {
        NetworkImageView image;
        TextView text;
        TextView header;
    }

    /**
     * Sectioned adapter over either brands or the latest filter result, with pinned section
     * headers.
     */
    private class AllBrandsListAdapter extends SectionAdapter<SectionableAlphaBrand> implements Filterable {

        LayoutInflater inflater;
        /**
         * The last list published by the filter.
         */
        ArrayList<SectionableAlphaBrand> filteredList;

        public AllBrandsListAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getAmazingView(int position, View convertView, ViewGroup viewGroup) {
            // The item comes from whichever list the adapter currently holds, which is full or
            // filtered.
            final SectionableAlphaBrand sectionBrand = getItem(position);
            ViewHolder holder;
            // A fresh row is inflated and its holder attached only when there is no view to
            // recycle.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.brand_list_item, null);
                holder = new ViewHolder();
                holder.image = (NetworkImageView) convertView.findViewById(R.id.brand_item_image);
                holder.text = (TextView) convertView.findViewById(R.id.brand_item_text);
                holder.header = (TextView) convertView.findViewById(R.id.brand_item_section);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.text.setText(sectionBrand.brand.getName());
            holder.header.setText(sectionBrand.getSection());
            // A recycled row's image is simply pointed at the new logo URL through the shared
            // loader.
            holder.image.setImageUrl(sectionBrand.brand.getLogo(), imageLoader);

            final int thisPosition = position;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(ManageBrandsActivity.this, ManageBrandDetailActivity.class);
                    // The item is read again by position when the click happens, and the brand is
                    // sent as Gson JSON, which the detail screen parses back into a BrandResponse.
                    i.putExtra(ManageBrandDetailActivity.EXTRA_BRAND, gson.toJson(getItem(thisPosition).brand));
                    startActivity(i);
                }
            });
            return convertView;
        }

        @Override
        public void configurePinnedHeader(View header, int position, int alpha) {

            TextView sectionTitle = (TextView) header.findViewById(R.id.brand_item_section);
            // The pinned header shows the full name of the section that the top visible position
            // falls in.
            sectionTitle.setText(getSectionsWithFullName()[getSectionForPosition(position)]);
        }

        @Override
        protected void bindSectionHeader(View view, int position, boolean displaySectionHeader) {
            // Rows show their header only when the base adapter asks for it, which is at the first
            // row of a section.
            if (displaySectionHeader) {
                view.findViewById(R.id.header).setVisibility(View.VISIBLE);

                TextView sectionTitle = (TextView) view.findViewById(R.id.brand_item_section);

                sectionTitle.setText(getSectionsWithFullName()[getSectionForPosition(position)]);
            } else {
                view.findViewById(R.id.header).setVisibility(View.GONE);
            }
        }

        @Override
        public Filter getFilter() {
            // A new Filter on each call, so every query starts from the full brands list. The worker
            // thread filters a copy of it, as pages go on arriving into brands on this one.
            final ArrayList<SectionableAlphaBrand> source = new ArrayList<SectionableAlphaBrand>(brands);
            return new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the UI thread with the list built in performFiltering, so the
                    // adapter is swapped here and not on the worker thread.
                    filteredList = (ArrayList<SectionableAlphaBrand>) results.values;
                    adapter.setData(filteredList);
                    notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    FilterResults results = new FilterResults();
                    // We implement here the filter logic
                    List<SectionableAlphaBrand> filteredBrands = new ArrayList<SectionableAlphaBrand>();
                    // A null or empty query lists every brand.
                    if (constraint == null || constraint.length() == 0) {
                        // no filter implemented we return all the list
                        results.count = brands.size();
                        results.values = brands;
                    } else {
                        // perform filtering
                        // We perform filtering operation
                        constraint = constraint.toString().toLowerCase();
                        // The loop reads the snapshot taken in getFilter, not brands itself.
                        for (int i = 0; i < source.size(); i++) {
                            SectionableAlphaBrand data = source.get(i);
                            if (data.brand.getName().toLowerCase().contains(constraint.toString())) {
                                filteredBrands.add(data);
                            }
                        }
                        results.count = filteredBrands.size();
                        results.values = filteredBrands;
                    }

                    return results;
                }
            };
        }
    }
}
