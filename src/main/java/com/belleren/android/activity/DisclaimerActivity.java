/*
 * Shows a disclaimer screen whose text comes from the "text" extra; the layout's own text stays
 * when the extra is missing or null. Resume and pause record analytics and the last-viewed
 * section, and the up button acts as back.
 */
package com.belleren.android.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.actionbarsherlock.view.MenuItem;
import com.belleren.android.R;

import oak.widget.TextViewWithFont;

public class DisclaimerActivity extends BellerenActivity {

	public static final String EXTRA_TEXT = "text";

	@InjectView(R.id.disclaimer_text) TextViewWithFont textView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.setActionBarTitle(getString(R.string.disclaimer_title));
		// The layout must be set before ButterKnife.inject, because injection looks up
		// disclaimer_text in it and throws if the view is missing.
		this.setContentView(R.layout.activity_disclaimer);
		ButterKnife.inject(this);

		if (getIntent().hasExtra(EXTRA_TEXT)) {
			String text = getIntent().getStringExtra(EXTRA_TEXT);
			if (text != null) {
				textView.setText(text);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		trackViewFlurryEvent("disclaimer", "section_disclaimer");
	}

	@Override
	public void onPause() {
		super.onPause();

		mDataStore.persistPreviousSection("section_disclaimer");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				trackTapFlurryEvent("back_button");
				onBackPressed();
				break;
		}
		// Every item, home included, is then passed on to the superclass handler.
		return super.onOptionsItemSelected(item);
	}
}
