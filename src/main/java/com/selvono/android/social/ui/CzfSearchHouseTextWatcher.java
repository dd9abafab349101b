/*
 * Runs a new search on every change to the search box. A non-blank trimmed keyword starts the
 * search and shows the results list. A blank one clears the adapter, hides the list and footer,
 * and brings back the back button.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

final class CzfSearchHouseTextWatcher implements TextWatcher {
	final CzfSearchHouseActivity activity;

	CzfSearchHouseTextWatcher(CzfSearchHouseActivity czfsearchhouseactivity) {
		activity = czfsearchhouseactivity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// Reads the edit text itself rather than the Editable argument. Because of the trim, input
		// made only of spaces counts as empty.
		activity.keyword = activity.searchEditText.getText().toString().trim();
		if (!TextUtils.isEmpty(activity.keyword)) {
			activity.startSearch();
			activity.backButtonImage.setVisibility(View.GONE);
			activity.resultList.setVisibility(View.VISIBLE);
		} else {
			activity.backButtonImage.setVisibility(View.VISIBLE);
			// Relies on resultAdapter having been created by CzfSearchHouseInitRunnable before any
			// typing.
			activity.resultAdapter.setItems(new ArrayList<>());
			activity.resultList.setVisibility(View.GONE);
			activity.footerView.setVisibility(View.GONE);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}
}
