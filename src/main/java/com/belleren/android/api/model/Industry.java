/*
 * An industry with English and Spanish names. getName reads only name_en and name_es, never the
 * name field that the constructor sets.
 */
package com.belleren.android.api.model;

import com.belleren.android.LanguageManager;

public class Industry {


    public Industry(String name, int id) {


        this.name = name;
        this.id = id;


    }

    String name_en;
    String name_es;
    public String name;
    public int id;

    public String getName() {
        return LanguageManager.isEnglish() ? name_en : name_es;
    }
}
