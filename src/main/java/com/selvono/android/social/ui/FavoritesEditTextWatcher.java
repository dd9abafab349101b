/*
 * Enables the save button only while the comment field holds at least one character.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class FavoritesEditTextWatcher implements TextWatcher {
    /**
     * activity
     */
    final FavoritesEditActivity activity;

    FavoritesEditTextWatcher(FavoritesEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start,
            int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start,
            int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Only length is checked, so a field holding just spaces still enables saving. The other
        // two callbacks of this watcher do nothing.
        if (s.length() == 0) {
            activity.saveButton.setEnabled(false);
        } else {
            activity.saveButton.setEnabled(true);
        }
    }
}
