package com.belleren.android;

/**
 * Prepares server text for Html.fromHtml: line breaks are kept on detail screens and folded
 * into one line for list rows. A null text gives an empty string.
 */
public class BellerenStringFormatter {

    public static String format(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\r\n", "\n").replace("\n", "<br/>");
    }

    public static String strip(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("(?i)<br\\s*/?>", " ").replaceAll("<[^>]*>", "").replaceAll("\\s+", " ").trim();
    }
}
