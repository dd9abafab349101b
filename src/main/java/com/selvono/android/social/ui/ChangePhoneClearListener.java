/*
 * Empties phoneInput and hides clearButton. INVISIBLE keeps the button's place in the layout.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class ChangePhoneClearListener implements View.OnClickListener {
    final ChangePhoneActivity activity;

    ChangePhoneClearListener(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.phoneInput.setText("");
        this.activity.clearButton.setVisibility(View.INVISIBLE);
    }
}
