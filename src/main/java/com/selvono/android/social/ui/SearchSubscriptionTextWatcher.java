/*
 * Keeps the search and clear buttons in step with the search input. When the trimmed text is
 * empty, search is disabled and clear is hidden; otherwise search is enabled and clear is shown.
 * Only onTextChanged acts.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchSubscriptionTextWatcher implements TextWatcher {

    final SearchSubscriptionAcitivity activity;

    SearchSubscriptionTextWatcher(SearchSubscriptionAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming makes whitespace-only input such as "  " count as empty, so a search cannot
        // start with only spaces.
        if (s.toString().trim().length() <= 0) {
            activity.searchButton.setEnabled(false);
            activity.clearButton.setVisibility(View.GONE);
        } else {
            activity.searchButton.setEnabled(true);
            activity.clearButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
