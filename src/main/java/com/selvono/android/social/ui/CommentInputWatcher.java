/*
 * Keeps the comment screen's action button enabled only while the content field holds some
 * non-whitespace text, checked after every edit.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class CommentInputWatcher implements TextWatcher
{
    final DynamicNewestCommentActivity activity;

    CommentInputWatcher(DynamicNewestCommentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Reads the field itself rather than s and trims it, so input of only spaces, such as "
        // ", counts as empty and disables the button.
        if (!TextUtils.isEmpty(this.activity.contentEdit.getText()
                .toString().trim()))
        {
            this.activity.actionButton.setEnabled(true);
        }
        else
        {
            this.activity.actionButton.setEnabled(false);
        }
    }
}
