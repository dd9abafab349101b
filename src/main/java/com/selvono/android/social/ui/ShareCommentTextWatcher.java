/*
 * Keeps the remaining-character counter of ShareCommentActivity in step with the comment being
 * typed, rewriting wordCountText on every text change.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class ShareCommentTextWatcher implements TextWatcher {

    final ShareCommentActivity activity;

    ShareCommentTextWatcher(final ShareCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start,
            final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start,
            final int before, final int count) {
        // spaces and line breaks are not counted
        final int c = s.toString()
                .replace(" ", "").replace("\n", "")
                .length();
        // Shows 140 minus the counted length, e.g. "a b\nc" counts 3 and shows 137; only plain
        // spaces and newlines are dropped, so tabs still count, and beyond 140 the number goes
        // negative.
        activity.wordCountText.setText(new StringBuilder()
                .append(140 - c).toString());
    }

}
