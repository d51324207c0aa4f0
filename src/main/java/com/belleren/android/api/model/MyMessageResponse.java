/*
 * One page of the user's messages: a total count, the next_page link, the messages in data, and
 * extra. extra adds unread_messages to the shared ResponseExtra flags. Each message keeps English
 * and Spanish copies of its title, description, action text, action value and Facebook URL. The
 * getters pick a copy through LanguageManager.isEnglish() at the moment they are called, so
 * switching language changes what existing objects return.
 */
package com.belleren.android.api.model;

import com.belleren.android.LanguageManager;

import java.util.ArrayList;

public class MyMessageResponse {



    public class MessageExtra extends ResponseExtra{
        public int unread_messages;

    }

    public int total_objects;

    public String next_page;

    public MessageExtra extra;

    public ArrayList<MyMessageData> data;

    public class MyMessageData {

        /**
         * Declared as a String to match the type of action_type, so it is the text "5" rather than
         * a number.
         */
        public static final String TELEPHONE_ACTION_TYPE = "5";

        public int id;

        public String external_url;

        /**
         * A boxed Integer, unlike the int id fields, so it can hold null when a message has no
         * brand.
         */
        public Integer brand_id;

        public String share_url;

        public boolean restricted;

        public String phone_number;

        public int composedmessage_id;

        public String action_type;

        private String action_text_en;
        private String action_text_es;

        public String getActionText() {
            return LanguageManager.isEnglish() ? action_text_en : action_text_es;
        }

        private String action_value_en;
        private String action_value_es;

        public String getActionValue() {
            return LanguageManager.isEnglish() ? action_value_en : action_value_es;
        }

        public String created_ts;

        private String title_en;
        private String title_es;

        public String getTitle() {
            return LanguageManager.isEnglish() ? title_en : title_es;
        }

        private String description_en;
        private String description_es;

        public String getDescription() {
            return LanguageManager.isEnglish() ? description_en : description_es;
        }

        public String image;

        public String android_fb_url_en;
        public String android_fb_url_es;

        public String getFacebookUrl() {
            return LanguageManager.isEnglish() ? android_fb_url_en : android_fb_url_es;
        }

        public String brand_image;

        public String time_sent;

        public boolean read;




    }


}
