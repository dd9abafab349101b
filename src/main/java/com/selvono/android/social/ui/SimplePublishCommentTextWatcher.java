/*
 * Enables the comment submit button only while the input holds something other than whitespace,
 * rechecking after every edit.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class SimplePublishCommentTextWatcher implements TextWatcher {

    final SimplePublishCommentActivity activity;

    SimplePublishCommentTextWatcher(
            final SimplePublishCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(final Editable s) {

        // Trims before checking, so "  " leaves the button disabled while " ok " enables it; the
        // text is read from commentInput, not from s.
        if (!TextUtils.isEmpty(activity.commentInput.getText().toString()
                .trim())) {
            activity.submitButton.setEnabled(true);
        } else {
            activity.submitButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start,
            final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start,
            final int before, final int count) {
    }

}
