package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class NearbyHousesSearchWatcher implements TextWatcher {
    final NearbyHousesActivity activity;

    NearbyHousesSearchWatcher(NearbyHousesActivity paramNearbyHousesActivity) {
        this.activity = paramNearbyHousesActivity;
    }

    public final void onTextChanged(CharSequence paramCharSequence,
            int paramInt1, int paramInt2, int paramInt3) {
    }

    public final void beforeTextChanged(CharSequence paramCharSequence,
            int paramInt1, int paramInt2, int paramInt3) {
    }

    /**
     * Reads the trimmed field text, so whitespace-only input counts as empty.
     */
    public final void afterTextChanged(Editable paramEditable) {
        String fliterString = activity.searchInput.getText().toString().trim();
        // Non-empty text runs a search and shows the list; empty text reloads the nearby houses
        // instead.
        if (!TextUtils.isEmpty(fliterString)) {
        	activity.searchHouses(fliterString);
        	activity.listView .setVisibility(View.VISIBLE);
            return;
        }
        activity.loadNearbyHouses();
    }
}
