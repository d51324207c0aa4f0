/*
 * Brand record holding English and Spanish copies of its logo, background, name, URL and
 * description. Each getter picks one copy through LanguageManager.isEnglish(), so the result
 * follows the language in effect when the getter is called, not when the JSON was read. No getter
 * falls back to the other language when the chosen copy is null.
 */
package com.belleren.android.api.model;

import com.belleren.android.LanguageManager;

public class BrandResponse {


        public String logo_en;
        public String logo_es;


        public String getLogo() {
                return LanguageManager.isEnglish() ? logo_en : logo_es;
        }

      public String background_asset_en;
        public String background_asset_es;

        public String getBackground() {
                return LanguageManager.isEnglish() ? background_asset_en : background_asset_es;
        }

     public String name_en;
        public String name_es;

        public String getName() {
                return LanguageManager.isEnglish() ? name_en : name_es;
        }

      public String url_en;
        public String url_es;

        public String getUrl() {
                return LanguageManager.isEnglish() ? url_en : url_es;
        }

    public String description_en;
        public String description_es;

        public String getDescription() {
                return LanguageManager.isEnglish() ? description_en : description_es;
        }

        public int id;

        public boolean restricted;

        public boolean inherit_from_parent;

        public boolean visible;

        /**
         * Nested Industry object, whose own getName also chooses by language.
         */
        public Industry industry;
}
