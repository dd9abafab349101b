/*
 * Formats a phone number as it is typed into SMSVerificationActivity's phoneEdit and toggles the
 * clear and next buttons. beforeTextChanged records the old length in counter, and onTextChanged
 * records the new one in state; comparing the two tells typing from deleting.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;

final class VerificationCodeWatcher implements TextWatcher {
    final SMSVerificationActivity activity;

    VerificationCodeWatcher(SMSVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.counter = s.length();
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.state = s.length();
        // Any non-empty text enables next and shows the clear button; no length check is made
        // here.
        if (activity.state > 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.nextButton.setEnabled(true);
        } else {
            activity.clearButton.setVisibility(View.GONE);
            activity.nextButton.setEnabled(false);
        }

        // The text grows from size 16 to size 18 once anything is entered.
        if (activity.state > 0) {
            activity.phoneEdit.setTextSize(18.0f);
        } else {
            activity.phoneEdit.setTextSize(16.0f);
        }
        // Typing the fourth character inserts a space after the third, so "1381" becomes "138 1";
        // with the next check this gives 3-4-4 grouping.
        if (s.length() == 4 && activity.counter < activity.state) {
            activity.phoneEdit
                    .setText(activity.phoneEdit.getText().subSequence(0, 3) + " "
                            + activity.phoneEdit.getText().subSequence(3, activity.state));
        }

        // At nine characters, for example "138 12345", a second space goes after the eighth,
        // giving "138 1234 5".
        if (s.length() == 9 && activity.counter < activity.state) {
            activity.phoneEdit
                    .setText(activity.phoneEdit.getText().subSequence(0, 8) + " "
                            + activity.phoneEdit.getText().subSequence(8, activity.state));
        }

        // When deleting, trimming drops a trailing space left behind, so "138 " becomes "138".
        if (activity.counter > activity.state) {
            activity.phoneEdit.setText(activity.phoneEdit.getText().toString().trim());
        }

        // setText moves the cursor to the start, so it is put back at the end of the text.
        Editable etext = activity.phoneEdit.getText();
        Selection.setSelection(etext, etext.length());
    }
}
