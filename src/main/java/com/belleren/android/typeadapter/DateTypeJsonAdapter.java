/*
 * Gson adapter that turns a Date into a "yyyy-MM-dd" string and a JSON string back into a Date.
 * Both directions build a new formatter on each call, so no formatter state is shared between
 * threads.
 */
package com.belleren.android.typeadapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server writes them: "yyyy-MM-dd", a calendar day read and written in the
 * device's time zone. A longer ISO date-time is read by its date part.
 */
public class DateTypeJsonAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    @Override
    public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(format().format(date));
    }

    @Override
    public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        String text = json.getAsString();
        // An empty string reads as a null Date rather than as a parse failure.
        if (text.isEmpty()) {
            return null;
        }
        try {
            // Only the first ten characters are parsed, so "1990-05-15T08:30:00Z" gives 15 May
            // 1990 at local midnight and drops the time and offset.
            return format().parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }
}
