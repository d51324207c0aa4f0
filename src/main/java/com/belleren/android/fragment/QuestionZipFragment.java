/*
 * Holds a zip code page that keeps the value in a field until its EditText exists, then reads the
 * box instead. setZip and onCreateView both push the field into the box, so either order shows it.
 * Once the view is made, getZip returns the box's trimmed text, and isCompleted checks that text
 * against exactly five digits.
 */
package com.belleren.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belleren.android.R;
import com.belleren.android.api.model.Answer;

/**
 * The zip code page. It is complete with five digits; the zip goes to the profile, not to the
 * answers, so it gives no answer. A zip set before the view exists shows once it does.
 */
public class QuestionZipFragment extends Fragment implements IQuestion {

    EditText zipText;

    String zip;

    public QuestionZipFragment() {
        // The fragment is retained across configuration changes, so the zip field outlives the
        // activity and onCreateView shows it again in the new view.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_build_zip, container, false);
        zipText = (EditText) view.findViewById(R.id.build_zip_edit);
        if (zip != null) {
            zipText.setText(zip);
        }
        return view;
    }

    public void setZip(String zip) {
        this.zip = zip;
        if (zipText != null) {
            zipText.setText(zip);
        }
    }

    public String getZip() {
        return zipText == null ? zip : zipText.getText().toString().trim();
    }

    @Override
    public boolean isCompleted() {
        String current = getZip();
        // matches needs the whole string to be digits: "10001" passes, while "1000", "10001-1234"
        // and a null zip before any view or setZip do not.
        return current != null && current.matches("\\d{5}");
    }

    @Override
    public Answer getAnswer() {
        return null;
    }
}
