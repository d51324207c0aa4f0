package com.belleren.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belleren.android.R;
import com.belleren.android.api.model.Answer;

/**
 * The first page of building the profile: it only explains, so it is always complete and gives
 * no answer.
 */
public class BuildProfileIntroFragment extends Fragment implements IQuestion {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_build_intro, container, false);
    }

    @Override
    public boolean isCompleted() {
        return true;
    }

    @Override
    public Answer getAnswer() {
        return null;
    }
}
