/*
 * A list of trials plus extra flags. Each trial holds campaign dates, quantities and counts, a
 * redemption_type code, and phone and URL details for redeeming. Description, logo, title, image
 * and disclaimer come in English and Spanish copies. Each getter picks one through
 * LanguageManager.isEnglish() every time it is called. Other text, such as name and redeem_title,
 * has a single copy.
 */
package com.belleren.android.api.model;

import com.belleren.android.LanguageManager;

import java.util.ArrayList;

public class TrialsResponse {

    public class TrialsData {

        public int id;

        public boolean restricted;



        public String redeem_title;

        public int brand;

        /**
         * The private language copies can be reached only through their getters, while logo_en and
         * logo_es are also public.
         */
        private String description_en;
        private String description_es;

        public String getDescription() {
            return LanguageManager.isEnglish() ? description_en : description_es;
        }

        public String feedback_url;

        /**
         * Campaign dates stay as unparsed strings.
         */
        public String campaign_start;

        public String campaign_end;

        public int total_quantity;

        public String logo_en;
        public String logo_es;

        public String getLogo() {
            return LanguageManager.isEnglish() ? logo_en : logo_es;
        }

        public String name;

        public String title_en;
        public String title_es;

        public String getTitle() {
            return LanguageManager.isEnglish() ? title_en : title_es;
        }

        /**
         * An int code; RedemptionType defines the values 1 to 4.
         */
        public int redemption_type;

        private String image_en;
        private String image_es;

        public String getImage() {
            return LanguageManager.isEnglish() ? image_en : image_es;
        }

        public boolean active;

        private String disclaimer_en;
        private String disclaimer_es;

        public String getDisclaimer() {
            return LanguageManager.isEnglish() ? disclaimer_en : disclaimer_es;
        }


        public String redeem_text;



        public String redeem_phone;
        public String redeem_url;

        public String share_url;

        public int trials_remaining;

        public int days_remaining;

    }


    public ArrayList<TrialsData> data;


    public ResponseExtra extra;

}
