/*
 * Runs a city search each time the search field's text changes, using the trimmed text. A
 * non-empty query calls searchCity() and hides the back button. An empty one shows the back
 * button, gives the adapter an empty list and hides the list view.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

final class CitySearchWatcher implements TextWatcher {
    final SearchCityActivity activity;
    
    CitySearchWatcher(SearchCityActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Reads the field itself rather than the editable argument; whitespace-only input trims to
        // empty and takes the else branch.
        String criteria = activity.searchInput.getText().toString().trim();
        if (!TextUtils.isEmpty(criteria)) {
            activity.searchCity(criteria);
            activity.backButton.setVisibility(View.GONE);
        } else {
            activity.backButton.setVisibility(View.VISIBLE);
            // A new empty list replaces the old results instead of clearing them in place.
            activity.cityAdapter.setItems(new ArrayList<>());
            activity.cityListView.setVisibility(View.GONE);
        }
    }
}
