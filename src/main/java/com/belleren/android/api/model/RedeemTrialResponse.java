/*
 * getData returns the first data entry, which may carry a redeem phone number, a redeem URL and a
 * code.
 */
package com.belleren.android.api.model;

import java.util.ArrayList;

public class RedeemTrialResponse {

        public RedeemTrialByCodeData getData()
        {
                return data.get(0);
        }

        public ArrayList<RedeemTrialByCodeData> data;

        public class RedeemTrialByCodeData {

                public String redeem_phone;

                public String redeem_url;

                public String the_code;

        }

}
