/*
 * The first data entry holds one featured brand and a list of the other brands; getData returns it
 * and needs data to be non-empty.
 */
package com.belleren.android.api.model;

import java.util.ArrayList;

public class OtherBrandsResponse {


    public OtherBrandsData getData()
    {
        return data.get(0);
    }

    public ArrayList<OtherBrandsData> data;

    public class OtherBrandsData{

        public BrandResponse featured;
        public ArrayList<BrandResponse> other;

    }

    public ResponseExtra extra;

}
