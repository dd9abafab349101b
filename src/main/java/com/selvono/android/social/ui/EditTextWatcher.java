/*
 * Enables the edit screen's send button whenever the text is non-empty and disables it when empty,
 * checked after each change.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class EditTextWatcher implements TextWatcher
{
    final DynamicNewestEditActivity editActivity;

    EditTextWatcher(DynamicNewestEditActivity editActivity)
    {
        this.editActivity = editActivity;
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
        // Unlike the comment screen's watcher this does not trim, so text of only spaces, such as
        // " ", enables sending.
        if (s.length() == 0)
        {
            this.editActivity.sendButton.setEnabled(false);
        }
        else
        {
            this.editActivity.sendButton.setEnabled(true);
        }
    }
}
