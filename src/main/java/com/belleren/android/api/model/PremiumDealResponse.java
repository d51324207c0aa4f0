/*
 * A list of premium deals plus extra flags. Each PremiumDealData can be passed between Android
 * components as a Parcelable. CREATOR rebuilds a deal through the Parcel constructor, which reads
 * 14 values in the exact order writeToParcel writes them, with the three booleans stored as ints.
 * getTitle and getDescription choose the English or Spanish copy on every call.
 */
package com.belleren.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belleren.android.LanguageManager;

import java.util.ArrayList;

public class PremiumDealResponse {


    /**
     * A static nested class, so CREATOR and the Parcel constructor can build it without an
     * enclosing PremiumDealResponse.
     */
    public static class PremiumDealData implements Parcelable {

        /**
         * Android finds this public static CREATOR field by name to unparcel the type. newArray
         * only allocates the array; its slots start as null.
         */
        public static final Parcelable.Creator<PremiumDealData> CREATOR = new Parcelable.Creator<PremiumDealData>() {
            @Override
            public PremiumDealData createFromParcel(Parcel source) {
                return new PremiumDealData(source);
            }

            @Override
            public PremiumDealData[] newArray(int size) {
                return new PremiumDealData[size];
            }
        };

        public String getTitle() {
            return LanguageManager.isEnglish() ? title_en : title_es;
        }

        public String getDescription() {
            return LanguageManager.isEnglish() ? description_en : description_es;
        }

        public int id;

        public String image;

        public String premium_deal_end;

        public String share_url;

        public String premium_deal_start;

        public String title_en;
        public String title_es;

        public String description_en;
        public String description_es;

        public String external_url;

        public String company_name;

        public boolean is_active;

        public boolean is_featured;

        public boolean restricted;


        /**
         * Reads every field, in the order writeToParcel writes them.
         */
        public PremiumDealData(Parcel source) {

            image = source.readString();
            id = source.readInt();
            company_name = source.readString();
            title_en = source.readString();
            title_es = source.readString();
            share_url = source.readString();
            description_en = source.readString();
            description_es = source.readString();
            premium_deal_end = source.readString();
            external_url = source.readString();
            premium_deal_start = source.readString();
            // Booleans travel as ints: writeToParcel stores 1 or 0, and any nonzero value reads
            // back as true.
            is_active = source.readInt() != 0;
            is_featured = source.readInt() != 0;
            restricted = source.readInt() != 0;

        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcel carries no file descriptors.
            return 0;
        }

        // must write in the same order the Parcel constructor reads
        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // A new field has to be added both here and in the Parcel constructor, at the same
            // position. Otherwise every value after it is read into the wrong field.
            dest.writeString(image);
            dest.writeInt(id);
            dest.writeString(company_name);
            dest.writeString(title_en);
            dest.writeString(title_es);
            dest.writeString(share_url);
            dest.writeString(description_en);
            dest.writeString(description_es);
            dest.writeString(premium_deal_end);
            dest.writeString(external_url);
            dest.writeString(premium_deal_start);
            dest.writeInt(is_active ? 1 : 0);
            dest.writeInt(is_featured ? 1 : 0);
            dest.writeInt(restricted ? 1 : 0);

        }


    }


        public ArrayList<PremiumDealData> data;
        public ResponseExtra extra;

    }
