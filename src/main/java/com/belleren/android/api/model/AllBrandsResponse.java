/*
 * One page of the brand list as read from JSON: paging totals and links, the brands in data, and
 * the shared extra flags.
 */
package com.belleren.android.api.model;

import java.util.ArrayList;

public class AllBrandsResponse {




    public int total_objects;

    public int num_pages;

    public boolean has_next_page;

    public boolean has_prev_page;

    public String next_page;

    public String prev_page;


    public ArrayList<BrandResponse> data;

    public ResponseExtra extra;

}
