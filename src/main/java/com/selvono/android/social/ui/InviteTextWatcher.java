/*
 * Filters and limits SendInvite's invite text as it is typed. Each change is cleaned of illegal
 * characters and the cursor is moved to the end, then any text past maxLength is cut off.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class InviteTextWatcher implements TextWatcher {
    final SendInvite inviteActivity;
    int selectionEnd;
    private int charCount = 0;

    InviteTextWatcher(SendInvite sendInvite) {
        this.inviteActivity = sendInvite;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.charCount = before + count;
        String sample = this.inviteActivity.inviteText.getText().toString();
        String result = SendInvite.stripIllegalChars(sample);
        // The text is replaced only when stripping changed it. setText notifies this watcher
        // again, and that nested pass sees the already stripped text.
        if (!sample.equals(result)) {
            this.inviteActivity.inviteText.setText(result);
        }
        // The cursor goes to the end after any setText, so afterTextChanged reads the end of the
        // text as selectionEnd.
        this.inviteActivity.inviteText.setSelection(this.inviteActivity.inviteText.length());
        this.charCount = this.inviteActivity.inviteText.length();
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        // Example: with maxLength 10 and a text of 12 characters, the cursor at 12 makes this
        // delete characters 10 to 12, leaving the first 10; the shortened text is then set again.
        if (this.charCount > this.inviteActivity.maxLength) {
            this.selectionEnd = this.inviteActivity.inviteText.getSelectionEnd();
            s.delete(this.inviteActivity.maxLength, this.selectionEnd);
            this.inviteActivity.inviteText.setText(s.toString());
        }
    }
}
