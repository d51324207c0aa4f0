package com.belleren.android;

import com.belleren.android.api.model.BrandResponse;

import oak.Sectionable;

/**
 * Brands as items of the sectioned brand lists.
 */
public class SectionableItem {

    /** Listed under the first letter of its name. */
    public static class SectionableAlphaBrand implements Sectionable {
        public BrandResponse brand;

        public SectionableAlphaBrand(BrandResponse brand) {
            this.brand = brand;
        }

        @Override
        public String getSection() {
            String name = brand.getName();
            return name == null || name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase();
        }
    }

    /** Listed under the section it is given, such as "Featured". */
    public static class SectionableFeaturedBrand implements Sectionable {
        public BrandResponse brand;
        private final String section;

        public SectionableFeaturedBrand(BrandResponse brand, String section) {
            this.brand = brand;
            this.section = section;
        }

        @Override
        public String getSection() {
            return section;
        }
    }
}
