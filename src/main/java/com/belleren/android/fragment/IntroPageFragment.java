/*
 * Shows one intro page by inflating a layout resource id given at construction. The id is saved in
 * instance state, so a recreated fragment inflates the same page.
 */
package com.belleren.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public class IntroPageFragment extends Fragment
{
    int layout;

    public static final String STATE_LAYOUT = "layout";

    public IntroPageFragment()
    {
        setRetainInstance(true);
    }

    /**
     * The no-argument constructor leaves layout at 0; the framework recreates the fragment through
     * it, so the saved id is what restores the page.
     */
    public IntroPageFragment(int layout)
    {
        this.layout = layout;
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view;

        // A saved id replaces the field before inflating.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_LAYOUT)) {
            layout = savedInstanceState.getInt(STATE_LAYOUT);
            view = inflater.inflate(layout, container, false);
        }
        else {
            view = inflater.inflate(layout, container, false);
        }

        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState)
    {
        super.onViewCreated(v, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Stores the id that onCreateView reads back after recreation.
        outState.putInt(STATE_LAYOUT, layout);
    }
}
