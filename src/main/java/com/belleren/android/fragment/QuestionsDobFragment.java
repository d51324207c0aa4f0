/*
 * Holds a date-of-birth page that keeps a Date until its DatePicker exists, then reads the picker.
 * onCreateView replays the stored date through setDob, which splits it into year, month and day in
 * the device's time zone. getDob rebuilds a Date from the picker's three fields.
 */
package com.belleren.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.belleren.android.R;

import java.util.Calendar;
import java.util.Date;

/**
 * The date of birth page. A date set before the view exists shows once it does.
 */
public class QuestionsDobFragment extends BellerenFragment {

    DatePicker dobPicker;

    Date dob;

    public QuestionsDobFragment() {
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_build_dob, container, false);
        dobPicker = (DatePicker) view.findViewById(R.id.build_dob_picker);
        if (dob != null) {
            // Goes through setDob, so the new picker is filled the same way as by a later call.
            setDob(dob);
        }
        return view;
    }

    public void setDob(Date dob) {
        this.dob = dob;
        if (dobPicker != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(dob);
            // Calendar and DatePicker both count months from zero, so the month passes across
            // unchanged.
            dobPicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }
    }

    /** The picked day, at midnight. */
    public Date getDob() {
        if (dobPicker == null) {
            return dob;
        }
        Calendar c = Calendar.getInstance();
        // clear() drops the current time of day, so 15 May 1990 comes back as that day at
        // 00:00:00.000 rather than at the moment of the call.
        c.clear();
        c.set(dobPicker.getYear(), dobPicker.getMonth(), dobPicker.getDayOfMonth());
        return c.getTime();
    }
}
