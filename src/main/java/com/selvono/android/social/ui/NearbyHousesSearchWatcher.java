/*
 * Reloads the house list on every edit of the search box. A non-blank keyword runs searchHouses
 * and shows the list, and blank text falls back to loadNearbyHouses.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class NearbyHousesSearchWatcher implements TextWatcher {
    final NearbyHousesActivity activity;

    NearbyHousesSearchWatcher(NearbyHousesActivity activity) {
        this.activity = activity;
    }

    public final void onTextChanged(CharSequence s,
            int start, int before, int count) {
    }

    public final void beforeTextChanged(CharSequence s,
            int start, int count, int after) {
    }

    public final void afterTextChanged(Editable s) {
        // The text is read from searchInput rather than from the Editable passed in, and it is
        // trimmed, so input of only spaces counts as empty.
        String fliterString = activity.searchInput.getText().toString().trim();
        if (!TextUtils.isEmpty(fliterString)) {
        	activity.searchHouses(fliterString);
        	activity.listView .setVisibility(View.VISIBLE);
            return;
        }
        activity.loadNearbyHouses();
    }
}
