/*
 * Keeps the clear button in step with the keyword field: only afterTextChanged acts, showing the
 * button when the field holds any text and hiding it when the field is empty.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class NewsSearchTextWatcher implements TextWatcher {
    final HouseNewsSearchActivity activity;

    NewsSearchTextWatcher(HouseNewsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Whitespace counts as text here, unlike the trimmed check in NewsSearchKeyListener.
        // INVISIBLE keeps the button's space in the layout.
        if (!TextUtils.isEmpty(activity.keywordInput.getText().toString()))
            activity.clearButton.setVisibility(View.VISIBLE);
        else
            activity.clearButton.setVisibility(View.INVISIBLE);
    }
}
