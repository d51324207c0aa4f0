/*
 * One page of industries read from JSON: paging totals and links, plus the industries in data.
 */
package com.belleren.android.api.model;

import java.util.ArrayList;

public class IndustryResponse {

    public int total_objects;

    public int num_pages;

    public boolean has_next_page;

    public boolean has_prev_page;

    public String next_page;

    public String prev_page;

    public ArrayList<Industry> data;

}
