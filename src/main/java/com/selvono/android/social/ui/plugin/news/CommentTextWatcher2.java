/*
 * On every text change, enables the comment submit button only while the comment input has text or
 * an image path is pending.
 */
package com.selvono.android.social.ui.plugin.news;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class CommentTextWatcher2 implements TextWatcher {
    final InformationActivity activity;

    CommentTextWatcher2(InformationActivity informationActivity) {
        activity = informationActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int j,
            int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int j,
            int k) {
        // Reads the input field instead of the callback's charSequence. Text made only of spaces
        // still counts as text, because TextUtils.isEmpty checks only for null or zero length.
        if (TextUtils.isEmpty(activity.commentInput.getText().toString()) && activity.pendingImagePath == null) {
            activity.submitButton.setEnabled(false);
        } else {
            activity.submitButton.setEnabled(true);
        }
    }
}
