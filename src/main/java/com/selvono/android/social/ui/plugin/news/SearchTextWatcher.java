/*
 * Shows the clear button while the search input holds text and hides it when empty;
 * afterTextChanged does the work, and the other two callbacks do nothing.
 */
package com.selvono.android.social.ui.plugin.news;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {

    final NewsSearchActivity activity;

    SearchTextWatcher(NewsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(activity.searchInput.getText().toString())) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the layout around the input
            // does not shift.
            activity.clearButton.setVisibility(View.INVISIBLE);
        }
    }
}
